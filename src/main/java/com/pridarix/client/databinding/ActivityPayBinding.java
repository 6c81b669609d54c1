/*
 * Binds a payment screen's views to a PayDetail, a PayUiData and one click listener. The
 * constructor maps 37 view slots with mapBindings, keeps the views in final fields and calls
 * invalidateAll so the first pass writes everything. Setters store a variable, OR its bit into
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears the
 * bits and writes only the affected view groups. PayUiData alone is registered for change
 * notifications, through local field slot 0.
 */
package com.pridarix.client.databinding;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.photo.ImageLoader;

/**
 * Bits of mDirtyFlags: 0x1 PayUiData, 0x2 PayDetail, 0x4 click listener, 0x8 full rebind; the
 * group masks in executeBindings are 0x9, 0xa and 0xc. Bits 0x10 to 0x80 are set only on the local
 * copy in executeBindings.
 */
public class ActivityPayBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 21 to 36 for views found by id without a binding expression; the
     * bound views, whose tags are cleared in the constructor, take slots 0 to 20.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pay_shopDetail, 21);
        sViewsWithIds.put(R.id.textView8, 22);
        // pay_balanceSwitch fills slot 23, which the constructor assigns to couponSwitch;
        // pay_duodouSwitch fills slot 25, assigned to balanceSwitch.
        sViewsWithIds.put(R.id.pay_balanceSwitch, 23);
        sViewsWithIds.put(R.id.textView9, 24);
        sViewsWithIds.put(R.id.pay_duodouSwitch, 25);
        sViewsWithIds.put(R.id.textView6, 26);
        sViewsWithIds.put(R.id.imageView10, 27);
        sViewsWithIds.put(R.id.textViewz, 28);
        sViewsWithIds.put(R.id.textView11, 29);
        sViewsWithIds.put(R.id.textView13, 30);
        sViewsWithIds.put(R.id.textView15, 31);
        sViewsWithIds.put(R.id.textView17, 32);
        sViewsWithIds.put(R.id.textView19, 33);
        sViewsWithIds.put(R.id.textView21, 34);
        sViewsWithIds.put(R.id.textView, 35);
        sViewsWithIds.put(R.id.pay_icon_right, 36);
    }

    /**
     * Root view at slot 0; only its tag is touched.
     */
    private final LinearLayout container;
    private final RelativeLayout balanceLayout;
    private final TextView balanceText;
    private final RelativeLayout duodouLayout;
    private final TextView duodouText;
    private final RelativeLayout logisticsLayout;
    public final SwitchCompat couponSwitch;
    public final SwitchCompat balanceSwitch;
    public final ImageView logoImage;
    public final RelativeLayout duesLayout;
    public final TextView payNameText;
    public final RecyclerView goodsList;
    public final Button submitButton;
    public final RelativeLayout payTypeLayout;
    public final ImageView arrowImage;
    private final ImageView payIcon;
    public final TextView totalText;
    public final TextView logisticsText;
    public final TextView priceDetailText;
    public final TextView goodsPriceText;
    public final TextView hintText;
    public final TextView logisticsFeeText;
    public final TextView discountText;
    public final TextView balanceChangeText;
    public final TextView noteText;
    public final TextView duodouChangeText;
    public final TextView subtotalText;
    public final TextView voucherPriceText;
    public final TextView footerText;
    public final TextView duesText;
    public final TextView duesPayText;
    public final TextView couponLabelText;
    public final TextView remarkText;
    public final TextView couponText;
    public final TextView couponAmountText;
    public final TextView payTotalText;
    public final TextView titleText;
    // variables
    private PayDetail mPayDetail;
    /**
     * Installed on five views at once, so the handler has to tell them apart by the clicked view.
     */
    private android.view.View.OnClickListener mOnClickListener;
    private PayUiData mPayUiData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityPayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable field slots, matching the single updateRegistration(0,
        // ...) call in setPayUiData.
        super(bindingComponent, root, 1);
        // 37 slots cover indices 0 to 36; each cast below expects that view type at that slot and
        // throws ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        // arrowImage is the view with id imageView10, logoImage the one with pay_icon_right; views
        // taken by id keep their tags.
        this.arrowImage = (ImageView) bindings[27];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.balanceLayout = (RelativeLayout) bindings[1];
        this.balanceLayout.setTag(null);
        this.payIcon = (ImageView) bindings[19];
        this.payIcon.setTag(null);
        this.balanceText = (TextView) bindings[2];
        this.balanceText.setTag(null);
        this.duodouLayout = (RelativeLayout) bindings[3];
        this.duodouLayout.setTag(null);
        this.duodouText = (TextView) bindings[4];
        this.duodouText.setTag(null);
        this.logisticsLayout = (RelativeLayout) bindings[8];
        this.logisticsLayout.setTag(null);
        this.couponSwitch = (SwitchCompat) bindings[23];
        this.balanceSwitch = (SwitchCompat) bindings[25];
        this.logoImage = (ImageView) bindings[36];
        this.duesLayout = (RelativeLayout) bindings[16];
        this.duesLayout.setTag(null);
        this.payNameText = (TextView) bindings[18];
        this.payNameText.setTag(null);
        this.goodsList = (RecyclerView) bindings[21];
        this.submitButton = (Button) bindings[20];
        this.submitButton.setTag(null);
        this.payTypeLayout = (RelativeLayout) bindings[5];
        this.payTypeLayout.setTag(null);
        this.totalText = (TextView) bindings[35];
        this.logisticsText = (TextView) bindings[9];
        this.logisticsText.setTag(null);
        this.priceDetailText = (TextView) bindings[29];
        this.goodsPriceText = (TextView) bindings[10];
        this.goodsPriceText.setTag(null);
        this.hintText = (TextView) bindings[30];
        this.logisticsFeeText = (TextView) bindings[11];
        this.logisticsFeeText.setTag(null);
        this.discountText = (TextView) bindings[31];
        this.balanceChangeText = (TextView) bindings[12];
        this.balanceChangeText.setTag(null);
        this.noteText = (TextView) bindings[32];
        this.duodouChangeText = (TextView) bindings[13];
        this.duodouChangeText.setTag(null);
        this.subtotalText = (TextView) bindings[33];
        this.voucherPriceText = (TextView) bindings[14];
        this.voucherPriceText.setTag(null);
        this.footerText = (TextView) bindings[34];
        this.duesText = (TextView) bindings[15];
        this.duesText.setTag(null);
        this.duesPayText = (TextView) bindings[17];
        this.duesPayText.setTag(null);
        this.couponLabelText = (TextView) bindings[7];
        this.couponLabelText.setTag(null);
        this.remarkText = (TextView) bindings[26];
        this.couponText = (TextView) bindings[6];
        this.couponText.setTag(null);
        this.couponAmountText = (TextView) bindings[22];
        this.payTotalText = (TextView) bindings[24];
        this.titleText = (TextView) bindings[28];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // this bit is part of every mask checked in executeBindings(), so everything gets rebound
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setPayDetail((PayDetail) variable);
        } else if (19 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (21 == variableId) {
            setPayUiData((PayUiData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * PayDetail is not observed; call this again after changing the object so its three texts are
     * re-read.
     */
    public void setPayDetail(PayDetail payDetail) {
        this.mPayDetail = payDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in mask 0xc, so the next pass re-installs the listener on all five views.
     */
    public void setOnClickListener(android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Subscribes to the new object, so a change it later reports sets bit 0x1 through
     * onFieldChange without another setter call.
     */
    public void setPayUiData(PayUiData payUiData) {
        // Uses slot 0, matching the local field id that onFieldChange(int, Object, int) routes to
        // onPayUiDataChanged.
        updateRegistration(0, payUiData);
        this.mPayUiData = payUiData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPayUiDataChanged((PayUiData) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the only one that marks bit 0x1; other field ids return false and leave the
     * views unchanged.
     */
    private boolean onPayUiDataChanged(PayUiData PayUiData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int duesLayoutGONE = 0;
        java.lang.String payUiDataObtainDuesPay = null;
        java.lang.String payUiDataObtainLogistice = null;
        java.lang.String stringPayUiDataPayName = null;
        java.lang.String payUiDataChangBalance = null;
        java.lang.String payDetailObtainBalance = null;
        java.lang.String payUiDataChangDuoDou = null;
        java.lang.String payDetailObtainString = null;
        java.lang.String stringPayUiDataChangPriceByVoucher = null;
        java.lang.String payUiDataObtainDues = null;
        java.lang.String stringPayUiDataChangPriceByVoucherExplain = null;
        int logisticsLayoutGONE = 0;
        PayDetail payDetail = mPayDetail;
        java.lang.String payDetailObtainVocher = null;
        java.lang.String stringPayUiDataObtainGoodsPrice = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        PayUiData paiUiData = mPayUiData;
        int payUiDataLogisticsPrice = 0;
        int payUiDataPayicon = 0;
        int payUiDataDues = 0;
        if ((dirtyFlags & 0xa) != 0) {
            // A null PayDetail leaves the three strings null, and they are written as such to the
            // balance, duodou and coupon texts.
            if (payDetail != null) {
                payDetailObtainBalance = payDetail.obtainBalance();
                payDetailObtainString = payDetail.obtainDuodou();
                payDetailObtainVocher = payDetail.obtainVocher();
            }
        }
        if ((dirtyFlags & 0x9) != 0) {
            // A null PayUiData keeps the counts at 0, so both the dues and logistics layouts end
            // up GONE and their texts are written as null.
            if (paiUiData != null) {
                payUiDataObtainDuesPay = paiUiData.obtainDuesPay();
                payUiDataDues = paiUiData.getDues();
                payUiDataObtainLogistice = paiUiData.obtainLogistice();
                stringPayUiDataPayName = paiUiData.payName();
                payUiDataChangBalance = paiUiData.changBalance();
                payUiDataChangDuoDou = paiUiData.changDuoDou();
                stringPayUiDataChangPriceByVoucher = paiUiData.changPriceByVoucher();
                payUiDataObtainDues = paiUiData.obtainDues();
                stringPayUiDataChangPriceByVoucherExplain = paiUiData.changPriceByVoucherExplain();
                stringPayUiDataObtainGoodsPrice = paiUiData.obtainGoodsPrice();
                payUiDataLogisticsPrice = paiUiData.getLogisticsPrice();
                payUiDataPayicon = paiUiData.getPayicon();
            }
            if ((dirtyFlags & 0x9) != 0) {
                dirtyFlags |= payUiDataDues > 0 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x9) != 0) {
                dirtyFlags |= payUiDataLogisticsPrice > 0 ? 0x80L : 0x40L;
            }
            // 8 is View.GONE and 0 View.VISIBLE: dues of 3 show duesLayout, dues of 0 or less hide
            // it; the logistics price works the same way for logisticsLayout.
            duesLayoutGONE = payUiDataDues > 0 ? 0 : 8;
            logisticsLayoutGONE = payUiDataLogisticsPrice > 0 ? 0 : 8;
        }
        // Runs on a listener change or a full rebind; a null listener is installed on the five
        // views exactly like a real one.
        if ((dirtyFlags & 0xc) != 0) {
            this.balanceLayout.setOnClickListener(onClickListener);
            this.duodouLayout.setOnClickListener(onClickListener);
            this.duesLayout.setOnClickListener(onClickListener);
            this.submitButton.setOnClickListener(onClickListener);
            this.payTypeLayout.setOnClickListener(onClickListener);
        }
        // logisticsText and logisticsFeeText both receive obtainLogistice(); duesLayout is also in
        // the listener group, so its visibility and its listener change independently.
        if ((dirtyFlags & 0x9) != 0) {
            ImageLoader.setImageRes(this.payIcon, payUiDataPayicon);
            this.logisticsLayout.setVisibility(logisticsLayoutGONE);
            this.duesLayout.setVisibility(duesLayoutGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payNameText, stringPayUiDataPayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsText, payUiDataObtainLogistice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceText, stringPayUiDataObtainGoodsPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsFeeText, payUiDataObtainLogistice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceChangeText, payUiDataChangBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.duodouChangeText, payUiDataChangDuoDou);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.voucherPriceText, stringPayUiDataChangPriceByVoucher);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.duesText, payUiDataObtainDues);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.duesPayText, payUiDataObtainDuesPay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponLabelText, stringPayUiDataChangPriceByVoucherExplain);
        }
        if ((dirtyFlags & 0xa) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, payDetailObtainBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.duodouText, payDetailObtainString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponText, payDetailObtainVocher);
        }
    }

    /**
     * Only a root tagged with this layout's tag string is accepted; any other tag, null included,
     * throws with the tag in the message.
     */
    public static ActivityPayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }
}
