/*
 * Holds a list and a view stub; the stub's layout, once inflated, has its own binding that
 * receives this binding's text. setText stores the string and marks bit 0x1, and invalidateAll
 * marks 0x2. executeBindings forwards the text to the stub's binding under variable id 49 only
 * when the stub is inflated. It then flushes that inner binding in the same pass.
 */
package com.pridarix.client.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.pridarix.client.R;

public class ItemGoodsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final RecyclerView recyclerView;
    public final android.databinding.ViewStubProxy viewStub;
    private final LinearLayout rootLayout;
    // variables
    private String text;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // These views are located by resource id rather than by a binding tag: the stub goes to
        // slot 1 and the list to slot 2.
        viewsWithIds = new android.util.SparseIntArray();
        // view stub
        viewsWithIds.put(R.id.item_goods_use_info, 1);
        // recycler view
        viewsWithIds.put(R.id.item_goodsList, 2);
    }

    ;

    public ItemGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.recyclerView = (RecyclerView) bindings[2];
        // The stub is wrapped in a ViewStubProxy and linked to this binding through
        // setContainingBinding.
        this.viewStub = new android.databinding.ViewStubProxy((ViewStub) bindings[1]);
        this.viewStub.setContainingBinding(this);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and is included in the mask 0x3 used in executeBindings.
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
            // Only id 49 is accepted, and the same id is used when the text is handed to the
            // stub's binding.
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
            // The flags are taken and zeroed atomically with respect to the setters, which also
            // lock on this.
            this.dirtyFlags = 0;
        }
        String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            // Before inflation there is no inner binding to receive the text, so the value stays
            // only in the text field.
            if (viewStub.isInflated()) {
                viewStub.getBinding().setVariable(49, text);
            }
        }
        // This runs on every pass, whether or not a flag was set, so the inner binding is flushed
        // whenever it exists.
        if (viewStub.getBinding() != null) {
            viewStub.getBinding().executePendingBindings();
        }
    }

    public static ItemGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsBinding(bindingComponent, view);
    }

}
