/*
 * Presenter contract: init with saved Bundle and balanceOrDuodou, then destroy.
 */
package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

public interface BalanceBasePresenter {

    public void init(Bundle data,String balanceOrDuodou);

    public void destroy();
}
