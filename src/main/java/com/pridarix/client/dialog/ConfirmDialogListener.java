/*
 * Callbacks for the left and right buttons of ConfirmDialogFragment.
 */
package com.pridarix.client.dialog;

public interface ConfirmDialogListener {

    void onLeftClick();

    void onRightClick();

}
