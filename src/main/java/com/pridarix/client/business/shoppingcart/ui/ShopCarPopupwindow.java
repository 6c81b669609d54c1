/*
 * Popup listing the items in a cart map that the caller passes in and keeps. Its plus and minus
 * buttons edit counts on that map in place, and the minus button removes an item once its count
 * reaches 1. Each tap recalculates the total count and price and pushes them to the GoodsActivity.
 * A global-layout listener limits the list to half the popup height, cut to whole rows, and
 * records the row count in upCount; the click handler reads upCount to decide when to restore or
 * cap the height.
 */
package com.pridarix.client.business.shoppingcart.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.bean.car.ShopCarItem;
import com.pridarix.client.business.shoppingcart.ui.activitys.GoodsActivity;
import com.pridarix.client.databinding.ShopCarItemBinding;
import com.pridarix.client.dialog.CustomToast;
import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.BindingViewHolderFactory;
import com.mainli.adapterlib.recycler.ObjectAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

/**
 *	购物车详情的pop
 */
public class ShopCarPopupwindow extends PopupWindow {


    RecyclerView mRecyclerView;
    ObjectAdapter<ShopCarItem, BindingViewHolder> adapter;

    public ShopCarPopupwindow(final GoodsActivity activity, final Map<Integer, ShopCarItem> map, final int height) {
        // The list may use half the popup height, for example 500 when height is 1000.
        final int maxHeight = height / 2;
        View view= LayoutInflater.from(activity).inflate(R.layout.shoppingcart_popupwindow_layout,null,false);
        view.findViewById(R.id.view_shopcar).setOnClickListener(v -> this.dismiss());
        mRecyclerView = (RecyclerView) view.findViewById(R.id.shoppingcart_popupwindow_lv);
        mRecyclerView.setItemAnimator(new SlideInLeftAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(500L);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.gray_xdxdxd)
                .sizeResId(R.dimen.dimen_1dp)
                .marginResId(R.dimen.right_padding_shadow, R.dimen.right_shadow)
                .build());
        View clear = view.findViewById(R.id.shoppingcart_popupwindow_delete);
        // A snapshot of the map values; the click handler keeps this list and the map in step by
        // hand.
        final ArrayList<ShopCarItem> list = new ArrayList<>(map.values());
        adapter = new ObjectAdapter<ShopCarItem, BindingViewHolder>(list, new BindingViewHolderFactory(), R.layout.shopcar_item) {
            @Override
            public void onBindObject2View(BindingViewHolder h, ShopCarItem bean, int position) {
                ShopCarItemBinding binding = (ShopCarItemBinding) h.getBinding();
                binding.setShopCarItem(bean);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int totalCount = 0;
                        // Expects the clicked view's tag to hold the bound ShopCarItem.
                        ShopCarItem shopCarItem = (ShopCarItem) v.getTag();
                        int indexOf = mData.indexOf(shopCarItem);
                        // Counts are changed on the map's own entry, found by id; if the map no
                        // longer holds that id, the list is only redrawn and the totals are left
                        // as they are.
                        ShopCarItem const_shopCarItem = map.get(shopCarItem.getId());
                        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                        if (const_shopCarItem == null) {
                            notifyDataSetChanged();
                        } else {
                            int count = const_shopCarItem.getCount();
                            switch (v.getId()) {
                                case R.id.shopingcart_item_minus:
                                    if (count > 1) {
                                        count--;
                                        const_shopCarItem.setCount(count);
                                        adapter.notifyItemChanged(indexOf);
                                    } else {
                                        // At count 1, minus drops the item from both the map and
                                        // the adapter list rather than going to zero.
                                        map.remove(shopCarItem.getId());
                                        mData.remove(shopCarItem);
                                        adapter.notifyItemRemoved(indexOf);
                                        // Once the listener has measured rows (upCount not 0) and
                                        // fewer items remain than fit, the list goes back to wrap
                                        // content, and the listener is added again so it can
                                        // measure afresh.
                                        if (upCount != 0 && map.size() < upCount && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            mRecyclerView.setLayoutParams(layoutParams);
                                            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                        }
                                    }
                                    break;
                                case R.id.shopingcart_item_plus:
                                    count++;
                                    const_shopCarItem.setCount(count);
                                    adapter.notifyItemChanged(indexOf);
                                    // Caps the height at maxHeight only when a row count is known
                                    // and the map holds more items than that count.
                                    if (upCount != 0 && map.size() > upCount && layoutParams.height > maxHeight) {
                                        layoutParams.height = maxHeight;
                                        mRecyclerView.setLayoutParams(layoutParams);
                                        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                    }
                                    break;
                            }
                            // Totals come from the adapter list. For example, price 300 with count
                            // 2 plus price 150 with count 1 gives price 750 and totalCount 3.
                            int size = mData.size();
                            int price = 0;
                            for (int i = 0; i < size; i++) {
                                ShopCarItem bean = mData.get(i);
                                price += bean.getPrice() * bean.getCount();
                                totalCount += bean.getCount();
                            }
                            activity.reSetCountAndMoney(totalCount, price);
                            // Removing the last item closes the popup.
                            if (size == 0)
                                ShopCarPopupwindow.this.dismiss();
                        }
                    }
                });
                // Applies the new binding now, so the row shows the item before the next frame.
                binding.executePendingBindings();
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup takes the full given height; only the RecyclerView inside it is capped.
        this.setHeight(height);
        // 列表高度超过最大高度时，按整行高度截断
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The row height is the measured list height divided by the item count. Because
                // maxHeight / itemHeight is integer division, Math.ceil gets a value that is
                // already rounded down. For example, list 800 with 4 items gives itemHeight 200,
                // maxHeight 500 gives visibleCount 2, and the list becomes 400.
                int listHeight = mRecyclerView.getHeight();
                if (listHeight > maxHeight) {
                    int itemHeight = listHeight / map.size();
                    int visibleCount = (int) Math.ceil(maxHeight / itemHeight);
                    // Stores the row count that fits, which the click handler compares against
                    // map.size().
                    upCount = visibleCount;
                    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                    layoutParams.height = itemHeight * visibleCount;
                    mRecyclerView.setLayoutParams(layoutParams);
                }
            }
        };
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the caller's map as well as the list and sets the totals to zero.
                map.clear();
                adapter.resetData(new ArrayList<>());
                activity.reSetCountAndMoney(0,0);
                ShopCarPopupwindow.this.dismiss();
                CustomToast.makeToast(v.getContext(), "购物篮已清空", Toast.LENGTH_SHORT).show();
                ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                // Resets the list to wrap content so the next showAsDropDown measures it again.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mRecyclerView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Rebuilds the adapter list from the map; the click handler then works on this new list.
     */
    public void resetData(Map<Integer, ShopCarItem> map){
        ArrayList<ShopCarItem> list = new ArrayList<>(map.values());
        adapter.resetData(list);
    }

    /**
     * 0 means the rows have not been measured yet, and while it is 0 the click handler never
     * resizes the list.
     */
    int upCount = 0;
    ViewTreeObserver.OnGlobalLayoutListener listener;
    @Override
    public void showAsDropDown(View anchor) {
        // The listener is added only while the list is at wrap content, meaning it has not been
        // cut to whole rows.
        if (mRecyclerView.getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT)
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        super.showAsDropDown(anchor);
    }
}
