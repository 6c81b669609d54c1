/*
 * Shows an Order as a header row of five check boxes with four divider views between them.
 * setOrder, or setVariable with id 53, stores the order, sets bit 0 of mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the object's lock, asks
 * OrderInfoHeaderBindingUtil for ten booleans, and turns them into checked states, text colors and
 * divider backgrounds. Text colors are black or the gray order color, and divider colors are the
 * green or gray order color. bind checks the root view's tag before it builds a binding.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.business.order.info.model.OrderInfoHeaderBindingUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemOrderHeaderBinding extends ViewDataBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id lookup table, and
     * the constructor reads only the ten numbered slots.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AutoLinearLayout root;
    private final CheckBox reservationBox;
    private final View reservationDivider;
    private final CheckBox gainBox;
    private final View gainDivider;
    private final CheckBox washBox;
    private final View washDivider;
    private final CheckBox deliveryBox;
    private final View deliveryDivider;
    private final CheckBox scoreBox;
    private Order order;
    // bit 0: order changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ItemOrderHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The ten slots are the root in slot 0, then check box and divider views alternating in
        // slots 1 to 9, with scoreBox last and no divider after it.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.root = (AutoLinearLayout) bindings[0];
        this.root.setTag(null);
        this.reservationBox = (CheckBox) bindings[1];
        this.reservationBox.setTag(null);
        this.reservationDivider = (View) bindings[2];
        this.reservationDivider.setTag(null);
        this.gainBox = (CheckBox) bindings[3];
        this.gainBox.setTag(null);
        this.gainDivider = (View) bindings[4];
        this.gainDivider.setTag(null);
        this.washBox = (CheckBox) bindings[5];
        this.washBox.setTag(null);
        this.washDivider = (View) bindings[6];
        this.washDivider.setTag(null);
        this.deliveryBox = (CheckBox) bindings[7];
        this.deliveryBox.setTag(null);
        this.deliveryDivider = (View) bindings[8];
        this.deliveryDivider.setTag(null);
        this.scoreBox = (CheckBox) bindings[9];
        this.scoreBox.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Leaves bit 1 set, so the first executeBindings() pass fills every view even if setOrder is never
        // called.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 1 alone, which mask 3 in executeBindings matches, so the
     * next pass rewrites every view whether or not the order changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true for the initial -1 value, before the constructor's invalidateAll narrows it.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 53 returns false and leaves the binding untouched.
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

    /**
     * Only the flag update is inside the lock; the field write comes first, so a pass that runs
     * after the rebind request sees the new order.
     */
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
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a setOrder during the pass sets
        // bit 0 again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean showWash = false;
        boolean showReservation = false;
        int evaluateColor = 0;
        // The order is read once into a local, so all ten helper calls in this pass see the same
        // reference even if setOrder runs meanwhile.
        Order order = this.order;
        int acceptColor = 0;
        boolean showDelivery = false;
        int deliveryDividerColor = 0;
        int infacColor = 0;
        int dispatchColor = 0;
        int washDividerColor = 0;
        int completeColor = 0;
        int reservationDividerColor = 0;
        boolean showGain = false;
        int gainDividerColor = 0;
        boolean showScore = false;
        // Mask 3 covers bit 0 (order set) and bit 1 (invalidate all). After the constructor the
        // flags are 2, and 2 & 3 = 2, so the first pass computes everything.
        if ((dirtyFlags & 3L) != 0L) {
            showWash = OrderInfoHeaderBindingUtil.showWash(order);
            boolean accept = OrderInfoHeaderBindingUtil.accept(order);
            boolean dispatch = OrderInfoHeaderBindingUtil.dispatch(order);
            showReservation = OrderInfoHeaderBindingUtil.showReservation(order);
            showDelivery = OrderInfoHeaderBindingUtil.showDelivery(order);
            boolean complete = OrderInfoHeaderBindingUtil.complete(order);
            boolean infac = OrderInfoHeaderBindingUtil.infac(order);
            boolean evaluate = OrderInfoHeaderBindingUtil.evaluate(order);
            showGain = OrderInfoHeaderBindingUtil.showGain(order);
            showScore = OrderInfoHeaderBindingUtil.showScore(order);
            if ((dirtyFlags & 3L) != 0L) {
                if (showWash) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (accept) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (dispatch) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (showReservation) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (showDelivery) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (complete) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (infac) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (evaluate) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (showGain) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }

            // Each color resolves one of two color resources against the root view. For example,
            // showWash true gives washDivider the green order color, and false gives it the gray
            // one.
            washDividerColor = showWash ? getColorFromResource(getRoot(), R.color.order_color_green) : getColorFromResource(getRoot(), R.color.order_color_gray);
            // Black marks a reached step and gray one not reached; evaluateColor below uses green
            // instead of black.
            acceptColor = accept ? getColorFromResource(getRoot(), android.R.color.black) : getColorFromResource(getRoot(), R.color.order_color_gray);
            dispatchColor = dispatch ? getColorFromResource(getRoot(), android.R.color.black) : getColorFromResource(getRoot(), R.color.order_color_gray);
            reservationDividerColor = showReservation ? getColorFromResource(getRoot(), R.color.order_color_green) : getColorFromResource(getRoot(), R.color.order_color_gray);
            deliveryDividerColor = showDelivery ? getColorFromResource(getRoot(), R.color.order_color_green) : getColorFromResource(getRoot(), R.color.order_color_gray);
            completeColor = complete ? getColorFromResource(getRoot(), android.R.color.black) : getColorFromResource(getRoot(), R.color.order_color_gray);
            infacColor = infac ? getColorFromResource(getRoot(), android.R.color.black) : getColorFromResource(getRoot(), R.color.order_color_gray);
            evaluateColor = evaluate ? getColorFromResource(getRoot(), R.color.order_color_green) : getColorFromResource(getRoot(), R.color.order_color_gray);
            gainDividerColor = showGain ? getColorFromResource(getRoot(), R.color.order_color_green) : getColorFromResource(getRoot(), R.color.order_color_gray);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Each box is checked by one flag and colored by another: reservation by accept, gain
            // by dispatch, wash by infac, delivery by complete and score by evaluate.
            CompoundButtonBindingAdapter.setChecked(this.reservationBox, showReservation);
            this.reservationBox.setTextColor(acceptColor);
            // convertColorToDrawable wraps the int color in a ColorDrawable, which becomes the
            // divider's background.
            ViewBindingAdapter.setBackground(this.reservationDivider, Converters.convertColorToDrawable(reservationDividerColor));
            CompoundButtonBindingAdapter.setChecked(this.gainBox, showGain);
            this.gainBox.setTextColor(dispatchColor);
            ViewBindingAdapter.setBackground(this.gainDivider, Converters.convertColorToDrawable(gainDividerColor));
            CompoundButtonBindingAdapter.setChecked(this.washBox, showWash);
            this.washBox.setTextColor(infacColor);
            ViewBindingAdapter.setBackground(this.washDivider, Converters.convertColorToDrawable(washDividerColor));
            CompoundButtonBindingAdapter.setChecked(this.deliveryBox, showDelivery);
            this.deliveryBox.setTextColor(completeColor);
            ViewBindingAdapter.setBackground(this.deliveryDivider, Converters.convertColorToDrawable(deliveryDividerColor));
            CompoundButtonBindingAdapter.setChecked(this.scoreBox, showScore);
            this.scoreBox.setTextColor(evaluateColor);
        }
    }

    public static ItemOrderHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal the layout marker string exactly. Any other tag, including null,
        // makes equals false and throws with the tag in the message.
        if (!"layout/item_order_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderHeaderBinding(bindingComponent, view);
        }
    }
}
