/*
 * Two send paths. The fluent setters fill one PayReq, which send(Context) passes to the
 * application's IWXAPI. send(ApiTicketResult) builds a separate card-chooser request and leaves
 * that PayReq alone. Each setter returns this and create() returns it unchanged, so the setters
 * can be called in any order; both send methods return sendReq's result.
 */
package com.dravevik.smartrabbit.util.pay;

import android.content.Context;

import com.blankj.utilcode.util.EncryptUtils;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.http.model.ApiTicketResult;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Arrays;
import java.util.UUID;

/**
 * Builds WeChat requests and sends them through the app's IWXAPI: an app payment, or the invoice
 * card chooser signed with an api ticket.
 */
public class PayRequestBuilder {

    private final PayReq req = new PayReq();

    public PayRequestBuilder appId(String appId) {
        req.appId = appId;
        return this;
    }

    public PayRequestBuilder mchId(String mchId) {
        // WeChat's PayReq names the merchant id partnerId.
        req.partnerId = mchId;
        return this;
    }

    public PayRequestBuilder prepayId(String prepayId) {
        req.prepayId = prepayId;
        return this;
    }

    public PayRequestBuilder nonceStr(String nonceStr) {
        req.nonceStr = nonceStr;
        return this;
    }

    public PayRequestBuilder timestamp(String timestamp) {
        req.timeStamp = timestamp;
        return this;
    }

    public PayRequestBuilder packageValue(String packageValue) {
        req.packageValue = packageValue;
        return this;
    }

    public PayRequestBuilder sign(String sign) {
        req.sign = sign;
        return this;
    }

    public PayRequestBuilder create() {
        return this;
    }

    public boolean send(Context context) {
        return SmartRabbitApplication.getInstance().getWxApi().sendReq(req);
    }

    /**
     * cardSign is the SHA1 of the sorted values of ticket, app id, time stamp, nonce and card type.
     */
    public boolean send(ApiTicketResult ticket) {
        ChooseCardFromWXCardPackage.Req cardReq = new ChooseCardFromWXCardPackage.Req();
        cardReq.appId = "YOUR_WECHAT_APP_ID";
        cardReq.cardType = "INVOICE";
        // Seconds, not milliseconds: a clock of 1234567 ms gives "1234".
        cardReq.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // A random UUID with its hyphens removed gives a 32-character hex nonce.
        cardReq.nonceStr = UUID.randomUUID().toString().replace("-", "");
        cardReq.signType = "SHA1";
        String[] values = {ticket.getApiTicket(), cardReq.appId, cardReq.timeStamp, cardReq.nonceStr, cardReq.cardType};
        // Sorted by String.compareTo before joining, so the signature does not depend on the order
        // the values are listed in.
        Arrays.sort(values);
        StringBuilder joined = new StringBuilder();
        for (String value : values) {
            joined.append(value);
        }
        // The SHA1 digest of the joined string, as lower-case hex.
        cardReq.cardSign = EncryptUtils.encryptSHA1ToString(joined.toString()).toLowerCase();
        return SmartRabbitApplication.getInstance().getWxApi().sendReq(cardReq);
    }
}
