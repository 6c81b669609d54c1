// Stand-in for adapterlib's com.mainli.adapterlib.recycler.BaseRecyclerAdapter: an ObjectAdapter with one item layout and plain holders.
package com.mainli.adapterlib.recycler;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends ObjectAdapter<T, VH> {

    public BaseRecyclerAdapter(List<T> data, int layoutId) {
        super(data, layoutId);
    }
}
