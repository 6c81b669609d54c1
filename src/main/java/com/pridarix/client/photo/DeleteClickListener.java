/*
 * Removes one photo path from the picker's shared path list when its delete button is tapped, then
 * refreshes the grid.
 */
package com.pridarix.client.photo;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final String path;

    DeleteClickListener(PhotoAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        adapter.picker.imagePaths.remove(this.path);
        adapter.picker.adapter.notifyDataSetChanged();
    }
}
