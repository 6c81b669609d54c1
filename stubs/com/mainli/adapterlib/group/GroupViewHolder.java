// Stand-in for adapterlib's com.mainli.adapterlib.group.GroupViewHolder: the holder of a group header or child row.
package com.mainli.adapterlib.group;

import android.view.View;

import com.mainli.adapterlib.recycler.RecyclerViewHolder;

public class GroupViewHolder extends RecyclerViewHolder {

    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
