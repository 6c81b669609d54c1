/*
 * Connects the pay-info layout's views to five data objects and copies their values into those
 * views. The constructor takes view references from the slot array that mapBindings builds, then
 * asks for a full refresh. Each setter stores its value, marks its bit under the instance lock and
 * requests a rebind. Later the library calls executeBindings(), which snapshots and clears the
 * flags, reads each data object once and updates only the view groups whose mask meets the
 * snapshot. PayUiData is also registered as an observable, so a change inside it marks bit 1 again
 * through onFieldChange.
 */
package com.pridarix.client.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.bean.shoppingcar.TimeAddressMananger;

/**
 * Binds the pay-info screen to five variables. Each setter owns one dirty bit: payUiData 1,
 * clickListener 2, address 4, payDetail 8, timeAddress 16. Bit 32 is the full-refresh bit, so
 * every mask in executeBindings() is 32 plus one setter bit.
 */
public class ActivityPayInfoBinding extends android.databinding.ViewDataBinding {
    /**
     * Passed to mapBindings as null, so this screen creates no child bindings for included
     * layouts.
     */
    private static final IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots 18 to 34 of the bindings array and is filled by the static
     * block at the end of the class. Slots 0 to 17 are the tagged views whose tag the constructor
     * clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final RelativeLayout addressLayout;
    public final RelativeLayout emptyAddressLayout;
    public final TextView addressDetailText;
    public final Toolbar toolbar;
    public final TextView timeText;
    public final RelativeLayout deliveryLayout;
    public final TextView receiverNameText;
    public final Button submitButton;
    public final TextView receiverPhoneText;
    public final EditText remarkEdit;
    public final RecyclerView goodsList;
    public final ImageView logisticsArrow;
    public final ImageView voucherArrow;
    public final ImageView payArrow;
    public final ImageView couponArrow;
    public final ImageView addressIcon;
    public final ImageView phoneIcon;
    public final ImageView nameIcon;
    public final RelativeLayout orderLayout;
    public final TextView logisticsText;
    public final TextView priceLabel;
    public final TextView goodsPriceText;
    public final TextView dueLabel;
    public final TextView logisticsValue;
    public final TextView voucherLabel;
    public final TextView voucherPriceText;
    public final TextView totalLabel;
    public final TextView duesText;
    public final TextView goodsLabel;
    public final TextView voucherExplainText;
    public final TextView payLabel;
    public final TextView voucherText;
    public final TextView remarkLabel;
    private final LinearLayout rootLayout;
    private final RelativeLayout priceLayout;
    /**
     * Each data field may be null. executeBindings() then leaves that group's strings null and its
     * numbers 0, and those defaults still reach the views.
     */
    private TheCommonlyUsedAddressPo address;
    private PayUiData payUiData;
    private PayDetail payDetail;
    private TimeAddressMananger timeAddress;
    /**
     * invalidateAll() at the end of the constructor overwrites this with 32, so the -1 start value never
     * outlives construction.
     */
    private long dirtyFlags = -1;
    /**
     * One listener shared by five clickable views. It is stored under bit 2 and applied in the
     * mask-34 block of executeBindings().
     */
    private View.OnClickListener clickListener;

