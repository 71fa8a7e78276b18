package app.text;

/**
 * Declares no members of its own.
 */
public abstract class TextSequenceBase {
}
