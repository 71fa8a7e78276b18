package app.text;

import app.ui.screens.AppUiUtils;

/**
 * Declares no members of its own, so all behaviour comes from AppUiUtils.
 */
public abstract class TextSequenceBase extends AppUiUtils {
}
