/*
 * Inverse-binding listener owned by PointPasswordBinding. Each onChange reads the input field's
 * current text and hands it to setInputText, which sets dirty bit 0x1 and requests a rebind,
 * keeping inputText equal to what the user typed.
 */
package com.pridarix.client.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

class PointPasswordCallback implements InverseBindingListener {

    final PointPasswordBinding mBinding;

    PointPasswordCallback(PointPasswordBinding binding) {
        this.mBinding = binding;
    }

    @Override
    public void onChange() {
        // writes the edited text back into the binding's input text
        java.lang.String viewData = TextViewBindingAdapter.getTextString(mBinding.inputField);

        if (mBinding != null) {

            mBinding.setInputText(viewData);

        }
    }

}
