/*
 * Receives WeChat payment callbacks. The intent from creation or relaunch goes to the WeChat API,
 * which calls onResp here. A successful payment posts a new AddressEntity on the default EventBus
 * to signal subscribers. A general failure shows a long toast with the error text, and a user
 * cancel shows a short toast. Other response types and other error codes only close the activity.
 */
package com.dravevik.smartrabbit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravevik.smartrabbit.entity.AddressEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Separate entry activity for WeChat pay responses. Like WXEntryActivity, it finishes after
 * every response.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this , "YOUR_WECHAT_APP_ID");
        // wxApi must be created here before onNewIntent, which reuses it.
        wxApi.handleIntent(getIntent() , WXPayEntryActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Updating the intent first keeps getIntent in step with the intent being handled.
        wxApi.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp baseResp) {
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The posted object is freshly built with no data set here, so subscribers act
                    // on its type.
                    EventBus.getDefault().post(new AddressEntity());
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.showLong("微信支付失败：（"+baseResp.errStr+"）");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showShort("用户取消");
                    break;
                // Any other error code produces no message before the activity finishes.
                default:
                    break;
            }
        }
        finish();
    }
}
