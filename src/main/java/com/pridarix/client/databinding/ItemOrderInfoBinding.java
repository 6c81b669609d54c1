/*
 * Shows an Order's number, channel name, appointment time range and remark in a row, and hides the
 * remark container when OrderBindingUtil.jungleRemark returns true. setOrder, or setVariable with
 * id 53, stores the order, sets bit 0 and requests a rebind. executeBindings takes and clears the
 * flags under lock, reads the order once, and writes all five views when bit 0 or bit 1 is set.
 * topLayout and bottomLayout are only exposed for other code; executeBindings never writes them.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.business.order.model.OrderBindingUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemOrderInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * These two views have ids but no binding expressions, so they are mapped by id to slots 6 and
     * 7, after the tagged slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.top_layout, 7);
    }
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    private final AutoLinearLayout root;
    private final TextView orderNoText;
    private final TextView channelText;
    private final TextView appointTimeText;
    private final LinearLayout remarkContainer;
    private final TextView remarkText;

    private Order order;
    // bit 0: order changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ItemOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are eight slots: root 0, the five bound views 1 to 5, and the id-only views 6 and
        // 7, which are not tag-cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.topLayout = (LinearLayout) bindings[7];
        this.bottomLayout = (LinearLayout) bindings[6];
        this.root = (AutoLinearLayout) bindings[0];
        this.root.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.channelText = (TextView) bindings[2];
        this.channelText.setTag(null);
        this.appointTimeText = (TextView) bindings[3];
        this.appointTimeText.setTag(null);
        this.remarkContainer = (LinearLayout) bindings[4];
        this.remarkContainer.setTag(null);
        this.remarkText = (TextView) bindings[5];
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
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
        // Only id 53 is accepted; any other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 53:
                this.setOrder((Order)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setOrder(Order order) {
        this.order = order;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setOrder during the pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String orderOrderNo = null;
        String orderRemark = null;
        String channelName = null;
        int remarkLayoutVisibility = 0;
        boolean remarkEmpty;
        String appointmentTimeRange = null;
        Order order;
        if ((dirtyFlags & 3L) != 0L) {
            order = this.order;
            // A null order leaves the three strings null, so those texts are cleared. jungleRemark
            // and getAppointTimeRange still receive the null order.
            if (order != null) {
                orderOrderNo = order.getOrderno();
                orderRemark = order.getRemark();
                channelName = order.getChannelName();
            }

            remarkEmpty = OrderBindingUtil.jungleRemark(order);
            appointmentTimeRange = OrderBindingUtil.getAppointTimeRange(order);
            if ((dirtyFlags & 3L) != 0L) {
                if (remarkEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // 8 is View.GONE and the default 0 is View.VISIBLE. For example, jungleRemark true
            // hides the container, though remarkText still receives the remark string.
            if (remarkEmpty) {
                remarkLayoutVisibility = 8;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.orderNoText, orderOrderNo);
            TextViewBindingAdapter.setText(this.channelText, channelName);
            TextViewBindingAdapter.setText(this.appointTimeText, appointmentTimeRange);
            this.remarkContainer.setVisibility(remarkLayoutVisibility);
            TextViewBindingAdapter.setText(this.remarkText, orderRemark);
        }
    }

    public static ItemOrderInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is exactly this layout's marker; a null tag also throws.
        if (!"layout/item_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderInfoBinding(bindingComponent, view);
        }
    }
}
