/*
 * ListView adapter that shows each SortingPo as three texts: clothes, color, and the detail with
 * pipe separators turned into commas. Rows reuse inflated views through a ViewHolder stored in the
 * view tag, and Changed swaps in a new list and asks the list to redraw.
 */
package com.pridarix.client.business.order.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.SortingPo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SortingAdapter extends BaseAdapter {

    private Context context;
    private List<SortingPo> list;

    public SortingAdapter(Context context, List<SortingPo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the backing list reference rather than copying it, then notifies observers so
     * visible rows are rebound.
     */
    public void Changed(List<SortingPo> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null; a null list throws here and in getView.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hold;
        // Only new rows are inflated and have their three TextViews cached; recycled rows get the
        // holder back from the tag.
        if (convertView == null) {
            hold = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.dr_order_sorting_item, null);
            hold.type = (TextView) convertView.findViewById(R.id.dr_order_sorting_item_type);
            hold.colors = (TextView) convertView.findViewById(R.id.dr_order_sorting_item_colors);
            hold.clothis = (TextView) convertView.findViewById(R.id.dr_order_sorting_item_clothis);
            convertView.setTag(hold);
        }else {
            hold = (ViewHolder) convertView.getTag();
        }
        SortingPo sortingPo = list.get(position);
        hold.type.setText(sortingPo.getClothes());
        hold.colors.setText(sortingPo.getColor());
        // Detail must be non-null; the regex escapes the pipe, which would otherwise mean
        // alternation, so "wash|iron" becomes "wash,iron".
        hold.clothis.setText(sortingPo.getDetail().replaceAll("\\|", ","));
        // Applies AutoUtils sizing to the row on every bind, recycled or new.
        AutoUtils.autoSize(convertView);
        return convertView;
    }

    class ViewHolder {
        TextView type,colors,clothis;
    }
}
