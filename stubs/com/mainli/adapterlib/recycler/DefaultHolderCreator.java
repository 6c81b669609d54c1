// Stand-in for adapterlib's com.mainli.adapterlib.recycler.DefaultHolderCreator: inflates the item layout into a plain RecyclerHolder.
package com.mainli.adapterlib.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DefaultHolderCreator implements HolderCreator<RecyclerHolder> {

    @Override
    public RecyclerHolder create(ViewGroup parent, int layoutId) {
        return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
