/*
 * Binds the payment-selection layout to one PaySelectFinishUIHandler and fills four views from it:
 * two icons, the order amount and the balance. setHandler stores the handler, marks bit 1 and
 * requests a rebind. executeBindings() then snapshots and clears the flags and, when either bit is
 * set, pulls all four values from the handler in one pass. The handler is not observed, so changes
 * inside it reach the screen only through another setHandler or invalidateAll call.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.pay.PaySelectFinishUIHandler;
import com.pridarix.client.photo.ImageLoader;

/**
 * Binds the pay-select screen to a single handler variable. Bit 1 is the handler setter and bit 2
 * is the full refresh, so mask 3 in executeBindings() covers both.
 */
public class ActivityPaySelectFinishBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * These public views, the switch, layouts, arrow and labels, are found by id but never written
     * by executeBindings(). Any state on them is up to the hosting code.
     */
    public final SwitchCompat paySwitch;
    public final ImageView extraIcon;
    public final ImageView selectedIcon;
    public final ImageView arrowIcon;
    public final TextView titleText;
    public final RelativeLayout walletLayout;
    public final RelativeLayout alipayLayout;
    public final TextView subtitleText;
    public final TextView descText;
    private final LinearLayout rootLayout;
    private final TextView orderMoneyText;
    private final TextView balanceText;
    private final ImageView unselectedIcon;
    private PaySelectFinishUIHandler handler;
    /**
     * invalidateAll() at the end of the constructor replaces this with 2.
     */
    private long dirtyFlags = -1;

    public ActivityPaySelectFinishBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange returning false for every change.
        super(bindingComponent, root, 0);
        // Thirteen slots. Slots 0 to 4 are tagged views whose tag is cleared below, and slots 5 to
        // 12 come from viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdMap);
        this.paySwitch = (SwitchCompat) bindings[6];
        this.extraIcon = (ImageView) bindings[11];
        this.selectedIcon = (ImageView) bindings[4];
        this.selectedIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderMoneyText = (TextView) bindings[1];
        this.orderMoneyText.setTag(null);
        this.balanceText = (TextView) bindings[2];
        this.balanceText.setTag(null);
        this.unselectedIcon = (ImageView) bindings[3];
        this.unselectedIcon.setTag(null);
        this.arrowIcon = (ImageView) bindings[8];
        this.titleText = (TextView) bindings[9];
        this.walletLayout = (RelativeLayout) bindings[7];
        this.alipayLayout = (RelativeLayout) bindings[10];
        this.subtitleText = (TextView) bindings[12];
        this.descText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed in, leaving only the full-refresh bit, which
            // mask 3 in executeBindings() still covers.
            dirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 20 is recognised. Any other id returns false and leaves the handler as it
            // was.
            case 20:
                setHandler((PaySelectFinishUIHandler) value);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(PaySelectFinishUIHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no change ever needs routing here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaySelectFinishUIHandler handler = this.handler;
        // When the handler is null these defaults are passed on as they are: drawable id 0 to both
        // icons and null to both texts. The views are written, not skipped.
        int handlerObtainPaySelectDrawableId1 = 0;
        int handlerObtainPaySelectDrawableId0 = 0;
        Spannable handlerObtainOrderMoney = null;
        String handlerObtainBalanceMoney = null;
        if ((3 & dirtyFlags) != 0) {
            if (handler != null) {
                // The argument picks the icon: 1 feeds selectedIcon and 0 feeds unselectedIcon, as
                // the setters below show.
                handlerObtainPaySelectDrawableId1 = handler.obtainPaySelectDrawableId(1);
                handlerObtainPaySelectDrawableId0 = handler.obtainPaySelectDrawableId(0);
                // The order amount is a Spannable, so any spans it carries stay on it when it is
                // set on the TextView.
                handlerObtainOrderMoney = handler.obtainOrderMoney();
                handlerObtainBalanceMoney = handler.obtainBalanceMoney();
            }
        }
        // Mask 3 covers both bits, so either setHandler or a full refresh rewrites all four views
        // together.
        if ((3 & dirtyFlags) != 0) {
            ImageLoader.setImageRes(this.selectedIcon, handlerObtainPaySelectDrawableId1);
            TextViewBindingAdapter.setText(this.orderMoneyText, handlerObtainOrderMoney);
            TextViewBindingAdapter.setText(this.balanceText, handlerObtainBalanceMoney);
            ImageLoader.setImageRes(this.unselectedIcon, handlerObtainPaySelectDrawableId0);
        }
    }

    /**
     * Only a root whose tag equals this layout key is accepted. Any other tag, including null,
     * throws RuntimeException.
     */
    public static ActivityPaySelectFinishBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_pay_selct_finish_0".equals(view.getTag())) {
            return new ActivityPaySelectFinishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Fills slots 5 to 12 at class load. Each slot must match the cast for that index in the
        // constructor, for example slot 6 read as the SwitchCompat.
        viewIdMap.put(R.id.title_layout, 5);
        viewIdMap.put(R.id.toggle_button, 6);
        viewIdMap.put(R.id.wallet_layout, 7);
        viewIdMap.put(R.id.recharge_arrow_image_view, 8);
        viewIdMap.put(R.id.wallet_label_text, 9);
        viewIdMap.put(R.id.alipay_layout, 10);
        viewIdMap.put(R.id.alipay_right_image_view, 11);
        viewIdMap.put(R.id.alipay_label_text, 12);
    }
}
