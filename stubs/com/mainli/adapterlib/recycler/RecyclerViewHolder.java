// Stand-in for adapterlib's com.mainli.adapterlib.recycler.RecyclerViewHolder: a RecyclerView holder that finds and caches its item's views.
package com.mainli.adapterlib.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public View getView(int id) {
        return findView(id);
    }

    public <V extends View> V getView(int id, Class<V> type) {
        return type.cast(findView(id));
    }

    public void setText(int id, CharSequence text) {
        getView(id, TextView.class).setText(text);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
    }
}
