/*
 * Builds one Compose content lambda per field, once, when the class is first initialized, and
 * keeps each as a static final ComposableLambda that callers pass into composable slots. The field
 * names point to settings, permission dialogs, backup, a time picker and account cards. Each field
 * takes its content block from one of four content classes and wraps it with
 * ComposableLambdaKt.composableLambdaInstance inside a single static initializer. The first read
 * of any field or getter runs that initializer, which in turn initializes each content class it
 * reads. From then on every read returns the same wrapper object.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Declared abstract and given only static members, so no instance is ever needed; code reaches
 * everything through the public fields or the static getters at the end.
 */
public abstract class AppComposables {
    /**
     * Every field is public, static and final and is assigned exactly once in the static block
     * below, so any reference a caller keeps is the same object every later read returns.
     */
    public static final ComposableLambda settingsSetupButton;
    public static final ComposableLambda settingsEnterButton;
    public static final ComposableLambda settingsSetupButtonAlt;
    public static final ComposableLambda settingsSetupButton4;
    public static final ComposableLambda settingsManageButton;
    public static final ComposableLambda settingsSetupButton6;
    public static final ComposableLambda settingsDebugButton;
    public static final ComposableLambda settingsResetButton;
    public static final ComposableLambda checkUpdateButton;
    public static final ComposableLambda aboutButton;
    public static final ComposableLambda settingsConfirmButton;
    public static final ComposableLambda settingsCancelButton;
    /**
     * From here the fields come in a repeating pattern for each permission topic: a PermissionText
     * and a Rationale entry from LabelContentLambdas, then a confirm-style and a cancel-style
     * button entry. The pattern covers usage access, app list, notification, autostart, background
     * and vibration.
     */
    public static final ComposableLambda settingsUsageAccessPermissionText;
    public static final ComposableLambda settingsUsageAccessRationale;
    public static final ComposableLambda settingsSaveConfirmButton;
    public static final ComposableLambda settingsDialogCancelButton;
    public static final ComposableLambda settingsAppListPermissionText;
    public static final ComposableLambda settingsAppListRationale;
    public static final ComposableLambda settingsDefaultConfirmButton;
    public static final ComposableLambda cancelTextButton;
    public static final ComposableLambda settingsNotificationPermissionText;
    public static final ComposableLambda settingsNotificationRationale;
    public static final ComposableLambda confirmTextButton;
    /**
     * Fields with numeric suffixes, such as this one or confirmTextButtonSettings27, are separate
     * instances with their own keys and content blocks even where their names suggest the same
     * role, so one cannot replace another without checking what each wraps.
     */
    public static final ComposableLambda cancelTextButtonSettings24;
    public static final ComposableLambda settingsAutostartPermissionText;
    public static final ComposableLambda settingsAutostartRationale;
    public static final ComposableLambda confirmTextButtonSettings27;
    public static final ComposableLambda cancelTextButtonSettings28;
    public static final ComposableLambda settingsBackgroundPermissionText;
    public static final ComposableLambda settingsBackgroundRationale;
    public static final ComposableLambda confirmTextButtonSettings31;
    public static final ComposableLambda cancelTextButtonSettings32;
    public static final ComposableLambda settingsVibrationPermissionText;
    public static final ComposableLambda settingsVibrationRationale;
    public static final ComposableLambda backupDoneTextButton;
    public static final ComposableLambda backupSettingsTitleText;
    public static final ComposableLambda manualBackupOutlinedButton;
    public static final ComposableLambda restoreDataOutlinedButton;
    public static final ComposableLambda okTextButton;
    public static final ComposableLambda cancelTextButtonSettings40;
    /**
     * This title and the four hour and minute labels after it are the only fields in this class
     * whose content comes from TimeLabelContentLambdas.
     */
    public static final ComposableLambda backupSelectTimeTitle;
    public static final ComposableLambda reduceHoursLabel;
    public static final ComposableLambda addHoursLabel;
    public static final ComposableLambda reduceMinutesLabel;
    public static final ComposableLambda addMinutesLabel;
    public static final ComposableLambda editProfileTextButton;
    public static final ComposableLambda logoutTextButton;
    public static final ComposableLambda accountNotLoggedInCard;
    public static final ComposableLambda loginRegisterButton;
    public static final ComposableLambda upgradeReminderCard;

