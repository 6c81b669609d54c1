// Stand-in for adapterlib's com.mainli.adapterlib.binding.BindingViewHolder: a RecyclerView holder that keeps its item's data binding.
package com.mainli.adapterlib.binding;

import android.databinding.ViewDataBinding;

public class BindingViewHolder extends com.mainli.adapterlib.recycler.BindingViewHolder {

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding);
    }
}
