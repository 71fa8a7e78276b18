/*
 * Keeps one composable lambda for the main activity's content, created once when the class is
 * initialised.
 */
package app.di;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.nav.compose.SingletonComposables;

/**
 * Holds a shared composable lambda instance.
 */
public abstract class ComposableLambdaHolder {
     /**
      * The integer is the lambda's fixed key, false marks the lambda as untracked, and every user
      * shares this one instance.
      */
     public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1151594305, false, SingletonComposables.MainActivityLambda);
}