    static {
        // Each call passes a key, a tracked flag and the content block. Compose uses the key to
        // identify the group the lambda opens when it runs, so changing a key gives that content a
        // new group identity and any state remembered inside it is not matched to the old group.
        // With tracked set to false, the instance does not record the composition scopes that
        // invoke it. The assignments do not depend on one another, so their order differs from the
        // declaration order without effect.
        settingsSetupButton = ComposableLambdaKt.composableLambdaInstance(151529721, false, SharedContentLambdas.settingsSetupButtonContent);
        settingsEnterButton = ComposableLambdaKt.composableLambdaInstance(-1492793680, false, ButtonContentLambdas.settingsEnterButtonContent);
        settingsSetupButtonAlt = ComposableLambdaKt.composableLambdaInstance(89558385, false, ButtonContentLambdas.settingsSetupButtonAltContent);
        settingsSetupButton4 = ComposableLambdaKt.composableLambdaInstance(1671910450, false, ButtonContentLambdas.settingsSetupButton4Content);
        settingsManageButton = ComposableLambdaKt.composableLambdaInstance(-1040704781, false, ButtonContentLambdas.settingsManageButtonContent);
        settingsSetupButton6 = ComposableLambdaKt.composableLambdaInstance(541647284, false, ButtonContentLambdas.settingsSetupButton6Content);
        settingsDebugButton = ComposableLambdaKt.composableLambdaInstance(2123999349, false, ButtonContentLambdas.settingsDebugButtonContent);
        settingsResetButton = ComposableLambdaKt.composableLambdaInstance(-588615882, false, ButtonContentLambdas.settingsResetButtonContent);
        checkUpdateButton = ComposableLambdaKt.composableLambdaInstance(1433043156, false, ButtonContentLambdas.checkUpdateButtonContent);
        // The source class changes per field, not per block: aboutButton and the three dialog
        // buttons after it read from SharedContentLambdas, while their neighbours read from
        // ButtonContentLambdas. Moving a field to other content means changing its source
        // reference here as well as the content class.
        aboutButton = ComposableLambdaKt.composableLambdaInstance(993736183, false, SharedContentLambdas.aboutButtonContent);
        settingsConfirmButton = ComposableLambdaKt.composableLambdaInstance(-1019450810, false, SharedContentLambdas.settingsConfirmButtonContent);
        settingsCancelButton = ComposableLambdaKt.composableLambdaInstance(884212868, false, SharedContentLambdas.settingsCancelButtonContent);
        settingsUsageAccessPermissionText = ComposableLambdaKt.composableLambdaInstance(-1856525921, false, LabelContentLambdas.settingsUsageAccessPermissionTextContent);
        settingsUsageAccessRationale = ComposableLambdaKt.composableLambdaInstance(-904694082, false, LabelContentLambdas.settingsUsageAccessRationaleContent);
        settingsSaveConfirmButton = ComposableLambdaKt.composableLambdaInstance(-308432899, false, SharedContentLambdas.settingsSaveConfirmButtonContent);
        settingsDialogCancelButton = ComposableLambdaKt.composableLambdaInstance(-543706437, false, SharedContentLambdas.settingsDialogCancelButtonContent);
        settingsAppListPermissionText = ComposableLambdaKt.composableLambdaInstance(-1578730218, false, LabelContentLambdas.settingsAppListPermissionTextContent);
        settingsAppListRationale = ComposableLambdaKt.composableLambdaInstance(-1696366987, false, LabelContentLambdas.settingsAppListRationaleContent);
        settingsDefaultConfirmButton = ComposableLambdaKt.composableLambdaInstance(-668892610, false, SharedContentLambdas.settingsDefaultConfirmButtonContent);
        // cancelTextButton and confirmTextButton come from ButtonContentLambdas. The earlier
        // dialog confirm and cancel entries use SharedContentLambdas instead.
        cancelTextButton = ComposableLambdaKt.composableLambdaInstance(-904166148, false, ButtonContentLambdas.cancelTextButtonContent);
        settingsNotificationPermissionText = ComposableLambdaKt.composableLambdaInstance(-1939189929, false, LabelContentLambdas.settingsNotificationPermissionTextContent);
        settingsNotificationRationale = ComposableLambdaKt.composableLambdaInstance(-2056826698, false, LabelContentLambdas.settingsNotificationRationaleContent);
        confirmTextButton = ComposableLambdaKt.composableLambdaInstance(-1029352321, false, ButtonContentLambdas.confirmTextButtonContent);
        cancelTextButtonSettings24 = ComposableLambdaKt.composableLambdaInstance(-1264625859, false, ButtonContentLambdas.cancelTextButtonSettings24Content);
        settingsAutostartPermissionText = ComposableLambdaKt.composableLambdaInstance(1995317656, false, LabelContentLambdas.settingsAutostartPermissionTextContent);
        settingsAutostartRationale = ComposableLambdaKt.composableLambdaInstance(1877680887, false, LabelContentLambdas.settingsAutostartRationaleContent);
        confirmTextButtonSettings27 = ComposableLambdaKt.composableLambdaInstance(-1389812032, false, ButtonContentLambdas.confirmTextButtonSettings27Content);
        cancelTextButtonSettings28 = ComposableLambdaKt.composableLambdaInstance(-1625085570, false, ButtonContentLambdas.cancelTextButtonSettings28Content);
        settingsBackgroundPermissionText = ComposableLambdaKt.composableLambdaInstance(1634857945, false, LabelContentLambdas.settingsBackgroundPermissionTextContent);
        settingsBackgroundRationale = ComposableLambdaKt.composableLambdaInstance(1517221176, false, LabelContentLambdas.settingsBackgroundRationaleContent);
        confirmTextButtonSettings31 = ComposableLambdaKt.composableLambdaInstance(-1750271743, false, ButtonContentLambdas.confirmTextButtonSettings31Content);
        cancelTextButtonSettings32 = ComposableLambdaKt.composableLambdaInstance(-1985545281, false, ButtonContentLambdas.cancelTextButtonSettings32Content);
        settingsVibrationPermissionText = ComposableLambdaKt.composableLambdaInstance(1274398234, false, LabelContentLambdas.settingsVibrationPermissionTextContent);
        settingsVibrationRationale = ComposableLambdaKt.composableLambdaInstance(1156761465, false, LabelContentLambdas.settingsVibrationRationaleContent);
        backupDoneTextButton = ComposableLambdaKt.composableLambdaInstance(1519548517, false, ButtonContentLambdas.backupDoneTextButtonContent);
        // backupSettingsTitleText is the one backup entry fed from LabelContentLambdas. The backup
        // buttons around it use ButtonContentLambdas.
        backupSettingsTitleText = ComposableLambdaKt.composableLambdaInstance(-11924290, false, LabelContentLambdas.backupSettingsTitleTextContent);
        manualBackupOutlinedButton = ComposableLambdaKt.composableLambdaInstance(170408314, false, ButtonContentLambdas.manualBackupOutlinedButtonContent);
        restoreDataOutlinedButton = ComposableLambdaKt.composableLambdaInstance(-1444975261, false, ButtonContentLambdas.restoreDataOutlinedButtonContent);
        okTextButton = ComposableLambdaKt.composableLambdaInstance(2147352464, false, ButtonContentLambdas.okTextButtonContent);
        cancelTextButtonSettings40 = ComposableLambdaKt.composableLambdaInstance(1717694158, false, ButtonContentLambdas.cancelTextButtonSettings40Content);
        backupSelectTimeTitle = ComposableLambdaKt.composableLambdaInstance(1842849897, false, TimeLabelContentLambdas.backupSelectTimeTitleContent);
        reduceHoursLabel = ComposableLambdaKt.composableLambdaInstance(-597236083, false, TimeLabelContentLambdas.reduceHoursLabelContent);
        addHoursLabel = ComposableLambdaKt.composableLambdaInstance(-354210570, false, TimeLabelContentLambdas.addHoursLabelContent);
        reduceMinutesLabel = ComposableLambdaKt.composableLambdaInstance(1803785462, false, TimeLabelContentLambdas.reduceMinutesLabelContent);
        addMinutesLabel = ComposableLambdaKt.composableLambdaInstance(-871897825, false, TimeLabelContentLambdas.addMinutesLabelContent);
        // The account-related entries all read from ButtonContentLambdas, including the two whose
        // names end in Card, so the source class says nothing about the kind of element.
        editProfileTextButton = ComposableLambdaKt.composableLambdaInstance(-1927471592, false, ButtonContentLambdas.editProfileTextButtonContent);
        logoutTextButton = ComposableLambdaKt.composableLambdaInstance(-333872127, false, ButtonContentLambdas.logoutTextButtonContent);
        accountNotLoggedInCard = ComposableLambdaKt.composableLambdaInstance(694177026, false, ButtonContentLambdas.accountNotLoggedInCardContent);
        loginRegisterButton = ComposableLambdaKt.composableLambdaInstance(-1331141592, false, ButtonContentLambdas.loginRegisterButtonContent);
        upgradeReminderCard = ComposableLambdaKt.composableLambdaInstance(108550867, false, ButtonContentLambdas.upgradeReminderCardContent);
    }

