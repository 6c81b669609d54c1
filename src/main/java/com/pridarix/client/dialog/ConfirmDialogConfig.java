package com.pridarix.client.dialog;

/**
 * What a ConfirmDialogFragment shows: a message and the texts of its left and right buttons.
 */
public class ConfirmDialogConfig {

    private final CharSequence message;
    private final String firstButtonText;
    private final String secondButtonText;

    public ConfirmDialogConfig(CharSequence message, String firstButtonText, String secondButtonText) {
        this.message = message;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
    }

    public CharSequence getMessage() {
        return message;
    }

    public String getFirstButtonText() {
        return firstButtonText;
    }

    public String getSecondButtonText() {
        return secondButtonText;
    }

    /**
     * The fragment tag the dialog is shown under.
     */
    public String getTag() {
        return "ConfirmDialog";
    }
}
