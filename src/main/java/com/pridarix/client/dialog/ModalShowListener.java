/*
 * Runs when the ModalDialog appears. It makes the content visible, uses Slidetop when no effect
 * was set, and starts the entrance animation on the root layout.
 */
package com.pridarix.client.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

class ModalShowListener implements DialogInterface.OnShowListener {

    final ModalDialog dialog;


    ModalShowListener(ModalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        dialog.contentLayout.setVisibility(View.VISIBLE);

        if (dialog.effect == null)
            dialog.effect = Effectstype.Slidetop;

        dialog.applyEffect(dialog.effect);

    }
}
