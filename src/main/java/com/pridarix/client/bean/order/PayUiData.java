/*
 * Holds the amounts for a payment page (goods price, delivery fee, balance and duodou used, amount
 * still due) plus the chosen voucher and pay method, and turns them into display strings and a
 * pay_way map. Callers fill every amount through setters, and nothing here recomputes dues from
 * the others. setPayType keeps payicon in step with the method. Every field except order goes into
 * the Parcel.
 */
package com.pridarix.client.bean.order;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.pridarix.client.R;
import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.photo.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户支付页面数据
 */

public class PayUiData extends BaseObservable implements Parcelable {

    /**
     * Codes for payType; any value other than USE_ALI is named and iconed as WeChat.
     */
    public static final int USE_BALANCE    = -1;
    public static final int USE_WECHAT     = 0;
    public static final int USE_ALI        = 1;

    /**
     * Money fields are ints in hundredths of the displayed unit, as the 0.01 scaling below shows;
     * changeDuoDou is a plain count.
     */
    private int goodsPrice;     //商品的金额
    private int logisticsPrice; //快递费
    private int changeBanlance; //改变的余额，使用了多少余额抵消
    private int changeDuoDou;   //使用了多少多豆抵消
    private int dues;           //应该还需要付的金额


    private String orderNo;

    private DiscountPo discountPo;

    /**
     * Starts on WeChat, and payicon already holds the WeChat icon from its initializer, so the two
     * agree without a call to setPayType.
     */
    public PayUiData() {
        this.payType = USE_WECHAT;
    }

    public DiscountPo getDiscountPo() {
        return discountPo;
    }

    public void setDiscountPo(DiscountPo discountPo) {
        this.discountPo = discountPo;
    }

    /**
     * The order these amounts are for (VoucherComputer reads its goods). Not written to the Parcel.
     */
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }


    public String obtainLogistice(){

        // A fee of zero reads 免费; any other fee gets "+ " before the formatted price.
        return logisticsPrice == 0 ? "免费" : "+ " + DisplayUtils.formatPrice(logisticsPrice);
    }



    public String changBalance(){

        // For example, changeBanlance 1234 gives "- 12.34".
        return String.format("- %.2f" , changeBanlance * 0.01f);

    }

    public String changDuoDou(){

        return String.format("- %d", changeDuoDou);
    }

    public String changPriceByVoucher(){

        // No voucher gives 0. A discount of 0 or less means a fixed money amount off; otherwise
        // discount is the percent still paid. Example: discount 80 on goodsPrice 1000 gives
        // (100-80)*0.01*1000 = 200, shown as "- 2.00". The int cast drops any fraction.
        int price = discountPo == null ? 0
                : (discountPo.getDiscount() <= 0 ? discountPo.getMoney(): (int)((100 - discountPo.getDiscount() ) * 0.01 * goodsPrice));

        return String.format("- %.2f" , price * 0.01f);
    }

    public String changPriceByVoucherExplain(){

       return discountPo == null ? "" : discountPo.getName();

    }

    public String obtainDues(){

        return DisplayUtils.formatPrice(dues);
    }


    public String obtainGoodsPrice(){

         return  DisplayUtils.formatPrice(goodsPrice);
    }




    public String obtainDuesPay(){

        return String.format("还需要支付%1$s元",DisplayUtils.formatPrice(dues));
    }



    public Map<String , Object> getPayDetail(){
        HashMap<String , Object> map = new HashMap<>();

        // Maps payType and balance use to one code: Alipay gives 7 with balance or 6 without,
        // WeChat gives 2 or 0, and any other payType keeps 1. cardid is added only when a voucher
        // is set.
        int payWay = 1;

        if(payType == USE_ALI){

            payWay = changeBanlance > 0 ?  7 : 6;

        }else if (payType == USE_WECHAT){

            payWay = changeBanlance > 0 ? 2 : 0;

        }

        map.put("pay_way" , payWay);
        if(discountPo != null){
            map.put("cardid" , discountPo.getId());
        }
        map.put("duodou", changeDuoDou);

        return map;
    }

    public String getPayDetail_V2(){

        // Uses the same mapping as getPayDetail but returns a string, e.g. WeChat with
        // changeBanlance 0 gives "0".
        int payWay = 1;

        if(payType == USE_ALI){

            payWay = changeBanlance > 0 ?  7 : 6;

        }else if (payType == USE_WECHAT){

            payWay = changeBanlance > 0 ? 2 : 0;

        }

        return String.valueOf(payWay);
    }

    public String payName(){

        return payType == USE_ALI ? "支付宝支付" : "微信支付";
    }


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public int getTotalPrices (){

        return goodsPrice + logisticsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getLogisticsPrice() {
        return logisticsPrice;
    }

    public void setLogisticsPrice(int logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
    }

    public int getChangeBanlance() {
        return changeBanlance;
    }

    public void setChangeBanlance(int changeBanlance) {
        this.changeBanlance = changeBanlance;
    }

    public int getChangeDuoDou() {
        return changeDuoDou;
    }

    public void setChangeDuoDou(int changeDuoDou) {
        this.changeDuoDou = changeDuoDou;
    }

    private int payType;


    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
        // Keeps payicon matched to payType; the constructors set payType directly and rely on the
        // initializer or the Parcel for the icon.
        payicon = getPayIcon(payType);
    }

    private int getPayIcon(int payType) {
        return payType == USE_ALI ? R.mipmap.ic_pay_alipay : R.mipmap.ic_pay_wechatpay;
    }

    public int getDues() {
        return dues;
    }

    public void setDues(int dues) {
        this.dues = dues;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values in a fixed order that the Parcel constructor reads back the same way;
        // writeParcelable also handles a null discountPo.
        dest.writeInt(this.goodsPrice);
        dest.writeInt(this.logisticsPrice);
        dest.writeInt(this.changeBanlance);
        dest.writeInt(this.changeDuoDou);
        dest.writeInt(this.dues);
        dest.writeString(this.orderNo);
        dest.writeParcelable(this.discountPo, flags);
        dest.writeInt(this.payType);
        dest.writeInt(this.payicon);
    }

    protected PayUiData(Parcel in) {
        this.goodsPrice = in.readInt();
        this.logisticsPrice = in.readInt();
        this.changeBanlance = in.readInt();
        this.changeDuoDou = in.readInt();
        this.dues = in.readInt();
        this.orderNo = in.readString();
        // DiscountPo's class loader lets readParcelable find that class's CREATOR.
        this.discountPo = in.readParcelable(DiscountPo.class.getClassLoader());
        this.payType = in.readInt();
        // Takes the stored icon directly, replacing the initializer value, so the icon comes back
        // exactly as it was written.
        this.payicon = in.readInt();
    }

    public static final Creator<PayUiData> CREATOR = new Creator<PayUiData>() {
        @Override
        public PayUiData createFromParcel(Parcel source) {
            return new PayUiData(source);
        }

        @Override
        public PayUiData[] newArray(int size) {
            return new PayUiData[size];
        }
    };

    public int getPayicon() {
        return payicon;
    }

    public void setPayicon(int payicon) {
        this.payicon = payicon;
    }

    private int payicon = R.mipmap.ic_pay_wechatpay;
}