    public ActivityPayInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots this binding can register. One slot,
        // local id 0, is used by setPayUiData.
        super(bindingComponent, root, 1);
        // Returns 35 slots indexed exactly as the casts below expect. A layout change that moves a
        // view to a different slot breaks the matching cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, includes, viewIdMap);
        this.addressLayout = (RelativeLayout) bindings[5];
        // Only views found through a binding tag get setTag(null). Id-mapped views such as the
        // toolbar at slot 18 keep their tag as it is.
        this.addressLayout.setTag(null);
        this.emptyAddressLayout = (RelativeLayout) bindings[1];
        this.emptyAddressLayout.setTag(null);
        this.addressDetailText = (TextView) bindings[4];
        this.addressDetailText.setTag(null);
        this.toolbar = (Toolbar) bindings[18];
        this.timeText = (TextView) bindings[7];
        this.timeText.setTag(null);
        this.deliveryLayout = (RelativeLayout) bindings[6];
        this.deliveryLayout.setTag(null);
        this.receiverNameText = (TextView) bindings[2];
        this.receiverNameText.setTag(null);
        this.submitButton = (Button) bindings[17];
        this.submitButton.setTag(null);
        this.receiverPhoneText = (TextView) bindings[3];
        this.receiverPhoneText.setTag(null);
        this.remarkEdit = (EditText) bindings[34];
        this.goodsList = (RecyclerView) bindings[26];
        this.logisticsArrow = (ImageView) bindings[28];
        this.voucherArrow = (ImageView) bindings[22];
        this.payArrow = (ImageView) bindings[24];
        this.couponArrow = (ImageView) bindings[25];
        this.addressIcon = (ImageView) bindings[19];
        this.phoneIcon = (ImageView) bindings[20];
        this.nameIcon = (ImageView) bindings[21];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLayout = (RelativeLayout) bindings[11];
        this.priceLayout.setTag(null);
        this.orderLayout = (RelativeLayout) bindings[8];
        this.orderLayout.setTag(null);
        this.logisticsText = (TextView) bindings[12];
        this.logisticsText.setTag(null);
        this.priceLabel = (TextView) bindings[30];
        this.goodsPriceText = (TextView) bindings[13];
        this.goodsPriceText.setTag(null);
        this.dueLabel = (TextView) bindings[31];
        this.logisticsValue = (TextView) bindings[14];
        this.logisticsValue.setTag(null);
        this.voucherLabel = (TextView) bindings[32];
        this.voucherPriceText = (TextView) bindings[15];
        this.voucherPriceText.setTag(null);
        this.totalLabel = (TextView) bindings[33];
        this.duesText = (TextView) bindings[16];
        this.duesText.setTag(null);
        this.goodsLabel = (TextView) bindings[23];
        this.voucherExplainText = (TextView) bindings[10];
        this.voucherExplainText.setTag(null);
        this.payLabel = (TextView) bindings[27];
        this.voucherText = (TextView) bindings[9];
        this.voucherText.setTag(null);
        this.remarkLabel = (TextView) bindings[29];
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Runs last, after every final view field is assigned, because the full refresh it
        // requests leads to executeBindings(), which reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is assigned rather than ORed in, so bits left by earlier setters are replaced
        // by the full-refresh bit, which every mask in executeBindings() includes.
        synchronized (this) {
            // bit 32 marks every binding as dirty
            dirtyFlags = 32;
        }
        // requestRebind() asks the library to run executeBindings() later. Bits from several
        // setters called before that run pile up and are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, whether it is the full-refresh bit or a setter
            // bit not yet used.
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
            case 39:
                setPayUiData((PayUiData) value);
                break;
            case 40:
                setAddress((TheCommonlyUsedAddressPo) value);
                break;
            case 38:
                setClickListener((View.OnClickListener) value);
                break;
            case 37:
                setPayDetail((PayDetail) value);
                break;
            case 36:
                setTimeAddress((TimeAddressMananger) value);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Each setter stores its value before setting its bit under the lock, so a pass of executeBindings()
        // that sees the bit also sees the new value.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setAddress(TheCommonlyUsedAddressPo address) {
        this.address = address;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setPayUiData(PayUiData payUiData) {
        // Local field id 0 must stay in step with case 0 in onFieldChange(int, Object, int) below, which
        // routes that id to onPayUiDataChanged.
        updateRegistration(0, payUiData);
        this.payUiData = payUiData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setPayDetail(PayDetail payDetail) {
        this.payDetail = payDetail;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setTimeAddress(TimeAddressMananger timeAddress) {
        this.timeAddress = timeAddress;
        synchronized (this) {
            dirtyFlags |= 16;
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
     * Field id 0 is the library's id for a change to the whole object. It marks bit 1 and returns
     * true, which makes the library schedule a rebind. Any other field id returns false and
     * changes nothing.
     */
    private boolean onPayUiDataChanged(PayUiData payUiData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so every view group in this pass sees the same
        // object even if a setter replaces the field meanwhile.
        View.OnClickListener clickListener = this.clickListener;
        TheCommonlyUsedAddressPo address = this.address;
        PayUiData payUiData = this.payUiData;
        PayDetail payDetail = this.payDetail;
        TimeAddressMananger timeAddress = this.timeAddress;
        // These defaults are what the views receive when the source object is null. The texts are
        // set to null, and a logistics price of 0 hides priceLayout.
        String addressGetReceiverPhone = null;
        String addressObtianAddressDetail = null;
        String addressGetReceiverName = null;
        String payUiDataObtainLogistice = null;
        int payUiDataGetLogisticsPrice = 0;
        String payDetailObtainVocher = null;
        String payUiDataObtainDues = null;
        String payUiDataChangPriceByVoucherExplain = null;
        String payUiDataChangPriceByVoucher = null;
        String payUiDataObtainGoodsPrice = null;
        String timeAddressGetTime = null;
        boolean timeAddressHaveAddress = false;
        int logisticsGone = 0;
        int addressLayoutVisibility = 0;
        int emptyAddressLayoutVisibility = 0;
        // Mask 36 is 32 plus 4, so the address texts refresh on a full refresh or after
        // setAddress(). For example, a snapshot of 2 (listener only) skips this block.
        if ((36 & dirtyFlags) != 0) {
            if (address != null) {
                addressGetReceiverPhone = address.getReceiverPhone();
                addressObtianAddressDetail = address.obtianAddressDetail();
                addressGetReceiverName = address.getReceiverName();
            }
        }
        // Mask 33 is 32 plus 1, for the PayUiData group. All six values come from one object, so
        // they stay consistent with each other.
        if ((33 & dirtyFlags) != 0) {
            if (payUiData != null) {
                payUiDataObtainLogistice = payUiData.obtainLogistice();
                payUiDataChangPriceByVoucher = payUiData.changPriceByVoucher();
                payUiDataChangPriceByVoucherExplain = payUiData.changPriceByVoucherExplain();
                payUiDataObtainDues = payUiData.obtainDues();
                payUiDataGetLogisticsPrice = payUiData.getLogisticsPrice();
                payUiDataObtainGoodsPrice = payUiData.obtainGoodsPrice();
            }
            // Worked values: a logistics price of 5 gives 1 here and then View.VISIBLE. A price of
            // 0, a negative price or a null payUiData gives 0 and then View.GONE for priceLayout.
            logisticsGone = payUiDataGetLogisticsPrice > 0 ? 1 : 0;
            if ((33 & dirtyFlags) != 0) {
                if (logisticsGone != 0) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            logisticsGone = logisticsGone != 0 ? View.VISIBLE : View.GONE;
        }
        // Mask 40 is 32 plus 8, so voucherText depends only on payDetail and the full refresh.
        if ((40 & dirtyFlags) != 0) {
            if (payDetail != null) {
                payDetailObtainVocher = payDetail.obtainVocher();
            }
        }
        // Mask 48 is 32 plus 16, for the delivery time and the choice between the two address
        // layouts.
        if ((48 & dirtyFlags) != 0) {
            if (timeAddress != null) {
                timeAddressGetTime = timeAddress.getTime();
                timeAddressHaveAddress = timeAddress.isHaveAddress();
            }
            if ((48 & dirtyFlags) != 0) {
                if (timeAddressHaveAddress) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                }
            }
            // With isHaveAddress() true, addressLayout becomes GONE and emptyAddressLayout
            // VISIBLE. When timeAddress is null the flag stays false, so addressLayout is shown
            // and emptyAddressLayout hidden.
            addressLayoutVisibility = timeAddressHaveAddress ? View.GONE : View.VISIBLE;
            emptyAddressLayoutVisibility = timeAddressHaveAddress ? View.VISIBLE : View.GONE;
        }
        // Mask 34 is 32 plus 2. All five views get the same listener, so it must tell the clicks
        // apart itself, for example by view id.
        if ((34 & dirtyFlags) != 0) {
            this.addressLayout.setOnClickListener(clickListener);
            this.emptyAddressLayout.setOnClickListener(clickListener);
            this.deliveryLayout.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
            this.orderLayout.setOnClickListener(clickListener);
        }
        // The visibility values and the time text were worked out in the mask-48 block above. Both
        // blocks test the same mask, so values are never applied here without first being
        // computed.
        if ((48 & dirtyFlags) != 0) {
            this.addressLayout.setVisibility(addressLayoutVisibility);
            this.emptyAddressLayout.setVisibility(emptyAddressLayoutVisibility);
            TextViewBindingAdapter.setText(this.timeText, timeAddressGetTime);
        }
        if ((dirtyFlags & 36) != 0) {
            TextViewBindingAdapter.setText(this.addressDetailText, addressObtianAddressDetail);
            TextViewBindingAdapter.setText(this.receiverNameText, addressGetReceiverName);
            TextViewBindingAdapter.setText(this.receiverPhoneText, addressGetReceiverPhone);
        }
        // priceLayout visibility and the six price texts are written together from the same
        // PayUiData snapshot.
        if ((dirtyFlags & 33) != 0) {
            this.priceLayout.setVisibility(logisticsGone);
            TextViewBindingAdapter.setText(this.logisticsText, payUiDataObtainLogistice);
            TextViewBindingAdapter.setText(this.goodsPriceText, payUiDataObtainGoodsPrice);
            TextViewBindingAdapter.setText(this.logisticsValue, payUiDataObtainLogistice);
            TextViewBindingAdapter.setText(this.voucherPriceText, payUiDataChangPriceByVoucher);
            TextViewBindingAdapter.setText(this.duesText, payUiDataObtainDues);
            TextViewBindingAdapter.setText(this.voucherExplainText, payUiDataChangPriceByVoucherExplain);
        }
        if ((40 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.voucherText, payDetailObtainVocher);
        }
    }

    /**
     * Accepts only a root tagged with this layout's key. Any other tag, including null, throws
     * RuntimeException and binds nothing.
     */
    public static ActivityPayInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_pay_info_0".equals(view.getTag())) {
            return new ActivityPayInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Runs once at class load, before any constructor, so mapBindings always sees the full
        // map. Each id's slot must match its cast in the constructor, for example R.id.toolbar to
        // slot 18, which is read as a Toolbar.
        viewIdMap.put(R.id.toolbar, 18);
        viewIdMap.put(R.id.to_phone_image_view, 19);
        viewIdMap.put(R.id.phone_image_view, 20);
        viewIdMap.put(R.id.receiver_image_view, 21);
        viewIdMap.put(R.id.voucher_right_image_view, 22);
        viewIdMap.put(R.id.goods_label_text, 23);
        viewIdMap.put(R.id.order_right_image_view, 24);
        viewIdMap.put(R.id.address_right_image_view, 25);
        viewIdMap.put(R.id.goods_list, 26);
        viewIdMap.put(R.id.pay_label_text, 27);
        viewIdMap.put(R.id.logistics_right_image_view, 28);
        viewIdMap.put(R.id.remark_label_text, 29);
        viewIdMap.put(R.id.price_label_text, 30);
        viewIdMap.put(R.id.due_label_text, 31);
        viewIdMap.put(R.id.logistics_label, 32);
        viewIdMap.put(R.id.voucher_label_text, 33);
        viewIdMap.put(R.id.remark_edit, 34);
    }
}
