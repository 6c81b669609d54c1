/*
 * Backs the picker's grid with its list of paths, where the string "1" marks the add-photo tile.
 * Each cell shows either the camera icon or a center-cropped photo with a delete button bound to
 * that photo's path.
 */
package com.pridarix.client.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.pridarix.client.R;

import java.util.List;

class PhotoAdapter extends BaseAdapter {
    final PhotoPicker picker;
    private List<String> paths;

    public PhotoAdapter(PhotoPicker picker,List paths) {
        this.picker = picker;
        // Keeps the caller's list itself, not a copy, so edits made through the picker show up
        // here.
        this.paths = paths;
        // Moving "1" to the end keeps the add tile last: ["1", "a.jpg"] becomes ["a.jpg", "1"].
        paths.remove("1");
        paths.add("1");
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    public String getPath(int position){
        return paths.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflates and looks up child views only for a fresh cell; recycled cells reuse the holder
        // stored in their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder(picker);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);
            viewHolder.thumb = convertView.findViewById(R.id.picture_thumb);
            viewHolder.deleteButton = convertView.findViewById(R.id.photo_delte);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String path = getPath(position);
        if (path.equals("1")) {
            viewHolder.thumb.setImageResource(R.mipmap.button_camera);
            viewHolder.thumb.setContentDescription("添加照片");
            viewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            Glide.with(parent.getContext())
                    .load(path)
                    .centerCrop()
                    .into(viewHolder.thumb);
            viewHolder.thumb.setContentDescription(null);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }
        //删除按钮
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this,path));
        return convertView;
    }


}
