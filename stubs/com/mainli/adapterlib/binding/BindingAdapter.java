// Stand-in for adapterlib's com.mainli.adapterlib.binding.BindingAdapter: binds a list to a RecyclerView through data-bound item layouts.
package com.mainli.adapterlib.binding;

import android.support.v7.widget.RecyclerView;

import com.mainli.adapterlib.recycler.HolderCreator;
import com.mainli.adapterlib.recycler.ObjectAdapter;

import java.util.List;

public abstract class BindingAdapter<T, VH extends RecyclerView.ViewHolder> extends ObjectAdapter<T, VH> {

    public BindingAdapter(List<T> data, HolderCreator<? extends VH> creator, int layoutId) {
        super(data, creator, layoutId);
    }
}
