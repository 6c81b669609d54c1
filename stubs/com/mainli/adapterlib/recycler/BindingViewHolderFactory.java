// Stand-in for adapterlib's com.mainli.adapterlib.recycler.BindingViewHolderFactory: inflates the item layout through data binding.
package com.mainli.adapterlib.recycler;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BindingViewHolderFactory implements HolderCreator<BindingViewHolder> {

    @Override
    public BindingViewHolder create(ViewGroup parent, int layoutId) {
        return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }
}
