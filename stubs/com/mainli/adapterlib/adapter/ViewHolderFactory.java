// Stand-in for adapterlib's row holder factory type (com.mainli.adapterlib.adapter): makes the holder for a newly inflated row.
package com.mainli.adapterlib.adapter;

import android.view.View;

public interface ViewHolderFactory<VH extends ViewHolder> {

    VH create(View convertView);
}
