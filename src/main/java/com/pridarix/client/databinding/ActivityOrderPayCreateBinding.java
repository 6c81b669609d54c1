/*
 * Binds the order-creation payment screen's views to five variables: a PayUiData, a PayDetail, a
 * shared click listener, a TheCommonlyUsedAddressPo and a TimeAddressMananger. The constructor
 * collects the views with mapBindings into one array, keeps them in final fields and calls
 * invalidateAll so the first pass writes every bound view. Each setter stores its variable, ORs
 * its own bit into mDirtyFlags under the object lock, reports the property id and asks for a
 * rebind. executeBindings then takes and clears the bits and writes only the view groups whose
 * bit, or the full-rebind bit, is set. PayUiData is the only variable registered for change
 * notifications, so a change it reports marks its bit again without a setter call.
 */
package com.pridarix.client.databinding;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.bean.shoppingcar.TimeAddressMananger;
import com.pridarix.client.photo.ImageLoader;

/**
 * Bits of mDirtyFlags: 0x1 PayUiData, 0x2 click listener, 0x4 address, 0x8 PayDetail, 0x10
 * TimeAddressMananger, 0x20 full rebind. Each view group in executeBindings is guarded by its
 * variable's bit combined with 0x20, for example 0x24 for the address texts. Bits 0x40 to 0x2000
 * are set only on the local copy inside executeBindings and never reach the field.
 */
public class ActivityOrderPayCreateBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 28 to 53 for views that are looked up by id but carry no
     * binding expression; the bound views occupy slots 0 to 27 and have their tags cleared in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131624155, 28);
        sViewsWithIds.put(2131624156, 29);
        sViewsWithIds.put(2131624159, 30);
        sViewsWithIds.put(2131624137, 31);
        sViewsWithIds.put(2131624140, 32);
        sViewsWithIds.put(2131624141, 33);
        sViewsWithIds.put(2131624043, 34);
        sViewsWithIds.put(2131624044, 35);
        sViewsWithIds.put(2131624045, 36);
        sViewsWithIds.put(2131624046, 37);
        sViewsWithIds.put(2131624166, 38);
        sViewsWithIds.put(2131624167, 39);
        sViewsWithIds.put(2131624168, 40);
        sViewsWithIds.put(2131624169, 41);
        sViewsWithIds.put(2131624170, 42);
        sViewsWithIds.put(2131624171, 43);
        sViewsWithIds.put(2131624173, 44);
        sViewsWithIds.put(2131624176, 45);
        sViewsWithIds.put(2131624177, 46);
        sViewsWithIds.put(2131624179, 47);
        sViewsWithIds.put(2131624181, 48);
        sViewsWithIds.put(2131624183, 49);
        sViewsWithIds.put(2131624185, 50);
        sViewsWithIds.put(2131624188, 51);
        sViewsWithIds.put(2131624191, 52);
        sViewsWithIds.put(2131624193, 53);
    }

    /**
     * Root view of the layout at slot 0; no expression writes to it, only its tag is cleared.
     */
    private final LinearLayout container;
    public final RelativeLayout noAddressLayout;
    public final RelativeLayout addressLayout;
    public final TextView addressDetailText;
    public final TextView timeText;
    public final RelativeLayout timeSelectLayout;
    public final TextView actionText;
    public final RelativeLayout voucherLayout;
    public final TextView voucherText;
    public final TextView receiverNameText;
    public final Button submitButton;
    public final TextView receiverPhoneText;
    public final RatingBar ratingBar;
    public final EditText remarkEdit;
    public final RecyclerView goodsList;
    public final ImageView arrowImage;
    public final ImageView iconLogistics;
    public final ImageView arrowPay;
    public final ImageView arrowVoucher;
    public final ImageView iconBalance;
    public final ImageView iconDuodou;
    public final ImageView iconDues;
    public final SwitchCompat voucherSwitch;
    public final SwitchCompat balanceSwitch;
    public final ImageView logoImage;
    /**
     * These private views get their content only inside executeBindings, so they change through
     * the bound variables rather than being set directly.
     */
    private final TextView balanceText;
    private final RelativeLayout duodouLayout;
    private final TextView duodouText;
    private final RelativeLayout logisticsLayout;
    private final ImageView payIcon;
    private final RelativeLayout couponLayout;
    public final RelativeLayout duesLayout;
    public final TextView payNameText;
    public final RelativeLayout payTypeLayout;
    public final TextView totalText;
    public final TextView logisticsText;
    public final TextView priceDetailText;
    public final TextView goodsPriceText;
    public final TextView hintText;
    public final TextView logisticsFeeText;
    public final TextView discountText;
    public final TextView balanceChangeText;
    public final TextView subtotalText;
    public final TextView voucherPriceText;
    public final TextView footerText;
    public final TextView duesText;
    public final TextView duesPayText;
    public final TextView discountHintText;
    public final TextView couponLabelText;
    public final TextView remarkText;
    public final TextView couponText;
    public final TextView couponAmountText;
    public final TextView payTotalText;
    public final TextView titleText;
    // variables
    private PayUiData mPayUiData;
    private PayDetail mPayDetail;
    /**
     * One listener is installed on nine views at once, so the handler has to tell them apart by
     * the clicked view.
     */
    private android.view.View.OnClickListener mOnClickListener;
    private TheCommonlyUsedAddressPo mAddress;
    /**
     * Decides which of the address and no-address layouts is visible and supplies the time text.
     */
    private TimeAddressMananger mTimeAddressManager;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observable field slots; only slot 0 is used, by
     * setPayUiData.
     */
    public ActivityOrderPayCreateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 54 slots cover indices 0 to 53, the highest being the last entry of sViewsWithIds; every
        // cast below expects the layout to hold that view type at that slot, and a mismatch throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        this.noAddressLayout = (RelativeLayout) bindings[6];
        // Bound views have the tag used to find them cleared; views taken through sViewsWithIds,
        // such as ratingBar and voucherLayout, keep their tags.
        this.noAddressLayout.setTag(null);
        this.addressLayout = (RelativeLayout) bindings[2];
        this.addressLayout.setTag(null);
        this.addressDetailText = (TextView) bindings[5];
        this.addressDetailText.setTag(null);
        this.ratingBar = (RatingBar) bindings[30];
        this.timeText = (TextView) bindings[8];
        this.timeText.setTag(null);
        this.timeSelectLayout = (RelativeLayout) bindings[7];
        this.timeSelectLayout.setTag(null);
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        this.voucherLayout = (RelativeLayout) bindings[28];
        this.voucherText = (TextView) bindings[29];
        this.receiverNameText = (TextView) bindings[3];
        this.receiverNameText.setTag(null);
        this.submitButton = (Button) bindings[27];
        this.submitButton.setTag(null);
        this.receiverPhoneText = (TextView) bindings[4];
        this.receiverPhoneText.setTag(null);
        this.remarkEdit = (EditText) bindings[38];
        this.goodsList = (RecyclerView) bindings[39];
        this.arrowImage = (ImageView) bindings[45];
        this.iconLogistics = (ImageView) bindings[34];
        this.arrowPay = (ImageView) bindings[36];
        this.arrowVoucher = (ImageView) bindings[37];
        this.iconBalance = (ImageView) bindings[31];
        this.iconDuodou = (ImageView) bindings[32];
        this.iconDues = (ImageView) bindings[33];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.balanceText = (TextView) bindings[10];
        this.balanceText.setTag(null);
        this.duodouLayout = (RelativeLayout) bindings[11];
        this.duodouLayout.setTag(null);
        this.duodouText = (TextView) bindings[12];
        this.duodouText.setTag(null);
        this.logisticsLayout = (RelativeLayout) bindings[16];
        this.logisticsLayout.setTag(null);
        this.payIcon = (ImageView) bindings[26];
        this.payIcon.setTag(null);
        this.couponLayout = (RelativeLayout) bindings[9];
        this.couponLayout.setTag(null);
        // The two switches are exposed but have no binding expression; this class never reads or
        // sets their checked state.
        this.voucherSwitch = (SwitchCompat) bindings[41];
        this.balanceSwitch = (SwitchCompat) bindings[43];
        this.logoImage = (ImageView) bindings[53];
        this.duesLayout = (RelativeLayout) bindings[23];
        this.duesLayout.setTag(null);
        this.payNameText = (TextView) bindings[25];
        this.payNameText.setTag(null);
        this.payTypeLayout = (RelativeLayout) bindings[13];
        this.payTypeLayout.setTag(null);
        this.totalText = (TextView) bindings[52];
        this.logisticsText = (TextView) bindings[17];
        this.logisticsText.setTag(null);
        this.priceDetailText = (TextView) bindings[47];
        this.goodsPriceText = (TextView) bindings[18];
        this.goodsPriceText.setTag(null);
        this.hintText = (TextView) bindings[48];
        this.logisticsFeeText = (TextView) bindings[19];
        this.logisticsFeeText.setTag(null);
        this.discountText = (TextView) bindings[49];
        this.balanceChangeText = (TextView) bindings[20];
        this.balanceChangeText.setTag(null);
        this.subtotalText = (TextView) bindings[50];
        this.voucherPriceText = (TextView) bindings[21];
        this.voucherPriceText.setTag(null);
        this.footerText = (TextView) bindings[51];
        this.duesText = (TextView) bindings[22];
        this.duesText.setTag(null);
        this.duesPayText = (TextView) bindings[24];
        this.duesPayText.setTag(null);
        this.discountHintText = (TextView) bindings[35];
        this.couponLabelText = (TextView) bindings[15];
        this.couponLabelText.setTag(null);
        this.remarkText = (TextView) bindings[44];
        this.couponText = (TextView) bindings[14];
        this.couponText.setTag(null);
        this.couponAmountText = (TextView) bindings[40];
        this.payTotalText = (TextView) bindings[42];
        this.titleText = (TextView) bindings[46];
        // invalidateAll() comes last so that every view field executeBindings() touches is assigned before the full-rebind
        // bit is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // this bit is part of every mask checked in executeBindings(), so everything gets rebound
            mDirtyFlags = 0x20L;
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
        if (38 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (40 == variableId) {
            setAddress((TheCommonlyUsedAddressPo) variable);
        } else if (39 == variableId) {
            setPayUiData((PayUiData) variable);
        } else if (37 == variableId) {
            setPayDetail((PayDetail) variable);
        } else if (36 == variableId) {
            setTimeAddressManager((TimeAddressMananger) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(android.view.View.OnClickListener onClickListener) {
        // The field is written before the lock is taken, so the executeBindings() that next takes the lock and
        // sees bit 0x2 also sees the new listener.
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        // The views do not change here; they change when executeBindings next runs and reads this
        // bit together with any others set meanwhile.
        super.requestRebind();
    }

    /**
     * The address object is not observed, so edits made inside it show only after setAddress is
     * called again or the binding is invalidated.
     */
    public void setAddress(TheCommonlyUsedAddressPo address) {
        this.mAddress = address;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Unlike the other setters this one subscribes to the object, so a change it later reports
     * sets bit 0x1 through onFieldChange without another setter call.
     */
    public void setPayUiData(PayUiData payUiData) {
        // Uses slot 0, the same local field id that onFieldChange(int, Object, int) hands to
        // onPayUiDataChanged.
        updateRegistration(0, payUiData);
        this.mPayUiData = payUiData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * PayDetail is not observed; call this again after changing the object so its three texts are
     * re-read.
     */
    public void setPayDetail(PayDetail payDetail) {
        this.mPayDetail = payDetail;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Not observed; call again after the time or address state inside it changes, or the two
     * address layouts keep their old visibility.
     */
    public void setTimeAddressManager(TimeAddressMananger timeAddressManager) {
        this.mTimeAddressManager = timeAddressManager;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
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
     * Only field id 0 marks bit 0x1; a notification carrying any other field id returns false and
     * leaves the views as they are.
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
        // The variables are read once into locals after the lock is released, so every group in
        // this pass uses the same values.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String addressReceiverPhone = null;
        java.lang.String addressAddressDetail = null;
        java.lang.String addressReceiverName = null;
        TheCommonlyUsedAddressPo address = mAddress;
        PayUiData paiUiData = mPayUiData;
        int payUiDataDues = 0;
        int payUiDataLogisticsPrice = 0;
        int payUiDataPayicon = 0;
        java.lang.String payUiDataObtainLogistice = null;
        java.lang.String stringPayUiDataChangPriceByVoucher = null;
        java.lang.String stringPayUiDataChangPriceByVoucherExplain = null;
        java.lang.String payUiDataObtainDuesPay = null;
        java.lang.String payUiDataChangBalance = null;
        java.lang.String payUiDataObtainDues = null;
        java.lang.String stringPayUiDataPayName = null;
        java.lang.String stringPayUiDataObtainGoodsPrice = null;
        int logisticsLayoutVisibility = 0;
        int duesLayoutVisibility = 0;
        PayDetail payDetail = mPayDetail;
        java.lang.String stringPayDetailObtainDuodou = null;
        java.lang.String payDetailObtainVocher = null;
        java.lang.String payDetailObtainBalance = null;
        TimeAddressMananger timeAddressManager = mTimeAddressManager;
        boolean timeAddressManagerHaveAddress = false;
        java.lang.String timeAddressManagerTime = null;
        int noAddressLayoutVisibility = 0;
        int addressLayoutVisibility = 0;
        if ((dirtyFlags & 0x24) != 0) {
            // A null address leaves the three strings null, and those nulls are then written to
            // the address texts.
            if (address != null) {
                addressReceiverPhone = address.getReceiverPhone();
                addressAddressDetail = address.obtianAddressDetail();
                addressReceiverName = address.getReceiverName();
            }
        }
        if ((dirtyFlags & 0x21) != 0) {
            // With a null PayUiData the counts stay 0 and the strings null, so the logistics and
            // dues layouts hide and their texts are written as null.
            if (paiUiData != null) {
                payUiDataDues = paiUiData.getDues();
                payUiDataObtainLogistice = paiUiData.obtainLogistice();
                stringPayUiDataChangPriceByVoucher = paiUiData.changPriceByVoucher();
                stringPayUiDataChangPriceByVoucherExplain = paiUiData.changPriceByVoucherExplain();
                payUiDataObtainDuesPay = paiUiData.obtainDuesPay();
                payUiDataChangBalance = paiUiData.changBalance();
                payUiDataObtainDues = paiUiData.obtainDues();
                payUiDataLogisticsPrice = paiUiData.getLogisticsPrice();
                stringPayUiDataPayName = paiUiData.payName();
                stringPayUiDataObtainGoodsPrice = paiUiData.obtainGoodsPrice();
                payUiDataPayicon = paiUiData.getPayicon();
            }
            if ((dirtyFlags & 0x21) != 0) {
                dirtyFlags |= payUiDataDues > 0 ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x21) != 0) {
                dirtyFlags |= payUiDataLogisticsPrice > 0 ? 0x800L : 0x400L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: a logistics price of 5 shows the layout, while
            // 0 or a negative value hides it; dues follow the same rule.
            logisticsLayoutVisibility = payUiDataLogisticsPrice > 0 ? 0 : 8;
            duesLayoutVisibility = payUiDataDues > 0 ? 0 : 8;
        }
        if ((dirtyFlags & 0x28) != 0) {
            if (payDetail != null) {
                stringPayDetailObtainDuodou = payDetail.obtainDuodou();
                payDetailObtainVocher = payDetail.obtainVocher();
                payDetailObtainBalance = payDetail.obtainBalance();
            }
        }
        if ((dirtyFlags & 0x30) != 0) {
            // A null manager counts as having no address: the no-address layout is shown, the
            // address layout hidden and the time text set to null.
            if (timeAddressManager != null) {
                timeAddressManagerTime = timeAddressManager.getTime();
                timeAddressManagerHaveAddress = timeAddressManager.isHaveAddress();
            }
            if ((dirtyFlags & 0x30) != 0) {
                dirtyFlags |= timeAddressManagerHaveAddress ? 0x80L | 0x200L : 0x40L | 0x100L;
            }
            // Exactly one of the two address layouts is visible at a time.
            noAddressLayoutVisibility = timeAddressManagerHaveAddress ? 8 : 0;
            addressLayoutVisibility = timeAddressManagerHaveAddress ? 0 : 8;
        }
        // Runs on a listener change or a full rebind; a null listener is installed on all nine
        // views just as a real one is.
        if ((dirtyFlags & 0x22) != 0) {
            this.noAddressLayout.setOnClickListener(onClickListener);
            this.addressLayout.setOnClickListener(onClickListener);
            this.timeSelectLayout.setOnClickListener(onClickListener);
            this.actionText.setOnClickListener(onClickListener);
            this.submitButton.setOnClickListener(onClickListener);
            this.duodouLayout.setOnClickListener(onClickListener);
            this.couponLayout.setOnClickListener(onClickListener);
            this.duesLayout.setOnClickListener(onClickListener);
            this.payTypeLayout.setOnClickListener(onClickListener);
        }
        // The time text is written with the manager's group, not the address group, so setAddress
        // alone never refreshes it.
        if ((dirtyFlags & 0x30) != 0) {
            this.noAddressLayout.setVisibility(noAddressLayoutVisibility);
            this.addressLayout.setVisibility(addressLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeAddressManagerTime);
        }
        if ((dirtyFlags & 0x24) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressDetailText, addressAddressDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiverNameText, addressReceiverName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiverPhoneText, addressReceiverPhone);
        }
        if ((dirtyFlags & 0x28) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, payDetailObtainBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.duodouText, stringPayDetailObtainDuodou);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponText, payDetailObtainVocher);
        }
        // duesLayout is touched by two groups, its listener under 0x22 and its visibility here
        // under 0x21. logisticsText and logisticsFeeText both show obtainLogistice(), and a null
        // PayUiData passes 0 to ImageLoader.setImageRes.
        if ((dirtyFlags & 0x21) != 0) {
            this.logisticsLayout.setVisibility(logisticsLayoutVisibility);
            ImageLoader.setImageRes(this.payIcon, payUiDataPayicon);
            this.duesLayout.setVisibility(duesLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payNameText, stringPayUiDataPayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsText, payUiDataObtainLogistice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceText, stringPayUiDataObtainGoodsPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsFeeText, payUiDataObtainLogistice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceChangeText, payUiDataChangBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.voucherPriceText, stringPayUiDataChangPriceByVoucher);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.duesText, payUiDataObtainDues);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.duesPayText, payUiDataObtainDuesPay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponLabelText, stringPayUiDataChangPriceByVoucherExplain);
        }
    }

    /**
     * Accepts only a root whose tag equals this layout's tag string; any other tag, null included,
     * throws with the tag in the message before any view is mapped.
     */
    public static ActivityOrderPayCreateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_pay_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderPayCreateBinding(bindingComponent, view);
    }
}
