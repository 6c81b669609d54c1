// Stand-in for adapterlib's com.mainli.adapterlib.recycler.BindingViewHolder: a RecyclerView holder that keeps its item's data binding.
package com.mainli.adapterlib.recycler;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
