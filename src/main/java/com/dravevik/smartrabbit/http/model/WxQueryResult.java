/*
 * Five read-only strings with no logic. Callers compare the codes themselves, since nothing here
 * checks or converts them.
 */
package com.dravevik.smartrabbit.http.model;

/**
 * A WeChat order query's reply: call outcome, business outcome and trade state.
 */
public class WxQueryResult {

    private String returnCode;
    private String returnMsg;
    private String resultCode;
    private String tradeState;
    private String tradeStateDesc;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getTradeState() {
        return tradeState;
    }

    public String getTradeStateDesc() {
        return tradeStateDesc;
    }
}
