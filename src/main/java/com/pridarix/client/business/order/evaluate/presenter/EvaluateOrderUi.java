/*
 * Callback the evaluation presenter invokes from onSuccess once the evaluation request succeeds.
 */
package com.pridarix.client.business.order.evaluate.presenter;

public interface EvaluateOrderUi {

    void evaluateOrderSuccess();
}
