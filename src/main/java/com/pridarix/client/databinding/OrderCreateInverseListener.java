/*
 * Carries text edits from ActivityOrderCreateBinding's inputEdit back into the binding: on each
 * change it reads the field's current string and passes it to setInputText.
 */
package com.pridarix.client.databinding;

class OrderCreateInverseListener implements android.databinding.InverseBindingListener {
    final ActivityOrderCreateBinding binding;

    OrderCreateInverseListener(ActivityOrderCreateBinding binding) {
        this.binding = binding;
    }


    @Override
    public void onChange() {
        java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter
                .getTextString(binding.inputEdit);

        if (binding != null) {
            binding.setInputText(callbackArg_0);
        }
    }
}
