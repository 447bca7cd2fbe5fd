package com.example.skuo.yuezhan.module.payment;

import java.util.Map;

/**
 * The map that Alipay's PayTask.payV2 answers: resultStatus ("9000" paid, "8000" pending, other
 * codes failed), result and memo.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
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
