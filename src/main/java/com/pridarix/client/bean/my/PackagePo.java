/*
 * Summary counts for a user's package: balance, duodou and voucher as ints, and the user id as a
 * string. The int fields default to 0, so an unset count cannot be told apart from a real zero.
 */
package com.pridarix.client.bean.my;

/**
 * @description 我的包的信息
 */
public class PackagePo {
    //余额
    private int balance;
    //多豆数
    private int duodou;
    private String userid;
    //优惠券数
    private int voucher;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getDuodou() {
        return duodou;
    }

    public void setDuodou(int duodou) {
        this.duodou = duodou;
    }

    public int getVoucher() {
        return voucher;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
