/*
 * Binds a home screen layout to a title string and a click listener, with two-way binding on
 * titleText. A title set from code is written into titleText and decides whether titleLayout is
 * shown. Text the user types comes back through FragmentHomeCallback into setTitle, which starts
 * the same cycle again. Bits 0x1 (listener), 0x2 (title) and 0x4 (full rebind) mark pending work.
 * The text watcher is attached only on a full rebind, so it is registered after construction or
 * invalidateAll and not on every title change.
 */
package com.pridarix.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.views.PercentLinearLayout;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 6 to 17 of the 18-slot array, and slots 0 to 5 come from the layout's
     * bound views. Every cast in the constructor must match the view type found at its slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinatorLayout, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.topLayout, 9);
        sViewsWithIds.put(R.id.firstRecycler, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.secondRecycler, 12);
        sViewsWithIds.put(R.id.headerImage, 13);
        sViewsWithIds.put(R.id.thirdRecycler, 14);
        sViewsWithIds.put(R.id.actionLayout, 15);
        sViewsWithIds.put(R.id.iconCheck, 16);
        sViewsWithIds.put(R.id.iconQr, 17);
    }
    // views
    public final PercentLinearLayout actionLayout;
    public final PercentRelativeLayout bottomLayout;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final com.dinuscxj.refresh.RecyclerRefreshLayout refreshLayout;
    public final ImageView headerImage;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final android.support.design.widget.FloatingActionButton fab;
    public final android.widget.FrameLayout rootFrame;
    public final android.support.v7.widget.RecyclerView firstRecycler;
    public final android.support.v7.widget.RecyclerView secondRecycler;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView subtitleText;
    public final TextView titleText;
    private final com.zhy.autolayout.AutoRelativeLayout titleLayout;
    public final android.support.percent.PercentRelativeLayout topLayout;
    public final android.widget.TextView footerText;
    public final android.support.v7.widget.RecyclerView thirdRecycler;
    // variables
    private android.view.View.OnClickListener clickListener;
    java.lang.String title;
    /**
     * The callback is created during field initialisation, before titleText is assigned. It only
     * runs through the watcher that executeBindings attaches, and by then the constructor has
     * assigned titleText.
     */
    private android.databinding.InverseBindingListener titleCallback = new FragmentHomeCallback(this);
    private long dirtyFlags = -1L;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The array has 18 slots: indexes 0 to 17, covering the bound views and the twelve
        // id-mapped ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.actionLayout = (PercentLinearLayout) bindings[1];
        this.actionLayout.setTag(null);
        this.bottomLayout = (PercentRelativeLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.refreshLayout = (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[6];
        this.headerImage = (ImageView) bindings[12];
        this.iconLeft = (ImageView) bindings[11];
        this.iconRight = (ImageView) bindings[14];
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[17];
        this.rootFrame = (android.widget.FrameLayout) bindings[8];
        this.firstRecycler = (android.support.v7.widget.RecyclerView) bindings[10];
        this.secondRecycler = (android.support.v7.widget.RecyclerView) bindings[9];
        this.scrollView = (android.widget.ScrollView) bindings[7];
        this.subtitleText = (android.widget.TextView) bindings[13];
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.titleLayout = (com.zhy.autolayout.AutoRelativeLayout) bindings[4];
        this.titleLayout.setTag(null);
        this.topLayout = (android.support.percent.PercentRelativeLayout) bindings[2];
        this.topLayout.setTag(null);
        this.footerText = (android.widget.TextView) bindings[15];
        this.thirdRecycler = (android.support.v7.widget.RecyclerView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes every mask below (0x6, 0x5 and 0x4), so a full rebind
                // refreshes all views and reattaches the watcher.
                dirtyFlags = 0x4L;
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
            // Id 47 sets the listener and id 71 sets the title; other ids return false and change
            // nothing.
            case 47 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 71 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setTitle(String title) {
        // This is also called by FragmentHomeCallback on each edit. The rebind it triggers writes
        // the text back into titleText through TextViewBindingAdapter.setText.
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps bits that setters add during this pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        int titleLayoutTitleIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String title = this.title;
        boolean titleLayoutTitleIsEmpty = false;

        // TextUtils.isEmpty is true for both null and "". For example, a title of "" hides
        // titleLayout with GONE, while "Home" shows it with VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read TextUtils.isEmpty(title)
                    titleLayoutTitleIsEmpty = android.text.TextUtils.isEmpty(title);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(titleLayoutTitleIsEmpty) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                        // read TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
                        titleLayoutTitleIsEmptyViewVISIBLEViewGONE = ((titleLayoutTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x5 means listener changed or a full rebind. The three layouts share one listener,
        // which has to distinguish them by the clicked view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionLayout.setOnClickListener(clickListener);
            this.bottomLayout.setOnClickListener(clickListener);
            this.topLayout.setOnClickListener(clickListener);
        }
        // The text and the visibility are updated together, so titleLayout always matches the text
        // just written.
        if ((dirtyFlags & 0x6L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
                this.titleLayout.setVisibility(titleLayoutTitleIsEmptyViewVISIBLEViewGONE);
        }
        // Only a full rebind reaches here. A plain title change (0x2) leaves the watcher that is
        // already attached in place.
        if ((dirtyFlags & 0x4L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleCallback);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): title
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
    flag mapping end*/

    public static FragmentHomeBinding bind(android.view.View view,
        android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/fragment_home_0"; any other tag throws.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
