/*
 * Carries text typed into a FragmentHomeBinding's titleText back into the binding: onChange reads
 * the view's current text as a String and hands it to setTitle, which marks the title dirty and
 * schedules a rebind.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;

class FragmentHomeCallback implements android.databinding.InverseBindingListener {
    final FragmentHomeBinding binding;

    FragmentHomeCallback(FragmentHomeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of title
        //         is title = callbackArg_0
        java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.titleText);
        if (binding != null) {
            binding.setTitle(callbackArg_0);
        }
    }
}
