/*
 * Turns an Order into the visibility of five action buttons and of the row that holds them, and
 * gives all five buttons one shared click listener. Each button's visibility comes from a matching
 * OrderInfoBindingUtil check on the order. Each button is also tagged with the order, so the
 * shared listener can read it from the clicked view. dirtyFlags keeps order updates (0x1) and
 * listener updates (0x2) apart, and 0x4 forces both. executeBindings reads and clears the flags
 * under the lock and touches only the views whose inputs changed.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pridarix.client.bean.order.Order;
import com.pridarix.client.business.order.info.model.OrderInfoBindingUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderOptionBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings needs only the slot
     * count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button cancelButton;
    public final Button scoreButton;
    public final Button payButton;
    public final Button evaluateButton;
    public final Button urgeButton;
    private final FrameLayout rootLayout;
    private final AutoLinearLayout allLayout;
    private long dirtyFlags = -1;
    private Order order;
    private View.OnClickListener clickListener;

    public OrderOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root frame, 1 is the button row, and 2 to 6 are the pay, urge,
        // cancel, evaluate and score buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[4];
        this.cancelButton.setTag(null);
        this.scoreButton = (Button) bindings[6];
        this.scoreButton.setTag(null);
        this.payButton = (Button) bindings[2];
        this.payButton.setTag(null);
        this.evaluateButton = (Button) bindings[5];
        this.evaluateButton.setTag(null);
        this.urgeButton = (Button) bindings[3];
        this.urgeButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.allLayout = (AutoLinearLayout) bindings[1];
        this.allLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 satisfies both the 0x5 order mask and the 0x6 listener mask, so a single pass
            // rewrites every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 53 takes the order and id 52 the listener. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        switch (variableId) {
            case 53:
                setOrder((Order) variable);
                return true;
            case 52:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            // Order bit 0x1 is read through mask 0x5.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Listener bit 0x2 is read through mask 0x6, so changing only the listener leaves
            // visibilities and tags untouched.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so a setter running during the pass leaves its bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int stateCancelViewVisibile = 0;
        Order order = this.order;
        int stateEvaluateViewVisibile = 0;
        int stateHidePayButton = 0;
        int stateScoreViewVisibile = 0;
        int stateUrgeViewVisibile = 0;
        View.OnClickListener clickListener = this.clickListener;
        int stateHideAll = 0;

        // Recomputed when the order changes or on a full refresh. All six checks receive the order
        // as it is, including null.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean orderHasOperationGotoPay = OrderInfoBindingUtil.showGotoPay(order);
            boolean orderHasOperationHideAllOperation = OrderInfoBindingUtil.showAll(order);
            boolean orderHasOperationCancelOrder = OrderInfoBindingUtil.showCancel(order);
            boolean orderHasOperationPostSaleEvaluate = OrderInfoBindingUtil.showPostSaleEvaluate(order);
            boolean orderHasOperationScoreOrder = OrderInfoBindingUtil.showScore(order);
            boolean orderHasOperationUrgeTakes = OrderInfoBindingUtil.showUrge(order);

            // These branch bits go only into the local copy of the flags, which is discarded when
            // the method returns. The visibility values below are what reach the views.
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderHasOperationGotoPay) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderHasOperationHideAllOperation) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderHasOperationCancelOrder) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderHasOperationPostSaleEvaluate) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderHasOperationScoreOrder) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderHasOperationUrgeTakes) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Each action maps true to VISIBLE and false to GONE. For example, showCancel true
            // with showScore false shows the cancel button and removes the score button from the
            // layout.
            stateCancelViewVisibile = orderHasOperationCancelOrder ? View.VISIBLE : View.GONE;
            stateEvaluateViewVisibile = orderHasOperationPostSaleEvaluate ? View.VISIBLE : View.GONE;
            stateHidePayButton = orderHasOperationGotoPay ? View.VISIBLE : View.GONE;
            stateScoreViewVisibile = orderHasOperationScoreOrder ? View.VISIBLE : View.GONE;
            stateUrgeViewVisibile = orderHasOperationUrgeTakes ? View.VISIBLE : View.GONE;
            // The row's mapping is the reverse of the buttons': when showAll returns true the
            // whole row is GONE, otherwise VISIBLE, whatever the single buttons are set to.
            stateHideAll = orderHasOperationHideAllOperation ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 covers a new listener or a full refresh. The same listener, or null, is set on
        // all five buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelButton.setOnClickListener(clickListener);
            this.scoreButton.setOnClickListener(clickListener);
            this.payButton.setOnClickListener(clickListener);
            this.evaluateButton.setOnClickListener(clickListener);
            this.urgeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Every button's tag is replaced with the current order whenever the order changes.
            this.cancelButton.setTag(order);
            this.cancelButton.setVisibility(stateCancelViewVisibile);
            this.scoreButton.setTag(order);
            this.scoreButton.setVisibility(stateScoreViewVisibile);
            this.payButton.setTag(order);
            this.payButton.setVisibility(stateHidePayButton);
            this.evaluateButton.setTag(order);
            this.evaluateButton.setVisibility(stateEvaluateViewVisibile);
            this.urgeButton.setTag(order);
            this.urgeButton.setVisibility(stateUrgeViewVisibile);
            this.allLayout.setVisibility(stateHideAll);
        }
    }

    public static OrderOptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, including one with a null tag.
        if (!"layout/item_order_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderOptionBinding(bindingComponent, view);
    }
}