    /**
     * Returns the stored instance rather than building a new wrapper, so repeated calls give the
     * identical object. The same holds for every getter below.
     */
    public static ComposableLambda getSettingsSetupButton() {
        return settingsSetupButton;
    }

    /**
     * Although it reads a field fed from SharedContentLambdas, this getter works the same way as
     * its neighbours, since the getters do not depend on where the content came from.
     */
    public static ComposableLambda getAboutButton() {
        return aboutButton;
    }

    public static ComposableLambda getSettingsEnterButton() {
        return settingsEnterButton;
    }

    public static ComposableLambda getSettingsSetupButtonAlt() {
        return settingsSetupButtonAlt;
    }

    public static ComposableLambda getSettingsSetupButton4() {
        return settingsSetupButton4;
    }

    public static ComposableLambda getSettingsManageButton() {
        return settingsManageButton;
    }

    public static ComposableLambda getSettingsSetupButton6() {
        return settingsSetupButton6;
    }

    public static ComposableLambda getSettingsDebugButton() {
        return settingsDebugButton;
    }

    public static ComposableLambda getSettingsResetButton() {
        return settingsResetButton;
    }

    /**
     * Only the fields that have a getter here can be reached through a method. The rest, such as
     * settingsConfirmButton or the backup and account entries, are read directly through their
     * public fields.
     */
    public static ComposableLambda getCheckUpdateButton() {
        return checkUpdateButton;
    }
}
