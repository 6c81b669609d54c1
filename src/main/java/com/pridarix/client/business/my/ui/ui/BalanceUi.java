/*
 * View contract for a balance screen that receives a title, a balance string, and separate lists
 * of BalanceDetailPo and DuodouPo entries.
 */
package com.pridarix.client.business.my.ui.ui;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.my.BalanceDetailPo;
import com.pridarix.client.bean.my.DuodouPo;

import java.util.List;

public interface BalanceUi extends BaseView {

    void resetTitle(CharSequence title);

    void balanceView(String balance);

    void balanceVoList(List<BalanceDetailPo> balanceDetailPoList);

    void duodouVoList(List<DuodouPo> duodouPoList);
}
