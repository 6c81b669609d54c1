/*
 * Declares the Retrofit endpoints for the account area: money balance and its detail, balance card
 * redemption, top-up rules, account deletion, top-up prepay info, the duodou balance and its
 * detail, package, vouchers, payment password and its SMS check, sharing, feedback types, active
 * cities and areas, store list, profile and saved addresses. Every method returns an RxJava
 * Observable wrapping a RootResponse, so a request is sent only when a caller subscribes. @Path
 * values replace the braced segment. @Query values are appended to the URL even on PUT, POST and
 * DELETE, because no method here declares a body.
 */
package com.pridarix.client.business.my.seriver;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.my.AreaPo;
import com.pridarix.client.bean.my.BalanceDetailPo;
import com.pridarix.client.bean.my.DiscountVo;
import com.pridarix.client.bean.my.DuodouPo;
import com.pridarix.client.bean.my.PridarixDor;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.my.PackagePo;
import com.pridarix.client.bean.my.PrepaidPhoneCardsPo;
import com.pridarix.client.bean.my.SharePo;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.PrePayInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 说明：余额多多
 */
public interface HttpWallet {

    //余额首页余额查询
    @GET("mine/balance")
    public Observable<RootResponse<String>> balanceSKU();

    //余额明细
    @GET("mine/balance/detail")
    public Observable<RootResponse<List<BalanceDetailPo>>> balanceDetailsSKU();


    //余额消费卡兑换
    @PUT("mine/balance/card")
    public Observable<RootResponse<Object>> activiteSKU(@Query("cardno") String cardno, @Query("password") String password);


    //余额餐卡
    @GET("mine/balance/rule")
    public Observable<RootResponse<List<PrepaidPhoneCardsPo>>> cardSKU();

    //余额热门充值
    @GET("mine/balance/rule")
    public Observable<RootResponse<List<PrepaidPhoneCardsPo>>> hotCardSKU();

    //注销
    @DELETE("mine/account")
    public Observable<RootResponse<Boolean>> cutSKU();


    /**
     * Sends the same PUT to mine/balance/prepayinfo as balanceWxPayInfo, since the method name
     * itself is never sent. The server learns the payment channel only from the pay_way value the
     * caller passes. money is an int query value, so no fractional amount can be sent.
     */
    @PUT("mine/balance/prepayinfo")
    public Observable<RootResponse<PrePayInfo>> balanceAliPayInfo(@Query("money") int money, @Query("pay_way") int payWay);

    /**
     * This is the same request as balanceAliPayInfo. Passing another pay_way here still returns
     * PrePayInfo for whatever channel that value selects.
     */
    @PUT("mine/balance/prepayinfo")
    public Observable<RootResponse<PrePayInfo>> balanceWxPayInfo(@Query("money") int money, @Query("pay_way") int payWay);


    //多多
    @GET("mine/duodou")
    public Observable<RootResponse<String>> duodouSKU();

    /**
     * Returns a single PackagePo rather than a list, unlike the detail endpoints around it. It
     * takes no parameters.
     */
    @GET("mine/package")
    public Observable<RootResponse<PackagePo>> balancePackage();

    //多多明细
    @GET("mine/duodou/detail")
    public Observable<RootResponse<List<DuodouPo>>> duodouDetailsSKU();


    //优惠券明细
    @GET("mine/voucher")
    public Observable<RootResponse<DiscountVo>> favorableSKU(@Query("orderid") String orderId);

    //提交优惠码
    @GET("mine/voucher")
    public Observable<RootResponse<Object>> favorbleSubmitSKU(@Query("code") String code);


    //获取验证码
    @GET("mine/passwd/authcode/{phone}")
    Observable<RootResponse<Object>> requestAuthCode(@Path("phone") String phone);

    //验证手机号
    @GET("mine/passwd/authcode/verification/{phone}")
    Observable<RootResponse<Object>> verification(@Path("phone") String phone, @Query("code") String code);

