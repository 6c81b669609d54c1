/*
 * Adapter for the top-up amount list. Each row shows a top-up price and a bonus, both converted
 * from hundredths to whole units, and the row whose item is flagged is highlighted. Rows are
 * recycled through a ViewHolder stored in the view tag, so every bind resets both the background
 * and the text colours.
 */
package com.pridarix.client.business.my.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.my.PrepaidPhoneCardsPo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PrepaidPhoneCardsAdapter extends BaseAdapter {
    private List<PrepaidPhoneCardsPo> list;
    private Context context;
    public PrepaidPhoneCardsAdapter(Context context, List<PrepaidPhoneCardsPo> list){
        this.context = context;
        this.list = list;
    }
    /**
     * Redraws all rows from the list held since construction, so any changes must be made to that
     * same list before calling.
     */
    public void Changed(List<PrepaidPhoneCardsPo> list){
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches child views only for a fresh row; recycled rows reuse the holder
        // taken from the tag.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_top_up,null);
            holder.price = (TextView)convertView.findViewById(R.id.text_view_top_up_price);
            holder.benifit = (TextView)convertView.findViewById(R.id.text_view_top_up_benifit);
            holder.view = convertView.findViewById(R.id.layout_top_up);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        PrepaidPhoneCardsPo prepaidPhoneCardsPo = list.get(position);
        // Integer division drops the remainder: a price of 5050 shows as 充50元, and any value under
        // 100 shows as 0.
        holder.price.setText("充" + (prepaidPhoneCardsPo.getPrice().intValue() / 100) + "元");
        holder.benifit.setText("送" + (prepaidPhoneCardsPo.getBenifit().intValue()/100) + "元");
        Log.d("flag==", prepaidPhoneCardsPo.isIfTrue()+"");
        // Both branches set the background and both colours, because a recycled row would
        // otherwise keep the previous item's highlight.
        if (prepaidPhoneCardsPo.isIfTrue()){
            holder.view.setBackgroundResource(R.drawable.ic_wallet_top_up_checked);
            holder.price.setTextColor(0xffffffff);
            holder.benifit.setTextColor(0xffffffff);
        }else {
            holder.price.setTextColor(0xff333333);
            holder.benifit.setTextColor(0xff333333);
            holder.view.setBackgroundResource(R.drawable.ic_wallet_top_up_statu);
        }
        // Applies AutoLayout's screen scaling to the bound row on every bind, including recycled
        // rows.
        AutoUtils.autoSize(convertView);
        return convertView;
    }

    class ViewHolder {
        TextView price;
        TextView benifit;
        View view;
    }
}
