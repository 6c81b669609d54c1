/*
 * Shows one ExpressInfo as a logistics row with detail text, a time text and a sorting label. The
 * label is visible only when the entry is sorting, carries the ExpressInfo as its tag and receives
 * the click listener. The two variables have separate dirty bits: executeBindings redoes the texts
 * and label under mask 5 and the listener under mask 6, so changing one leaves the other's views
 * alone. setVariable routes id 41 to setLogistics and id 73 to setClickListener. The inflate
 * overloads inflate R.layout.item_order_logistics_item through DataBindingUtil, and bind checks
 * the tag of an existing view.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.ExpressInfo;
import com.pridarix.client.business.order.info.model.OrderLogisticsBindingUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemOrderLogisticsItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The line and icon views are mapped by id to slots 4 and 5; they become dividerView and
        // iconImage and are never bound.
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.icon_image, 5);
    }
    public final View dividerView;
    public final ImageView iconImage;
    private final AutoLinearLayout root;
    private final TextView sortingLabel;
    public final TextView detailText;
    public final TextView timeText;

    private OnClickListener clickListener;
    private ExpressInfo logistics;
    // bit 0: logistics changed, bit 1: click listener changed, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public ItemOrderLogisticsItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // There are six slots: root 0, the time, detail and sorting-label texts in slots 1 to 3,
        // and the id-only views in slots 4 and 5.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[5];
        this.dividerView = (View) bindings[4];
        this.root = (AutoLinearLayout) bindings[0];
        this.root.setTag(null);
        this.sortingLabel = (TextView) bindings[3];
        this.sortingLabel.setTag(null);
        this.detailText = (TextView) bindings[2];
        this.detailText.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is covered by both masks in executeBindings(), 5 and 6, so a full pass redoes texts and the
            // listener.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 41 and 73 return false and change nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 41:
                this.setLogistics((ExpressInfo)variable);
                break;
            case 73:
                this.setClickListener((OnClickListener)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setLogistics(ExpressInfo logistics) {
        this.logistics = logistics;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Sets only bit 1, which mask 6 matches and mask 5 does not, so a listener change skips
     * recomputing the texts.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so setters that run during the pass
        // set their bits again for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListener clickListener = this.clickListener;
        ExpressInfo logistics = this.logistics;
        CharSequence detailInfo = null;
        long insertDate = 0L;
        String logisticTime = null;
        boolean sorting;
        int visibility1 = 0;
        // Mask 5 covers bits 0 and 2. For example, after setClickListener alone the flags are 2: 2
        // & 5 = 0 skips this block, and 2 & 6 = 2 still sets the listener.
        if ((dirtyFlags & 5L) != 0L) {
            detailInfo = OrderLogisticsBindingUtil.getDetailInfo(logistics);
            // A null entry means sorting is false and insertDate stays 0, so the label is hidden
            // and getLogisticsTime still receives 0. getDetailInfo above already received the
            // null.
            if (logistics != null) {
                sorting = logistics.isSorting();
                insertDate = logistics.getInsertDate();
            } else {
                sorting = false;
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (sorting) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE.
            visibility1 = sorting ? 0 : 8;
            logisticTime = OrderLogisticsBindingUtil.getLogisticsTime(insertDate);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.sortingLabel.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The label's tag holds the current ExpressInfo, so the listener can read it back from
            // the clicked view with getTag().
            this.sortingLabel.setTag(logistics);
            this.sortingLabel.setVisibility(visibility1);
            TextViewBindingAdapter.setText(this.detailText, detailInfo);
            TextViewBindingAdapter.setText(this.timeText, logisticTime);
        }
    }

    public static ItemOrderLogisticsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderLogisticsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOrderLogisticsItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_logistics_item, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderLogisticsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag equals this layout's marker; a null tag also throws.
        if (!"layout/item_order_logistics_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderLogisticsItemBinding(bindingComponent, view);
        }
    }
}
