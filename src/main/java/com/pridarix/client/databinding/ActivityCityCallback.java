/*
 * Inverse-binding listener for ActivityCityBinding: when the hint view's text changes, onChange
 * reads its current string and passes it to the binding's setHint, so the bound hint value follows
 * the user's edits.
 */
package com.pridarix.client.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

class ActivityCityCallback implements InverseBindingListener {

    final ActivityCityBinding mBinding;

    ActivityCityCallback(ActivityCityBinding binding) {
        this.mBinding = binding;
    }

    @Override
    public void onChange() {
        // writes the edited text back into the binding's hint
        java.lang.String viewData = TextViewBindingAdapter.getTextString(mBinding.hintView);

        if (mBinding != null) {

            mBinding.setHint(viewData);

        }
    }

}
