// Stand-in for adapterlib's holder factory type (com.mainli.adapterlib): makes the holder for one item layout.
package com.mainli.adapterlib.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface HolderCreator<VH extends RecyclerView.ViewHolder> {

    VH create(ViewGroup parent, int layoutId);
}
