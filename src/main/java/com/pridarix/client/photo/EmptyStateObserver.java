/*
 * Keeps an empty-state view in step with a RecyclerView's adapter: full refreshes, inserts and
 * removals all run one check against the adapter's current item count, while item range changes
 * and moves use the base class's no-op handlers.
 */
package com.pridarix.client.photo;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows the empty view while the list's adapter holds no item, and hides it otherwise.
 */
public class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    private final RecyclerView recyclerView;
    private final View emptyView;
    private final Activity activity;

    public EmptyStateObserver(RecyclerView recyclerView, View emptyView, Activity activity) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        // With no activity given, every change is ignored and the empty view keeps whatever
        // visibility it had.
        if (activity == null) {
            return;
        }
        // A list with no adapter counts as empty, the same as zero items.
        boolean empty = recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
