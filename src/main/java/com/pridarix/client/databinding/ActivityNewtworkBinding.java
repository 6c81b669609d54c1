/*
 * Data binding for the no-network layout. Setters store a value, mark its dirty bit and request a
 * rebind. executeBindings later pushes only the changed values into the message text, the button
 * text and the button's click listener. bind checks the root's layout tag before building one.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * No-network screen: a message and a retry button that share one click listener with nothing else.
 * Bits: 0x1 message, 0x2 buttonText, 0x4 retryListener, 0x8 full invalidate.
 */
public class ActivityNewtworkBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public final TextView messageView;
    public final Button retryButton;
    private String message;
    private String buttonText;
    private View.OnClickListener retryListener;
    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll narrows it to the
     * full-invalidate bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewtworkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views: index 0 is the root, 1 the message and 2 the button. Their tags are cleared
        // once mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        this.retryButton = (Button) bindings[2];
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so generic setVariable calls do nothing; values arrive only
        // through the typed setters.
        return false;
    }

    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        super.requestRebind();
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        super.requestRebind();
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a setter called during binding marks a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is message or full invalidate: after setMessage alone (0x1) only the message text is
        // rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        // 0xa and 0xc likewise pair the button text and the listener with the full-invalidate bit
        // 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, buttonText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.retryButton.setOnClickListener(retryListener);
        }
    }

    public static ActivityNewtworkBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws rather than being bound as the wrong
        // layout.
        if (!"layout/activity_newtwork_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewtworkBinding(bindingComponent, view);
    }
}
