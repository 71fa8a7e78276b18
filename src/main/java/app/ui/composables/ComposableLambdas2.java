/*
 * Creates and keeps static singleton Compose content lambdas, each pairing a fixed key with a
 * content block taken from PrimaryContentLambdas or SharedContentLambdas. All fields are filled in
 * one static initializer the first time the class is touched, and that first read also initializes
 * the content classes it draws from. Most fields are named only by a number, and these numbers do
 * not follow declaration or initialization order. Callers either read the public fields or use the
 * getters that exist for part of them.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and made of static members only, so it works purely as a holder and is never used
 * through an instance.
 */
public abstract class ComposableLambdas2 {
    /**
     * The numbers in these field names are neither sequential nor matched to the order of
     * assignment, so a field must be found by name and not by its position.
     */
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda16;
    public static final ComposableLambda lambda22;
    public static final ComposableLambda lambda23;
    public static final ComposableLambda lambda24;
    public static final ComposableLambda lambda25;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda14;
    public static final ComposableLambda lambda15;
    public static final ComposableLambda lambda17;
    public static final ComposableLambda lambda18;
    public static final ComposableLambda lambda19;
    public static final ComposableLambda lambda20;
    public static final ComposableLambda lambda21;
    /**
     * The three goal entries are the only fields in this class built from SharedContentLambdas.
     * Every numbered field reads from PrimaryContentLambdas.
     */
    public static final ComposableLambda goalSetButton;
    public static final ComposableLambda goalSaveButton;
    public static final ComposableLambda goalCancelButton;

    static {
        // Each key identifies the group Compose opens when the lambda runs, so editing one gives
        // that content a new identity. A false tracked flag means the instance does not record the
        // scopes that call it.
        lambda5 = ComposableLambdaKt.composableLambdaInstance(1455041512, false, PrimaryContentLambdas.lambda5Content);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-1838467944, false, PrimaryContentLambdas.lambda7Content);
        lambda16 = ComposableLambdaKt.composableLambdaInstance(-800692311, false, PrimaryContentLambdas.lambda16Content);
        lambda22 = ComposableLambdaKt.composableLambdaInstance(-237420884, false, PrimaryContentLambdas.lambda22Content);
        lambda23 = ComposableLambdaKt.composableLambdaInstance(874620226, false, PrimaryContentLambdas.lambda23Content);
        // The goal assignments sit between the numbered ones, which is harmless because no
        // assignment reads another field of this class.
        goalSetButton = ComposableLambdaKt.composableLambdaInstance(571042242, false, SharedContentLambdas.goalSetButtonContent);
        goalSaveButton = ComposableLambdaKt.composableLambdaInstance(346649292, false, SharedContentLambdas.goalSaveButtonContent);
        goalCancelButton = ComposableLambdaKt.composableLambdaInstance(1014031182, false, SharedContentLambdas.goalCancelButtonContent);
        lambda24 = ComposableLambdaKt.composableLambdaInstance(-1366161133, false, PrimaryContentLambdas.lambda24Content);
        lambda25 = ComposableLambdaKt.composableLambdaInstance(294493384, false, PrimaryContentLambdas.lambda25Content);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(1945391454, false, PrimaryContentLambdas.lambda6Content);
        lambda8 = ComposableLambdaKt.composableLambdaInstance(1110731023, false, PrimaryContentLambdas.lambda8Content);
        lambda9 = ComposableLambdaKt.composableLambdaInstance(1194445796, false, PrimaryContentLambdas.lambda9Content);
        lambda10 = ComposableLambdaKt.composableLambdaInstance(1679082627, false, PrimaryContentLambdas.lambda10Content);
        lambda11 = ComposableLambdaKt.composableLambdaInstance(-906740828, false, PrimaryContentLambdas.lambda11Content);
        lambda12 = ComposableLambdaKt.composableLambdaInstance(1353181723, false, PrimaryContentLambdas.lambda12Content);
        lambda13 = ComposableLambdaKt.composableLambdaInstance(1924411066, false, PrimaryContentLambdas.lambda13Content);
        lambda14 = ComposableLambdaKt.composableLambdaInstance(1098328534, false, PrimaryContentLambdas.lambda14Content);
        lambda15 = ComposableLambdaKt.composableLambdaInstance(817728667, false, PrimaryContentLambdas.lambda15Content);
        lambda17 = ComposableLambdaKt.composableLambdaInstance(-1597712006, false, PrimaryContentLambdas.lambda17Content);
        lambda18 = ComposableLambdaKt.composableLambdaInstance(-730412571, false, PrimaryContentLambdas.lambda18Content);
        lambda19 = ComposableLambdaKt.composableLambdaInstance(1529509980, false, PrimaryContentLambdas.lambda19Content);
        lambda20 = ComposableLambdaKt.composableLambdaInstance(2100739323, false, PrimaryContentLambdas.lambda20Content);
        lambda21 = ComposableLambdaKt.composableLambdaInstance(1274656791, false, PrimaryContentLambdas.lambda21Content);
    }

    /**
     * Getters exist only for some fields: lambda5, lambda6, lambda14, lambda16, lambda21 through
     * lambda24 and the goal entries have none and are read through their public fields. Each
     * getter returns the one stored instance.
     */
    public static ComposableLambda getLambda7() {
        return lambda7;
    }

    public static ComposableLambda getLambda8() {
        return lambda8;
    }

    public static ComposableLambda getLambda9() {
        return lambda9;
    }

    public static ComposableLambda getLambda10() {
        return lambda10;
    }

    public static ComposableLambda getLambda11() {
        return lambda11;
    }

    public static ComposableLambda getLambda12() {
        return lambda12;
    }

    public static ComposableLambda getLambda13() {
        return lambda13;
    }

    public static ComposableLambda getLambda15() {
        return lambda15;
    }

    public static ComposableLambda getLambda17() {
        return lambda17;
    }

    public static ComposableLambda getLambda18() {
        return lambda18;
    }

    public static ComposableLambda getLambda19() {
        return lambda19;
    }

    public static ComposableLambda getLambda20() {
        return lambda20;
    }

    public static ComposableLambda getLambda25() {
        return lambda25;
    }
}
