/*
 * Declares the Retrofit endpoints the app calls on its backend. Every method is a POST to a path
 * relative to the Retrofit base URL and returns a Call, which must be executed or enqueued before
 * any request is sent. Apart from the multipart upload and the bodyless device list, each method
 * sends a string-keyed map as its body under a JSON Content-Type header. Each reply is typed as a
 * BaseDataResult, with a payload type where one is declared. ResultCallback in this package judges
 * any BaseDataResult reply by its code, so it fits any of these calls.
 */
package com.dravevik.smartrabbit.http;

import com.dravevik.smartrabbit.http.model.ApiTicketResult;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.CheckResult;
import com.dravevik.smartrabbit.http.model.CreateOrderResult;
import com.dravevik.smartrabbit.http.model.DeviceResult;
import com.dravevik.smartrabbit.http.model.HistoryResult;
import com.dravevik.smartrabbit.http.model.OrderInfoResult;
import com.dravevik.smartrabbit.http.model.StringResult;
import com.dravevik.smartrabbit.http.model.UploadFileResult;
import com.dravevik.smartrabbit.http.model.User;
import com.dravevik.smartrabbit.http.model.WeChatPayResult;
import com.dravevik.smartrabbit.http.model.WechatInvoiceDetail;
import com.dravevik.smartrabbit.http.model.WxQueryResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit creates the implementation of this interface from its annotations, so a changed path
 * string changes the request URL with no compile-time check.
 */
public interface ApiService {

    /**
     * 上传文件
     */
    @Multipart
    @POST("file/upload")
    Call<BaseDataResult<UploadFileResult>> uploadFile(
            @Part("description") RequestBody
                    description,
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> photos
    );


    /**
     * The map's entries are written as the fields of the JSON object, and their keys are not
     * checked here against anything.
     */
    @Headers("Content-Type: application/json")
    @POST("user/sendAuthCode")
    Call<BaseDataResult<StringResult>> sendAuthCode(@Body HashMap<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("user/loginByCode")
    Call<BaseDataResult<User>> loginByCode(@Body HashMap<String, Object> body);

    /**
     * Typed payloads arrive inside BaseDataResult, so a caller should read one only after the
     * result's code counts as success, as ResultCallback checks.
     */
    @Headers("Content-Type: application/json")
    @POST("wxPay/unifiedOrder")
    Call<BaseDataResult<WeChatPayResult>> unifiedOrder(@Body HashMap<String, Object> body);


    @Headers("Content-Type: application/json")
    @POST("wxPay/queryOrder")
    Call<BaseDataResult<WxQueryResult>> queryOrder(@Body HashMap<String, Object> body);

    /**
     * This and the other methods declared with the raw BaseDataResult type get only the code and
     * message typed, and any payload is left untyped.
     */
    @Headers("Content-Type: application/json")
    @POST("print/doc")
    Call<BaseDataResult> printDoc(@Body HashMap<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("price/unit")
    Call<BaseDataResult<StringResult>> unitPrice(@Body HashMap<String, Object> body);


    @Headers("Content-Type: application/json")
    @POST("weixin/getApiTicket")
    Call<BaseDataResult<ApiTicketResult>> getApiTicket(@Body HashMap<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("weixin/getInvoiceInfo")
    Call<BaseDataResult<WechatInvoiceDetail>> getInvoiceInfo(@Body HashMap<String, Object> body);


    @Headers("Content-Type: application/json")
    @POST("weixin/print")
    Call<BaseDataResult> printWeixin(@Body HashMap<String, Object> body);

    /**
     * This is the only call with no parameters: it posts no body, although its header still
     * declares JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("device/list")
    Call<BaseDataResult<DeviceResult>> getDeviceList();

    /**
     * The device calls take HashMap<String, String>, so every value must be put in as a string,
     * unlike the Object-valued maps elsewhere.
     */
    @Headers("Content-Type: application/json")
    @POST("device/bind")
    Call<BaseDataResult> bindDevice(@Body HashMap<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("device/delete")
    Call<BaseDataResult> deleteDevice(@Body HashMap<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("device/check")
    Call<BaseDataResult> checkDevice(@Body HashMap<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("print/history")
    Call<BaseDataResult<HistoryResult>> getPrintHistory(@Body HashMap<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("print/check")
    Call<BaseDataResult> printCheckResult(@Body HashMap<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("check/createOrder")
    Call<BaseDataResult<CreateOrderResult>> createCheckOrder(@Body HashMap<String, Object> body);

    /**
     * getCheckResult and getCheckHistory share the CheckResult payload type, so a change to that
     * class affects both replies.
     */
    @Headers("Content-Type: application/json")
    @POST("check/result")
    Call<BaseDataResult<CheckResult>> getCheckResult(@Body HashMap<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("check/history")
    Call<BaseDataResult<CheckResult>> getCheckHistory(@Body HashMap<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("check/orderList")
    Call<BaseDataResult<OrderInfoResult>> getOrderList(@Body HashMap<String, Object> body);

    @Headers("Content-Type: application/json")
    @POST("check/cancelOrder")
    Call<BaseDataResult> cancelOrder(@Body HashMap<String, Object> body);

}
