// Stand-in for adapterlib's com.mainli.adapterlib.adapter.CommonAdapter: binds a list to a ListView/GridView, one layout for every row.
package com.mainli.adapterlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class CommonAdapter<T, VH extends ViewHolder> extends BaseAdapter {

    private final List<T> mData;
    private final ViewHolderFactory<? extends VH> mFactory;
    private final int mLayoutId;

    /** Holders by row view; kept here rather than in the view's tag, which callers set themselves. */
    private final Map<View, VH> mHolders = new WeakHashMap<>();

    public CommonAdapter(List<T> data, ViewHolderFactory<? extends VH> factory, int layoutId) {
        mData = data;
        mFactory = factory;
        mLayoutId = layoutId;
    }

    public abstract void getItemView(int position, VH holder, T item);

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder = convertView == null ? null : mHolders.get(convertView);
        if (holder == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
            holder = mFactory.create(convertView);
            mHolders.put(convertView, holder);
        }
        getItemView(position, holder, getItem(position));
        return convertView;
    }
}
