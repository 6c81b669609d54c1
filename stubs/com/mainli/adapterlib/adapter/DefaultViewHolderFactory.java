// Stand-in for adapterlib's com.mainli.adapterlib.adapter.DefaultViewHolderFactory: makes a plain ViewHolder for each row.
package com.mainli.adapterlib.adapter;

import android.view.View;

public class DefaultViewHolderFactory implements ViewHolderFactory<ViewHolder> {

    @Override
    public ViewHolder create(View convertView) {
        return new ViewHolder(convertView);
    }
}
