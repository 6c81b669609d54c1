/*
 * Dismisses its ModalDialog when the root layout is tapped, but only while the dialog's
 * canceledOnTouchOutside field is true.
 */
package com.pridarix.client.dialog;

import android.view.View;

class ModalClickListener implements View.OnClickListener {

    final ModalDialog dialog;

    ModalClickListener(ModalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.canceledOnTouchOutside) {
            dialog.dismiss();
        }
    }
}
