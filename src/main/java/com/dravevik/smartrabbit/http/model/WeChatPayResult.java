/*
 * Read-only strings from the server. Six of them feed PayRequestBuilder's appId, mchId, prepayId,
 * nonceStr, timestamp and sign setters, with mchId ending up in PayReq.partnerId.
 */
package com.dravevik.smartrabbit.http.model;

/**
 * A unified order's reply: the fields of WeChat's pay request and the order number.
 */
public class WeChatPayResult {

    private String appId;
    private String mchId;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    private String sign;
    /**
     * Not part of the pay request; it identifies the order afterwards.
     */
    private String orderNo;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
