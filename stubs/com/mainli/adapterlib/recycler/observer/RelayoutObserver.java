// Stand-in for the adapterlib data observer that callers register with their RecyclerView (real class name unknown): re-lays out the list after every data change.
package com.mainli.adapterlib.recycler.observer;

import android.support.v7.widget.RecyclerView;

public class RelayoutObserver extends RecyclerView.AdapterDataObserver {

    private final RecyclerView mRecyclerView;

    public RelayoutObserver(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        mRecyclerView.requestLayout();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mRecyclerView.requestLayout();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mRecyclerView.requestLayout();
    }
}
