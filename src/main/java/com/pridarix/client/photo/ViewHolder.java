/*
 * Caches a grid cell's thumbnail and delete button so recycled cells skip lookups.
 */
package com.pridarix.client.photo;

import android.widget.ImageView;

class ViewHolder {
     ImageView thumb;
     ImageView deleteButton;
     final PhotoPicker picker;
     ViewHolder(PhotoPicker picker) {
        this.picker = picker;
    }
}
