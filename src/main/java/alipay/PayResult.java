/*
 * Copies resultStatus and memo out of the map that payV2 returned; a key the map lacks leaves its
 * getter returning null.
 */
package alipay;

import java.util.Map;

/**
 * Reads what PayTask.payV2 answered.
 */
public class PayResult {
    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
