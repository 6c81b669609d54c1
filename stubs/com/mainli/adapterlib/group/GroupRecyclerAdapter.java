// Stand-in for adapterlib's com.mainli.adapterlib.group.GroupRecyclerAdapter: shows a map as groups, a header row per key followed by a row per value.
package com.mainli.adapterlib.group;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class GroupRecyclerAdapter<K, V> extends RecyclerView.Adapter<GroupViewHolder> {

    /** View type of a group header row; child rows are 1. */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /** Per row: its group's key, and its value (null on a header row). */
    private final List<K> mKeys = new ArrayList<>();
    private final List<V> mValues = new ArrayList<>();

    /** Adapter position of each header row, to its key. */
    private final SparseArray<K> mGroupIndexs = new SparseArray<>();

    /** Groups follow the map's iteration order. */
    public GroupRecyclerAdapter(Map<K, List<V>> groups) {
        for (Map.Entry<K, List<V>> group : groups.entrySet()) {
            mGroupIndexs.put(mKeys.size(), group.getKey());
            mKeys.add(group.getKey());
            mValues.add(null);
            if (group.getValue() != null) {
                for (V value : group.getValue()) {
                    mKeys.add(group.getKey());
                    mValues.add(value);
                }
            }
        }
    }

    /** The layout for a view type: 0 a group header, 1 a child row. */
    public abstract int getLayoutResources(int viewType);

    public abstract void onBindObject2View(GroupViewHolder holder, K key, V value, int position);

    public SparseArray<K> getmGroupIndexs() {
        return mGroupIndexs;
    }

    @Override
    public int getItemViewType(int position) {
        return mGroupIndexs.indexOfKey(position) >= 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutResources(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        onBindObject2View(holder, mKeys.get(position), mValues.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mKeys.size();
    }
}
