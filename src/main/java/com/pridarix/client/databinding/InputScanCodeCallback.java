/*
 * Carries text typed into an InputScanCodeBinding's inputText back into the binding: onChange
 * reads the view's current text as a String and passes it to setText, which marks the text dirty
 * and schedules a rebind.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;

class InputScanCodeCallback implements android.databinding.InverseBindingListener {
    final InputScanCodeBinding binding;

    InputScanCodeCallback(InputScanCodeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of text
        //         is text = callbackArg_0
        java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.inputText);
        if (binding != null) {
            binding.setText(callbackArg_0);
        }
    }
}
