/*
 * Binds a single string to a text view that is also the layout's root. setText marks bit 0x1,
 * invalidateAll marks 0x2, and executeBindings writes the text when either bit is set. It accepts
 * the same variable id, 49, that ItemGoodsBinding passes to the binding of its inflated stub.
 */
package com.pridarix.client.databinding;

import android.view.View;
import android.widget.TextView;

public class ItemGoodsUseInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    private final TextView textView;
    // variables
    private String text;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = null;
    }

    ;

    public ItemGoodsUseInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A one-slot layout: the text view in slot 0 is the whole tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit 0x2 sits inside the mask 0x3 checked in executeBindings.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 49 is the only variable; any other id returns false.
            case 49:
                setText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with the same id, 49, that setVariable maps to setText.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags inside the lock keeps a concurrent setText from being lost.
            this.dirtyFlags = 0;
        }
        String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null text is passed to setText unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    public static ItemGoodsUseInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding throws a RuntimeException unless the root is tagged
        // "layout/item_goods_use_info_0".
        if (!"layout/item_goods_use_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsUseInfoBinding(bindingComponent, view);
    }

}
