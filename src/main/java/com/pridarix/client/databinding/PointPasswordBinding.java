/*
 * Binds a password entry panel made of a tip label, an editable input field and a submit button.
 * Three variables feed it, inputText, tipText and clickListener, and each owns one dirty bit; bit
 * 0x8 means full refresh. Text typed into the field flows back through a text watcher to
 * PointPasswordCallback, which calls setInputText, so the variable and the field stay in step in
 * both directions. executeBindings writes only the views whose own bit or the refresh bit is set.
 */
package com.pridarix.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PointPasswordBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // views
    public final EditText inputField;
    public final Button submitButton;
    public final TextView tipLabel;
    // variables
    String inputText;
    private String tipText;
    private View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputCallback = new PointPasswordCallback(this);
    /**
     * Bits per the mapping at the end of the class. The initial -1 marks everything pending until
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public PointPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: 0 the root frame, 1 the tip label, 2 the input field and 3 the
        // submit button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.inputField = ((EditText) bindings[2]);
        this.inputField.setTag(null);
        this.submitButton = ((Button) bindings[3]);
        this.submitButton.setTag(null);
        this.tipLabel = ((TextView) bindings[1]);
        this.tipLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is the full-refresh bit 0x8. On its own it passes every guard in
                // executeBindings, since 8 & 0x9, 0x8, 0xa and 0xc are all nonzero.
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
        // Variable ids map to setters: 82 to inputText, 80 to tipText and 83 to clickListener.
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
            switch(variableId) {
        case 82: {
            setInputText((String) variable);
            variableSet = true;
            break;
        }
        case 80: {
            setTipText((String) variable);
            variableSet = true;
            break;
        }
        case 83: {
            setClickListener((View.OnClickListener) variable);
            variableSet = true;
            break;
        }
        default: {
            variableSet = false;
        }
    }
    return variableSet;
}

    /**
     * This setter is called both by outside code and by the inverse callback after each edit.
     * Either way bit 0x1 is set, so the next pass writes inputText back into the field.
     */
    public void setInputText(String inputText) {
        this.inputText = inputText;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public String getInputText() {
        return inputText;
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setTipText(String tipText) {
        this.tipText = tipText;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(80);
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
            // The flags are copied and cleared under the lock, so bits set by a setter during this
            // pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String inputText = this.inputText;
        View.OnClickListener clickListener = this.clickListener;
        String tipText = this.tipText;
        // Mask 0x9 is inputText's bit plus full refresh. For example, after only setTipText (flags
        // 0x4) this block is skipped and the field keeps what the user typed.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.inputField, inputText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is attached only on a full refresh, normally the one the constructor
            // schedules, so ordinary passes do not install it again. The three null phase
            // callbacks leave inputCallback as its only effect on edits.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputCallback);
        }
        // Mask 0xa is the clickListener bit or full refresh. A null listener clears the button's
        // click handler.
        if ((dirtyFlags & 0xaL) != 0) {

            this.submitButton.setOnClickListener(clickListener);
        }
        // Mask 0xc is the tipText bit or full refresh, so a tip change touches only the label.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tipLabel, tipText);
        }
    }

    public static PointPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged as this password layout makes bind throw a RuntimeException that names
        // the tag it found.
        if (!"layout/point_password_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
        return new PointPasswordBinding(bindingComponent, view);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): inputText
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): tipText
        flag 3 (0x8L): null
    flag mapping end*/
}
