/*
 * Copies two entries from a payment result map; a null map or a missing key leaves the field null.
 */
package com.solvaro.taoyibao.utils;

import java.util.Map;

/**
 * 支付宝 payV2 返回结果：resultStatus（9000 为成功）、result
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
