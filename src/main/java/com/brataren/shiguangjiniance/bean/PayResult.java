package com.brataren.shiguangjiniance.bean;

import java.util.Map;

/**
 * Alipay's payV2 result map. resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Copies the three known keys of the result map into fields.
     */
    public PayResult(Map<String, String> rawResult) {
        // A null map returns early instead of throwing, so every getter then returns null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
