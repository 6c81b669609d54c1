// Stand-in for adapterlib's com.mainli.adapterlib.recycler.RecyclerAdapter: an ObjectAdapter with one item layout.
package com.mainli.adapterlib.recycler;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends ObjectAdapter<T, VH> {

    public RecyclerAdapter(List<T> data, int layoutId) {
        super(data, layoutId);
    }

    public RecyclerAdapter(List<T> data, HolderCreator<? extends VH> creator, int layoutId) {
        super(data, creator, layoutId);
    }
}
