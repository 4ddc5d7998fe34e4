package com.dravevik.smartrabbit.http;

import a.ad;
import a.aj;

import c.c.k;
import c.c.l;
import c.c.o;
import c.c.q;
import c.c.r;

import com.dravevik.smartrabbit.http.model.ApiTicketResult;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.StringResult;
import com.dravevik.smartrabbit.http.model.UploadFileResult;
import com.dravevik.smartrabbit.http.model.User;
import com.dravevik.smartrabbit.http.model.WeChatPayResult;
import com.dravevik.smartrabbit.http.model.WechatInvoiceDetail;
import com.dravevik.smartrabbit.http.model.WxQueryResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method except uploadFile sends a JSON Content-Type header, so the HashMap passed as body
 * must hold only values that serialize to JSON. Paths are relative and take no leading slash.
 */
public interface ApiService {

    /**
     * 上传文件
     */
    @l
    @o(a = "file/upload")
    c.b_2<BaseDataResult<UploadFileResult>> uploadFile(
            @q(a = "description") aj
                    description,
            @q ad.b_2 file,
            @r Map<String, aj> photos
    );


    @k(a = "Content-Type: application/json")
    @o(a = "user/sendAuthCode")
    c.b_2<BaseDataResult<StringResult>> sendAuthCode(@c.c.a_2 HashMap<String, Object> body);

    @k(a = "Content-Type: application/json")
    @o(a = "user/loginByCode")
    c.b_2<BaseDataResult<User>> loginByCode(@c.c.a_2 HashMap<String, Object> body);

    @k(a = "Content-Type: application/json")
    @o(a = "wxPay/unifiedOrder")
    c.b_2<BaseDataResult<WeChatPayResult>> unifiedOrder(@c.c.a_2 HashMap<String, Object> body);


    @k(a = "Content-Type: application/json")
    @o(a = "wxPay/queryOrder")
    c.b_2<BaseDataResult<WxQueryResult>> queryOrder(@c.c.a_2 HashMap<String, Object> body);

    /**
     * Declared with a raw BaseDataResult, so the data in a print reply has no declared type and
     * callers must cast it themselves.
     */
    @k(a = "Content-Type: application/json")
    @o(a = "print/doc")
    c.b_2<BaseDataResult> printDoc(@c.c.a_2 HashMap<String, Object> body);

    @k(a = "Content-Type: application/json")
    @o(a = "price/unit")
    c.b_2<BaseDataResult<StringResult>> unitPrice(@c.c.a_2 HashMap<String, Object> body);


    @k(a = "Content-Type: application/json")
    @o(a = "weixin/getApiTicket")
    c.b_2<BaseDataResult<ApiTicketResult>> getApiTicket(@c.c.a_2 HashMap<String, Object> body);

    @k(a = "Content-Type: application/json")
    @o(a = "weixin/getInvoiceInfo")
    c.b_2<BaseDataResult<WechatInvoiceDetail>> getInvoiceInfo(@c.c.a_2 HashMap<String, Object> body);


    /**
     * Raw BaseDataResult as in printDoc, so any returned data is untyped.
     */
    @k(a = "Content-Type: application/json")
    @o(a = "weixin/print")
    c.b_2<BaseDataResult> printWeixin(@c.c.a_2 HashMap<String, Object> body);

}
