/*
 * Holds an order's pay detail, with the user's available duodou and balance, and a PayUiData built
 * from that order. payComputer works out how much of the amount owed is covered, first by duodou
 * and then by balance, and leaves the rest as dues. It writes the results into the one shared
 * PayUiData, reports them through the callback and returns that same object. The class is
 * Parcelable, so both parts can be passed between components.
 */
package com.pridarix.client.business.pay.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.bean.order.ShopplistBean;

public class ComputerPayDetail implements Parcelable {
    public static final Creator<ComputerPayDetail> CREATOR = new Creator<ComputerPayDetail>() {
        public ComputerPayDetail createFromParcel(Parcel in) {
            return new ComputerPayDetail(in);
        }

        public ComputerPayDetail[] newArray(int size) {
            return new ComputerPayDetail[size];
        }
    };
    private PayDetail mPayDetail;
    private PayUiData mPayUiData;

    /**
     * orderInfo must be non-null; the goods price is the shopping list's total money, or 0 when
     * the order has no shopping list.
     */
    public ComputerPayDetail(Order orderInfo, PayDetail payDetail) {
        this.mPayDetail = payDetail;
        this.mPayUiData = new PayUiData();
        this.mPayUiData.setOrder(orderInfo);
        this.mPayUiData.setLogisticsPrice(orderInfo.getDeliveryFee());
        ShopplistBean shoplist = orderInfo.getShopplist();
        int goodsSum = 0;
        if (shoplist != null) {
            goodsSum = shoplist.getTotalMoney();
        }
        this.mPayUiData.setGoodsPrice(goodsSum);
    }

    public PayDetail getPayDetail() {
        return this.mPayDetail;
    }

    public PayUiData getPayUiData() {
        return this.mPayUiData;
    }

    /**
     * Deductions run in a fixed order, and each one takes the smaller of what is still owed and
     * what is available. For example, an ordinary order with 500 owed after the voucher, 200
     * duodou and 250 balance uses 200 duodou, leaving 300, then 250 balance, leaving 50 dues. The
     * callback is invoked synchronously before the method returns.
     */
    public PayUiData payComputer(boolean isDuoDou, boolean isBalance, PayCallResult callResult) {
        Integer duoduoDues;
        int balance;
        int totalPrices;
        // Pay state 3: only the outstanding spreads of the order are paid
        if (this.mPayUiData.getOrder().getPayState() == 3) {
            duoduoDues = this.mPayUiData.getOrder().getSpreads();
            // When duodou is not chosen or nothing is outstanding, no duodou is used.
            if (!isDuoDou || duoduoDues <= 0) {
                this.mPayUiData.setChangeDuoDou(0);
            } else if (duoduoDues >= this.mPayDetail.getDuodou()) {
                duoduoDues = duoduoDues - this.mPayDetail.getDuodou();
                this.mPayUiData.setChangeDuoDou(this.mPayDetail.getDuodou());
            } else {
                this.mPayUiData.setChangeDuoDou(duoduoDues);
                duoduoDues = 0;
            }
            if (isBalance && duoduoDues > 0) {
                balance = this.mPayDetail.getBalance();
                if (balance - duoduoDues >= 0) {
                    this.mPayUiData.setChangeBanlance(duoduoDues);
                    duoduoDues = 0;
                } else {
                    duoduoDues -= balance;
                    this.mPayUiData.setChangeBanlance(balance);
                }
            } else {
                this.mPayUiData.setChangeBanlance(0);
            }
            this.mPayUiData.setDues(duoduoDues);
            callResult.resultPayData(this.mPayUiData, this.mPayDetail);
        } else {
            // The hint lambda runs only when the voucher's threshold is not met; in that case no
            // voucher amount is deducted.
            totalPrices = VoucherComputer.computerTotalPricesCutVoucher(this.mPayUiData, msg -> callResult.showHint("该优惠券不能使用"));
            if (isDuoDou && totalPrices > 0) {
                if (totalPrices >= this.mPayDetail.getDuodou()) {
                    totalPrices -= this.mPayDetail.getDuodou();
                    this.mPayUiData.setChangeDuoDou(this.mPayDetail.getDuodou());
                } else {
                    this.mPayUiData.setChangeDuoDou(totalPrices);
                    totalPrices = 0;
                }
            } else {
                this.mPayUiData.setChangeDuoDou(0);
            }
            if (isBalance && totalPrices > 0) {
                balance = this.mPayDetail.getBalance();
                if (balance - totalPrices >= 0) {
                    this.mPayUiData.setChangeBanlance(totalPrices);
                    totalPrices = 0;
                } else {
                    totalPrices -= balance;
                    this.mPayUiData.setChangeBanlance(balance);
                }
            } else {
                this.mPayUiData.setChangeBanlance(0);
            }
            // A voucher larger than the total makes totalPrices negative. The duodou and balance
            // steps then use nothing because they need a positive amount, and dues are clamped to
            // 0 here.
            if (totalPrices >= 0) {
                this.mPayUiData.setDues(totalPrices);
            } else {
                this.mPayUiData.setDues(0);
            }
            callResult.resultPayData(this.mPayUiData, this.mPayDetail);
        }
        return this.mPayUiData;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order, pay detail then UI data, must match the read order in the Parcel
     * constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mPayDetail, flags);
        dest.writeParcelable(this.mPayUiData, flags);
    }

    protected ComputerPayDetail(Parcel in) {
        this.mPayDetail = in.readParcelable(PayDetail.class.getClassLoader());
        this.mPayUiData = in.readParcelable(PayUiData.class.getClassLoader());
    }

    /**
     * Receives the computed payment split and any voucher hint text for display.
     */
    public interface PayCallResult {
        void resultPayData(PayUiData payUiData, PayDetail payDetail);

        void showHint(String hint);
    }
}
