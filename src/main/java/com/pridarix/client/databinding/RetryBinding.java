/*
 * Drives a retry panel: an icon and a message, both clickable with the same retry listener, inside
 * a root layout whose visibility comes from a Boolean. Three setters each own a dirty bit (message
 * 0x1, visible 0x2, retryListener 0x4), and bit 0x8 is full refresh. executeBindings recomputes
 * only the derived values whose bits are set. An empty or null message falls back to a fixed
 * prompt string, and the visible flag is inverted, so true hides the panel.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RetryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // views
    public final ImageView iconView;
    public final TextView messageView;
    // variables
    private String message;
    /**
     * The value is boxed, so it can be null; null counts as not true and leaves the panel shown.
     */
    private Boolean visible;
    private View.OnClickListener retryListener;
    /**
     * Starting at -1 reports pending work until invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;
    private final PercentRelativeLayout rootLayout;

    public RetryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 the root layout, 1 the icon and 2 the message.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = ((PercentRelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.iconView = ((ImageView) bindings[1]);
        this.iconView.setTag(null);
        this.messageView = ((TextView) bindings[2]);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is the full-refresh bit. It passes every mask below (0x9, 0xa, 0xc), so the
                // first pass sets the text, the visibility and both listeners.
                mDirtyFlags = 8;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 67, 77 and 66 map to message, visible and retryListener. Other ids return false.
        boolean variableSet = true;
            switch(variableId) {
        case 67: {
            setMessage((String) variable);
            variableSet = true;
            break;
        }
        case 77: {
            setVisible((Boolean) variable);
            variableSet = true;
            break;
        }
        case 66: {
            setRetryListener((View.OnClickListener) variable);
            variableSet = true;
            break;
        }
        default: {
            variableSet = false;
        }
    }
    return variableSet;
}

    public void setMessage(String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(66);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String message = this.message;
        Boolean visible = this.visible;
        View.OnClickListener retryListener = this.retryListener;
        boolean messageIsEmpty = false;
        int rootVisibility = 0;
        java.lang.String shownMessage = null;
        if ((dirtyFlags & 0x9L) != 0) {

            // TextUtils.isEmpty is true for both null and "", so either one shows the fallback
            // text instead of a blank label.
            messageIsEmpty = TextUtils.isEmpty(message);
            if((dirtyFlags & 0X9) != 0) {
                if(messageIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read TextUtils.isEmpty(message) ? "请点击重试" : message
            shownMessage = messageIsEmpty ? "请点击重试" : message;
        }
        // Mask 0xa is the visible bit or full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            if((dirtyFlags & 0XaL) != 0) {
                if(visible != null && visible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read visible ? View.GONE : View.VISIBLE
            if (visible != null) {
                // The mapping is inverted: true gives GONE and false gives VISIBLE. When visible
                // is null this line is skipped and rootVisibility keeps 0, which equals
                // View.VISIBLE, so setVisible(null) shows the panel.
                rootVisibility = visible.booleanValue() ? View.GONE : View.VISIBLE;
            }
        }
        // Mask 0xc is the retryListener bit or full refresh. The icon and the message get the same
        // listener, so a tap on either view triggers it.
        if ((dirtyFlags & 0xcL) != 0) {

            this.iconView.setOnClickListener(retryListener);
            this.messageView.setOnClickListener(retryListener);
        }
        // This uses the same 0x9 mask as the computation above, so shownMessage is written only
        // after it has been derived.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.messageView, shownMessage);
        }
        // This uses the same 0xa mask as the visibility computation, so its default of 0 is
        // applied only when visible or a full refresh is dirty.
        if ((dirtyFlags & 0xaL) != 0) {

            this.rootLayout.setVisibility(rootVisibility);
        }
    }

    public static RetryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged as the retry layout makes bind throw a RuntimeException that names the
        // tag it found.
        if (!"layout/retry_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
        return new RetryBinding(bindingComponent, view);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): visible
        flag 2 (0x4L): retryListener
        flag 3 (0x8L): null
        flag 4 (0x10L): visible false
        flag 5 (0x20L): visible true
        flag 6 (0x40L): TextUtils.isEmpty(message) false
        flag 7 (0x80L): TextUtils.isEmpty(message) true
    flag mapping end*/
}
