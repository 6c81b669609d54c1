/*
 * Binds the Wi-Fi step screen. It holds three variables: the network name, the password and one
 * click listener. Each has a setter that raises its own bit. The password also flows back from the
 * EditText: an inverse listener feeds typed text into setPassword, which marks the password dirty
 * again. executeBindings tests each variable's bit together with the full-invalidate bit 0x8, so a
 * partial rebind touches only the changed views. signalImage is found by id and left to the
 * fragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.client.R;

/**
 * Binds fragment_op_step_1: the chosen Wi-Fi's name, its password both ways, and one listener for
 * the name, the switch views and the submit button; signalImage is set by the fragment.
 * Bits: 0x1 wifiName, 0x2 password, 0x4 clickListener, 0x8 full invalidate.
 */
public class FragmentOpStep1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // signalImage has no binding expression, so it is located by its id and placed in slot 6.
        viewsWithIds.put(R.id.signalImage, 6);
    }

    public final TextView opWifiName;
    public final ImageView indicator;
    public final TextView textqiehuan;
    public final EditText passwordEdit;
    public final Button opWifiNamePasswordSubmit;
    public final ImageView signalImage;
    private final LinearLayout rootLayout;
    private String wifiName;
    private String password;
    private View.OnClickListener clickListener;
    /**
     * Runs when the EditText's text changes, copying the current text into password through the
     * normal setter. The binding's copy therefore follows what the user types.
     */
    private InverseBindingListener passwordEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            setPassword(TextViewBindingAdapter.getTextString(passwordEdit));
        }
    };
    /**
     * Set to 0x8 by invalidateAll in the constructor before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentOpStep1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0–5 filled by index, 6 via viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.opWifiName = (TextView) bindings[1];
        this.opWifiName.setTag(null);
        this.indicator = (ImageView) bindings[2];
        this.indicator.setTag(null);
        this.textqiehuan = (TextView) bindings[3];
        this.textqiehuan.setTag(null);
        this.passwordEdit = (EditText) bindings[4];
        this.passwordEdit.setTag(null);
        this.opWifiNamePasswordSubmit = (Button) bindings[5];
        this.opWifiNamePasswordSubmit.setTag(null);
        // Unlike the other views, signalImage gets no setTag(null) here.
        this.signalImage = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone selects every branch below, including the one-time watcher install.
            mDirtyFlags = 0x8L;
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
        // Three ids are handled; any other returns false. Each cast assumes the matching type or
        // null.
        switch (variableId) {
            case 84:
                setWifiName((String) variable);
                return true;
            case 21:
                setPassword((String) variable);
                return true;
            case 58:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public String getWifiName() {
        return wifiName;
    }

    /**
     * Called both by the fragment and by the inverse listener. A keystroke thus raises 0x2 and
     * requests a rebind, which writes password back into passwordEdit.
     */
    public void setPassword(String password) {
        this.password = password;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public String getPassword() {
        return password;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask is the variable's bit plus 0x8. For example, after only setWifiName, dirty is
        // 0x1. 0x1 & 0x9 is nonzero, so the name is written. 0x1 & 0xa and 0x1 & 0xc are zero, so
        // the password and listeners are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.opWifiName, wifiName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, password);
        }
        // Only invalidateAll sets 0x8, so the watcher is attached on the first pass and again only
        // after a later full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    passwordEditAndroidTextAttrChanged);
        }
        // One listener serves all four views. The listener must tell them apart by the view it
        // receives.
        if ((dirtyFlags & 0xcL) != 0) {
            this.opWifiName.setOnClickListener(clickListener);
            this.indicator.setOnClickListener(clickListener);
            this.textqiehuan.setOnClickListener(clickListener);
            this.opWifiNamePasswordSubmit.setOnClickListener(clickListener);
        }
    }

    public static FragmentOpStep1Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag check with a RuntimeException.
        if (!"layout/fragment_op_step_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOpStep1Binding(bindingComponent, view);
    }
}
