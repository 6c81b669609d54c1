// Stand-in for adapterlib's com.mainli.adapterlib.binding.DefaultViewHolderFactory: inflates the item layout through data binding.
package com.mainli.adapterlib.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mainli.adapterlib.recycler.HolderCreator;

public class DefaultViewHolderFactory implements HolderCreator<BindingViewHolder> {

    @Override
    public BindingViewHolder create(ViewGroup parent, int layoutId) {
        return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }
}
