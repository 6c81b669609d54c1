/*
 * Callbacks the presenter drives: reason lists by type, goods types for the spinner, upload
 * progress and completion, submit success, and turning the form on again.
 */
package com.pridarix.client.business.order.postSale.presenter;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.my.ReasonPo;

import java.util.List;

public interface PostSaleUi extends BaseView{
    void onReasonLoad(List<ReasonPo> reasonList);
    void onReasonSLoad(List<ReasonPo> reasonList);
    void onSubmitSuccess();
    void onFinishUploadPicture(final int size,int[] failPos);
    void onPictureUploadProgressUpdate(int success, int successcount, int all);
    void setEnabled(boolean enable);
    void SpinnerPo(List<GoodsType> reasonList);
}
