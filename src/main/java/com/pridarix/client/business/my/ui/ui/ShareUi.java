/*
 * View contract with a single callback that receives SharePo data for sharing.
 */
package com.pridarix.client.business.my.ui.ui;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.my.SharePo;

public interface ShareUi extends BaseView {

    void share(SharePo sharePo);
}
