/*
 * Binds one SortingPo to a row of three text views, showing its clothes, color and detail strings.
 * setSortingPo records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock, then copies the three values to the views only when the
 * variable bit or the full-refresh bit is set. The constructor captures the layout's four tagged
 * views, clears their tags and calls invalidateAll, so the first pass writes every view.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.bean.order.SortingPo;

public class OrderSortingItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // views
    public final TextView clothesText;
    public final TextView colorText;
    public final TextView detailText;
    // variables
    private SortingPo sortingPo;
    /**
     * Bit 0x1 marks sortingPo changed and bit 0x2 a full refresh. Starting at -1 sets every bit,
     * so hasPendingBindings reports true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public OrderSortingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the tagged views by slot: 0 the root, 1 clothes, 2 color and 3
        // detail, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Each view's lookup tag is cleared once the view is captured.
        this.rootLayout.setTag(null);
        this.detailText = ((TextView) bindings[3]);
        this.detailText.setTag(null);
        this.colorText = ((TextView) bindings[2]);
        this.colorText.setTag(null);
        this.clothesText = ((TextView) bindings[1]);
        this.clothesText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 2 is the full-refresh bit, and it replaces any
                // pending bits because the 0x3 mask in executeBindings treats both bits alike.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 24 is accepted, and it is routed to setSortingPo. Any other id returns
     * false, so the caller knows this layout has no such variable. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
        case 24: {
            setSortingPo((SortingPo) variable);
            variableSet = true;
            break;
        }
        default: {
            variableSet = false;
        }
    }
    return variableSet;
}

    public void setSortingPo(SortingPo sortingPo) {
        this.sortingPo = sortingPo;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // The change is announced under the same id 24 before the rebind is requested, so
        // observers hear of it even though the views update later.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside one lock, so a setter that runs during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentValue
        SortingPo currentValue = this.sortingPo;
        java.lang.String clothesCurrentValueTextViewAndroidTextString = null;
        java.lang.String detailCurrentValueTextViewAndroidTextString = null;
        java.lang.String colorCurrentValueTextViewAndroidTextString = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null sortingPo leaves all three strings null, so each text view is cleared rather
            // than keeping its old text.
            if (currentValue != null) {
                // read currentValue.clothes
                clothesCurrentValueTextViewAndroidTextString = currentValue.getClothes();
                // read currentValue.detail
                detailCurrentValueTextViewAndroidTextString = currentValue.getDetail();
                // read currentValue.color
                colorCurrentValueTextViewAndroidTextString = currentValue.getColor();
            }
        }
        // Same 0x3 mask as above, so views are written only after their strings have been derived.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.clothesText, clothesCurrentValueTextViewAndroidTextString);
            TextViewBindingAdapter.setText(this.colorText, colorCurrentValueTextViewAndroidTextString);
            TextViewBindingAdapter.setText(this.detailText, detailCurrentValueTextViewAndroidTextString);
        }
    }

    public static OrderSortingItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker: a view inflated from another
        // layout throws a RuntimeException that names the tag it found.
        if (!"layout/order_sorting_main_item_item_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
        return new OrderSortingItemBinding(bindingComponent, view);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): sortingPo
        flag 1 (0x2L): null
    flag mapping end*/
}
