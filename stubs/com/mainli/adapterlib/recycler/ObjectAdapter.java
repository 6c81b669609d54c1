// Stand-in for adapterlib's com.mainli.adapterlib.recycler.ObjectAdapter: binds a list to a RecyclerView, one layout per view type.
package com.mainli.adapterlib.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData;

    private final HolderCreator<? extends VH> mCreator;

    /** Indexed by view type: getItemViewType(position) picks the layout. */
    private final int[] mLayoutIds;

    public ObjectAdapter(List<T> data, HolderCreator<? extends VH> creator, int... layoutIds) {
        mData = data == null ? new ArrayList<T>() : data;
        mCreator = creator;
        mLayoutIds = layoutIds;
    }

    /** Plain holders (RecyclerHolder) for adapters that pass no factory. */
    @SuppressWarnings("unchecked")
    public ObjectAdapter(List<T> data, int layoutId) {
        this(data, (HolderCreator<? extends VH>) (HolderCreator<?>) new DefaultHolderCreator(), layoutId);
    }

    public abstract void onBindObject2View(VH holder, T data, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return mCreator.create(parent, mLayoutIds[viewType]);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindObject2View(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** The adapter takes the given list as its own and redraws. */
    public void resetData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }
}
