/*
 * Holds an id and a reason text; the id accessors convert between int and the boxed Integer field.
 */
package com.pridarix.client.bean.my;

public class ReasonPo {
    private Integer id;
    private String reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
