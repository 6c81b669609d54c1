/*
 * Shows one scanned Wi-Fi network as a row with a text and an icon resource, a click listener on
 * the whole row, and the ScanResult stored as the row's tag. Each of the four variables has its
 * own dirty bit (listener 0x1, text 0x2, scan result 0x4, icon 0x8), and 0x10 forces all four.
 * executeBindings tests each bit together with 0x10 and updates only the matching property.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.wifi.ScanResult;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.photo.ImageLoader;
import com.zhy.autolayout.AutoRelativeLayout;

public class WifiItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView imageView;
    private final AutoRelativeLayout rootLayout;
    private final TextView textView;
    private long dirtyFlags = -1;
    private Integer imageRes;
    private View.OnClickListener clickListener;
    private ScanResult scanResult;

    private String text;

    public WifiItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root row, 1 the icon and 2 the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 (16) is part of all four masks, 17, 18, 20 and 24, so the first pass sets every
            // property.
            dirtyFlags = 0x10L;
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
        // Ids 78 to 81 map to the icon, the scan result, the text and the listener. A value of the
        // wrong type throws ClassCastException, and any other id returns false.
        switch (variableId) {
            case 78:
                setImageRes((Integer) variable);
                return true;
            case 79:
                setScanResult((ScanResult) variable);
                return true;
            case 80:
                setText((String) variable);
                return true;
            case 81:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setImageRes(Integer imageRes) {
        this.imageRes = imageRes;
        synchronized (this) {
            // Icon bit 0x8 pairs with 0x10 in mask 24.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Listener bit 0x1 pairs with 0x10 in mask 17.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
        synchronized (this) {
            // Scan result bit 0x4 pairs with 0x10 in mask 20.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Text bit 0x2 pairs with 0x10 in mask 18.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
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
            // Swaps the flags out under the lock, so a concurrent setter's bit is kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String text = this.text;
        ScanResult scanResult = this.scanResult;
        Integer imageRes = this.imageRes;

        // 17 is 0x10 or 0x1. The listener is attached to the root, so a tap anywhere on the row
        // reaches it.
        if ((dirtyFlags & 17L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 20L) != 0) {
            // 20 is 0x10 or 0x4. The root's tag, cleared in the constructor, now holds the
            // ScanResult, which the listener can read from the clicked view.
            this.rootLayout.setTag(scanResult);
        }
        if ((dirtyFlags & 18L) != 0) {
            // 18 is 0x10 or 0x2. A null text is passed through as null.
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 24L) != 0) {
            // 24 is 0x10 or 0x8. safeUnbox turns a null Integer into 0, so an unset icon passes
            // resource 0 to ImageLoader instead of throwing.
            ImageLoader.setImageRes(this.imageView, safeUnbox(imageRes));
        }
    }

    public static WifiItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, including one with a null tag.
        if (!"layout/item_wifi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WifiItemBinding(bindingComponent, view);
    }
}
