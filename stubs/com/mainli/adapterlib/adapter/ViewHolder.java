// Stand-in for adapterlib's com.mainli.adapterlib.adapter.ViewHolder: the holder of one ListView/GridView row, finding and caching its views.
package com.mainli.adapterlib.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public <V extends View> V getView(int id, Class<V> type) {
        return type.cast(getView(id));
    }
}
