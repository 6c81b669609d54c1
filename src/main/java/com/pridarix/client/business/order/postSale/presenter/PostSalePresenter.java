/*
 * Drives the after-sale and feedback screens. init builds the Retrofit services and loads goods
 * types plus one of two reason lists. uploadPicture sends the chosen images and keeps their
 * returned paths in mOssPaths. submit or submitFeedback joins those paths and the chosen reasons
 * into comma-separated query values for the matching POST. Call init first, because it alone
 * assigns mPostSaleApi, and call uploadPicture before either submit, because it alone creates
 * mOssPaths. Every result goes back through PostSaleUi callbacks.
 */
package com.pridarix.client.business.order.postSale.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.business.my.presenter.BalanceBasePresenter;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.order.postSale.model.PostSaleApi;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.BatchTask;
import com.pridarix.client.photo.ImageUploader;
import com.google.gson.Gson;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;
import java.util.Map;

/**
 * 客服操作请求逻辑
 */

@SuppressWarnings("ALL")
public class PostSalePresenter implements BalanceBasePresenter{

    private HttpWallet httpWallet;
    private PostSaleApi mPostSaleApi;
    PostSaleUi mPostSaleUi;
    /**
     * Uploaded paths are keyed by position and kept across uploadPicture calls, so both submit
     * methods read every stored path and skip empty ones.
     */
    SparseArray<String> mOssPaths;
    private LifecycleProvider mLifecycleProvider;

    public PostSalePresenter(LifecycleProvider lifecycleProvider, PostSaleUi postSaleUi){
        this.mLifecycleProvider=lifecycleProvider;
        this.mPostSaleUi=postSaleUi;
    }

    /**
     * 获取反馈理由列表
     * @param bundle
     */
    @Override
    public void init(Bundle bundle,String type) {
        mPostSaleApi= RetrofitClient.createService("https://mapi.example:8091/mapi/v1/", PostSaleApi.class);
        httpWallet = RetrofitClient.createService("https://mapi.example:8091/mapi/v1/", HttpWallet.class);
        // Loads goods types for the current city into the view's spinner. Only success is handled
        // here.
        httpWallet.formSKU(CurrentCity.getCurrentCity().getId_city())
                .compose(mPostSaleUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<List<GoodsType>>() {
                    @Override
                    public void onSuccess(List<GoodsType> list) {
                        mPostSaleUi.SpinnerPo(list);
                    }
                });
        // Type "0" loads post-sale reasons into onReasonLoad. Any other value, null included,
        // loads feedback reasons into onReasonSLoad.
        if ("0".equals(type)) {
            mPostSaleApi.getReasonList()
                    .compose(RequestTransformers.defaultTransformer())
                    .compose(mLifecycleProvider.bindToLifecycle())
                    .subscribe(response -> mPostSaleUi.onReasonLoad((List) ((RootResponse) response).getResult()));
        }else{
            mPostSaleApi.getReasonsList()
                    .compose(RequestTransformers.defaultTransformer())
                    .compose(mLifecycleProvider.bindToLifecycle())
                    .subscribe(response -> mPostSaleUi.onReasonSLoad((List) ((RootResponse) response).getResult()));
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * 图片上传
     * @param paths
     */
    public void uploadPicture(String[] paths){
        // The capacity comes from the first batch only, and later batches reuse the same array.
        if(mOssPaths==null){
            mOssPaths =new SparseArray<>(paths.length);
        }
        // An empty selection at once reports zero uploads and an empty failure list, without
        // calling setEnabled.
        if(paths.length ==0){
            int[] ints=new int[0];
            mPostSaleUi.onFinishUploadPicture(0,ints);
        }else {
            ImageUploader.uploadImages(paths, mOssPaths, new BatchTask() {
                @Override
                protected void finish(int[] failList) {
                    // mOssPaths.size() counts all stored entries, which can include ones kept from
                    // an earlier batch.
                    mPostSaleUi.onFinishUploadPicture(mOssPaths.size(), failList);
                    mPostSaleUi.setEnabled(true);
                }

                @Override
                protected void onNext(int i, String path) {
                    // Passes the callback's position, the current success count and the batch
                    // size.
                    mPostSaleUi.onPictureUploadProgressUpdate(i, countSuccess(), paths.length);
                }

                @Override
                protected void onError(int i, String path) {
                    mPostSaleUi.setEnabled(true);
                }
            });
        }
    }


    /**
     *提交售后订单
     * @param order
     * @param reason
     * @param shoppingList
     */
    public void submit(Order order,List<String> reason,String remark,List<Map<String , String>> shoppingList){
        // Each reason gets a leading comma, so ["A","B"] becomes ",A,B" and substring(1) below
        // gives "A,B". At least one reason is needed, because substring(1) of an empty string
        // throws.
        StringBuilder reason_S = new StringBuilder();
        for(int i=0;i<reason.size();i++){
            reason_S.append(",").append(reason.get(i));
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins non-empty paths with trailing commas and then cuts the last comma. For example,
        // {0:"x",1:"",2:"y"} gives "x,y," and then "x,y".
        for (int i = 0; i < mOssPaths.size(); i++) {
            if(!TextUtils.isEmpty(mOssPaths.valueAt(i)))
                stringBuilder.append(mOssPaths.valueAt(i)).append(',');
        }
        if(stringBuilder.length()>0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        Gson gson =new Gson();
        String shopping_s =gson.toJson(shoppingList);
        // An empty remark is sent as the placeholder 无, and the shopping list goes as its Gson
        // JSON.
        mPostSaleApi.commitPostSale(order.getOrderno(), reason_S.toString().substring(1), order.getAddressid(),
                TextUtils.isEmpty(remark)? "无":remark,
                stringBuilder.toString(), shopping_s, order.getUserid(),"")
                .compose(RequestTransformers.defaultTransformer())
                .compose(mLifecycleProvider.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber<Order>() {
                    @Override
                    public void onSuccess(Order order) {
                        mPostSaleUi.onSubmitSuccess();
                    }

                    // A failed submit re-enables the form before handing the error to
                    // ResponseSubscriber.
                    @Override
                    public void onError(Throwable e) {
                        mPostSaleUi.setEnabled(true);
                        super.onError(e);
                    }
                });
    }

    /**
     * 提交反馈
     * @param itemCode
     * @param reason
     * @param remake
     */
    public void submitFeedback(Integer itemCode,List<String> reason,String remake){
        // Reasons get trailing commas instead, and the last one is cut only when present, so an
        // empty list sends an empty reason.
        StringBuilder reason_S= new StringBuilder();
        for(int i=0;i<reason.size();i++){
            reason_S.append(reason.get(i)).append(",");
        }
        if(reason_S.length()>0)
            reason_S.deleteCharAt(reason_S.length()-1);
        StringBuilder path= new StringBuilder();
        // With no stored paths the image value stays empty; otherwise paths are joined as in
        // submit.
        if(mOssPaths.size()==0){
            path.append("");
        }else{
            for(int i=0;i<mOssPaths.size();i++){
                if(!TextUtils.isEmpty(mOssPaths.valueAt(i)))
                    path.append(mOssPaths.valueAt(i)).append(",");
            }
            if(path.length()>0)
                path.deleteCharAt(path.length()-1);
        }
        mPostSaleApi.commitFeedback(itemCode,reason_S.toString(),remake,path.toString())
                .compose(mPostSaleUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    // Success reuses onSubmitSuccess, the same callback used by the after-sale
                    // submit.
                    @Override
                    public void onSuccess(Object o) {
                        mPostSaleUi.onSubmitSuccess();
                    }
                });

    }
}
