// Stand-in for adapterlib's com.mainli.adapterlib.recycler.RecyclerHolder: the plain holder that adapters without a factory create.
package com.mainli.adapterlib.recycler;

import android.view.View;

public class RecyclerHolder extends RecyclerViewHolder {

    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