    //更新支付密码
    @PUT("mine/passwd")
    Observable<RootResponse<Object>> updatePayPwd(@Query("passwd") String pwd, @Query("oldpasswd") String oldpasswd);

    @PUT("mine/passwd")
    Observable<RootResponse<Object>> updatePayPwdForget(@Query("passwd") String passwd);

    /**
     * 是否开启独立支付密码
     */
    @GET("mine/passwd/nonsecret")
    Observable<RootResponse<Integer>> nonsecret();

    /**
     * 更新独立支付状态码
     *
     * @param flag 状态码
     */
    @PUT("mine/passwd/nonsecret")
    Observable<RootResponse<Integer>> updatenonsecret(@Query("flag") Integer flag);

    /**
     * 判断支付密码是否存在
     */
    @GET("mine/passwd/secret/state")
    Observable<RootResponse<String>> paypwdIsTrue();

    /**
     * 设置支付密码
     */
    @POST("mine/passwd/secret")
    Observable<RootResponse<Object>> subPayPwd(@Query("passwd") String passwd);

    /**
     * 验证支付密码
     */
    @GET("mine/passwd/secret")
    Observable<RootResponse<Object>> updateY(@Query("passwd") String passwd);


    /**
     * app分享
     */
    @GET("mine/sharing")
    Observable<RootResponse<SharePo>>  share();


    /**
     * 反馈类型
     */
    @GET("base/firsttype/{cityId}")
    Observable<RootResponse<List<GoodsType>>>  formSKU(@Path("cityId") String cityId);


    /**
     * 开业城市
     */
    @GET("base/activecity/list")
    Observable<RootResponse<List<City>>>  city();

    /**
     * 城区
     */
    @GET("base/activearea/list/{cityId}")
    Observable<RootResponse<List<AreaPo>>>  area(@Path("cityId") String cityId);

    /**
     * 个人信息
     */
    @GET("mine/userinfo")
    Observable<RootResponse<LoginDetail>>  myPersonalSKU();

    /**
     * 门店体验
     */
    @GET("base/offline/experience/store/{cityId}")
    Observable<RootResponse<List<PridarixDor>>>  doxiDor(@Path("cityId")  String  carId);

    /**
     * 修改个人信息
     */
    @PUT("mine/userinfo")
    Observable<RootResponse<Object>>  updatePersonalSKU(@Query("head_url") String head_url,@Query("nickname")  String nickname,@Query("age") String age,@Query("sex")  int sex);


    /**
     * 修改常用地址
     * @param addressid 地址id
     * @param receivername 姓名
     * @param receiverphone 电话
     * @param cityid 城市
     * @param areaid 区县
     * @param address 详细地址
     */
    @PUT("mine/address")
    Observable<RootResponse<Object>> updateAddress(@Query("addressid") Integer addressid,@Query("receivername") String receivername,@Query("receiverphone") String receiverphone,@Query("cityid") String cityid,@Query("areaid") String areaid,@Query("address") String address);

    /**
     * 添加常用地址
     * @param receivername 姓名
     * @param receiverphone 电话
     * @param cityid 城市
     * @param areaid 区县
     * @param address 详细地址
     */
    @POST("mine/address")
    Observable<RootResponse<TheCommonlyUsedAddressPo>> addAddress(@Query("receivername") String receivername,@Query("receiverphone") String receiverphone,@Query("cityid") String cityid,@Query("areaid") String areaid,@Query("address") String address);


    /**
     * 设置默认地址
     * @param addressid 地址id
     */
    @PUT("mine/address/default/{addressid}")
    Observable<RootResponse<Object>> defaultAddress(@Path("addressid") Integer addressid);

    /**
     * 删除地址
     * @param addressid 地址id
     */
    @DELETE("mine/address/{addressid}")
    Observable<RootResponse<Object>> deleAddress(@Path("addressid") Integer addressid);

    /**
     * 获取常用地址
     */
    @GET("mine/address")
    Observable<RootResponse<ArrayList<TheCommonlyUsedAddressPo>>> usedAddress();


}
