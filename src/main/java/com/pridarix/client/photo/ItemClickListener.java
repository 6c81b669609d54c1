/*
 * Forwards each grid item click to the picker's onGridItemClick with the same arguments.
 */
package com.pridarix.client.photo;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    private final PhotoPicker picker;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        picker.onGridItemClick(parent, view, position, id);
    }

    private ItemClickListener(PhotoPicker picker) {
        this.picker = picker;
    }

    /**
     * This is the only way to build one, because the constructor is private; the returned listener
     * holds the given picker.
     */
    public static AdapterView.OnItemClickListener create(final PhotoPicker picker) {
        return new ItemClickListener(picker);
    }
}
