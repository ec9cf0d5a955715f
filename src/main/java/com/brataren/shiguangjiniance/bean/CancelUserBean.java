/*
 * Read-only holder for an account-cancellation result's apply time and mobile; it has no setters.
 */
package com.brataren.shiguangjiniance.bean;

/**
 * The result of applyAccountCancel.
 */
public class CancelUserBean {
    private String applyTime;
    private String mobile;

    public String getApplyTime() {
        return applyTime;
    }

    public String getMobile() {
        return mobile;
    }
}
