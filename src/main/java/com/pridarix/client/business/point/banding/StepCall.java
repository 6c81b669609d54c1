/*
 * Callback that a step fragment uses to tell its host which step to show.
 */
package com.pridarix.client.business.point.banding;

public interface StepCall {
    /**
     * 切换步骤
     */
    void switchIndex(int index);
}
