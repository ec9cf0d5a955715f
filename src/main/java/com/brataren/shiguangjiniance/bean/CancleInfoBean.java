package com.brataren.shiguangjiniance.bean;

/**
 * The result of getCancelApplyInfo. status is "AUDITING" while a cancellation is pending; it is
 * never null, since callers switch on it.
 */
public class CancleInfoBean {
    private String status = "";
    private String applyTime;

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getApplyTime() {
        return applyTime;
    }
}
