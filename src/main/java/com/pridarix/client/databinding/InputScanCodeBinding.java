/*
 * Binds a code-entry panel to three values: an enabled flag for the submit button, one click
 * listener shared by four views, and the entered text with two-way binding. Setters record bits
 * 0x1 (enabled), 0x2 (listener) and 0x4 (text), and invalidateAll records 0x8. executeBindings
 * takes the bits under the lock and updates only the views tied to them. The text drives both
 * inputText and the clear icon's visibility. User edits come back through InputScanCodeCallback
 * into setText, which starts the same cycle again.
 */
package com.pridarix.client.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.pridarix.client.R;

public class InputScanCodeBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 5 to 10 of the 11-slot array, and slots 0 to 4 come from the layout's
     * bound views. The constructor's casts have to agree with the view type at each slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.galleryIcon, 5);
        sViewsWithIds.put(R.id.torchIcon, 6);
        sViewsWithIds.put(R.id.submitButton, 7);
        sViewsWithIds.put(R.id.keyboardIcon, 8);
        sViewsWithIds.put(R.id.hintText, 9);
        sViewsWithIds.put(R.id.clearIcon, 10);
    }
    // views
    public final android.widget.ImageView clearIcon;
    public final android.widget.ImageView closeIcon;
    public final android.widget.ImageView flashIcon;
    public final android.widget.ImageView galleryIcon;
    public final android.widget.TextView hintText;
    public final android.widget.ImageView keyboardIcon;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView scanIcon;
    public final android.widget.Button submitButton;
    public final android.widget.TextView inputText;
    public final android.widget.ImageView torchIcon;
    // variables
    private java.lang.Boolean enabled;
    private android.view.View.OnClickListener clickListener;
    java.lang.String text;
    /**
     * The callback is built before inputText is assigned, but it only runs through the watcher
     * attached in executeBindings, after the constructor has finished.
     */
    private android.databinding.InverseBindingListener textCallback = new InputScanCodeCallback(this);
    private long dirtyFlags = -1L;

    public InputScanCodeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.inputText = (android.widget.TextView) bindings[2];
        this.inputText.setTag(null);
        this.clearIcon = (android.widget.ImageView) bindings[3];
        this.clearIcon.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.flashIcon = (android.widget.ImageView) bindings[10];
        this.galleryIcon = (android.widget.ImageView) bindings[5];
        this.hintText = (android.widget.TextView) bindings[9];
        this.keyboardIcon = (android.widget.ImageView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanIcon = (android.widget.ImageView) bindings[7];
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        this.torchIcon = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own passes every mask below (0xc, 0xa, 0x8 and 0x9), so the first
                // pass writes all views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Id 45 sets enabled, id 46 sets the listener and id 44 sets the text; other ids
            // return false. A value of the wrong type throws ClassCastException at the cast.
            case 45 :
                setEnabled((java.lang.Boolean) variable);
                break;
            case 46 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 44 :
                setText((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEnabled(java.lang.Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setText(java.lang.String text) {
        // This runs both from code and from InputScanCodeCallback on each edit of inputText.
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Returns the last stored value, which after an edit is the text the callback read from
     * inputText.
     */
    public java.lang.String getText() {
        return this.text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared atomically, so bits that setters add during the
            // pass survive for the next one.
            this.dirtyFlags = 0;
        }
        int clearIconAndroidTextTextIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.Boolean enabled = this.enabled;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;
        boolean androidTextTextIsEmpty = false;

        // Mask 0xc means text changed or a full rebind. For example, text null or "" hides
        // clearIcon with GONE, while "A1" shows it with VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read android.text.TextUtils.isEmpty(text)
                    androidTextTextIsEmpty = android.text.TextUtils.isEmpty(text);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(androidTextTextIsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
                        clearIconAndroidTextTextIsEmptyViewGONEViewVISIBLE = ((androidTextTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa means listener changed or a full rebind. One listener serves inputText,
        // clearIcon, submitButton and closeIcon, so it has to dispatch on the clicked view.
        if ((dirtyFlags & 0xaL) != 0) {
            this.inputText.setOnClickListener(clickListener);
            this.clearIcon.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
            this.closeIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, text);
            this.clearIcon.setVisibility(clearIconAndroidTextTextIsEmptyViewGONEViewVISIBLE);
        }
        // The watcher is attached only on a full rebind. A text change alone (0x4) does not attach
        // it again.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textCallback);
        }
        // 0x9 means enabled changed or full rebind. A null enabled, as before the first setEnabled,
        // counts as false.
        if ((dirtyFlags & 0x9L) != 0) {
                this.submitButton.setEnabled(safeUnbox(enabled));
        }
    }
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): text
        flag 3 (0x8L): null
        flag 4 (0x10L): android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
    flag mapping end*/

    public static InputScanCodeBinding bind(android.view.View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/input_scan_code_0"; any other tag throws a RuntimeException.
        if (!"layout/input_scan_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputScanCodeBinding(bindingComponent, view);
    }
}
