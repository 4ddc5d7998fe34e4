/*
 * Receives WeChat callbacks. Each incoming intent, the first at creation and later ones on
 * relaunch, goes to the WeChat API, which calls back onReq or onResp on this activity. A
 * successful card-chooser response has its card list JSON parsed into WechatCard objects. That
 * list is posted on the default EventBus inside a WechatCardListEntity for subscribers elsewhere.
 * Errors show as a short toast, and the activity finishes after any response.
 */
package com.dravevik.smartrabbit.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravevik.smartrabbit.entity.WechatCardListEntity;
import com.dravevik.smartrabbit.http.model.WechatCard;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this , "YOUR_WECHAT_APP_ID");
        // handleIntent dispatches into onReq or onResp; wxApi must exist before onNewIntent runs,
        // since that method reuses it.
        wxApi.handleIntent(getIntent() , WXEntryActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent rather than the one that
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent,this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only the card chooser's response is handled, and the cast below assumes every such response is a
        // ChooseCardFromWXCardPackage.Resp.
        if(baseResp.getType() == ConstantsAPI.COMMAND_CHOOSE_CARD_FROM_EX_CARD_PACKAGE ) {
            if(baseResp.errCode != BaseResp.ErrCode.ERR_OK ) {
                // The toast joins the message and code, for example errStr "failed" with code -1
                // reads "failed:-1".
                ToastUtils.showShort(baseResp.errStr + ":" + baseResp.errCode);
            } else {
                ChooseCardFromWXCardPackage.Resp response = (ChooseCardFromWXCardPackage.Resp) baseResp;
                // With no card list nothing is posted, but the activity still finishes below.
                if(response.cardItemList != null) {
                    ArrayList<WechatCard> chosenList = parseList(response.cardItemList , WechatCard.class);
                    WechatCardListEntity cardListEvent = new WechatCardListEntity();
                    cardListEvent.wechatCards = chosenList;
                    EventBus.getDefault().post(cardListEvent);
                }
            }
        }
        // Runs for every response type, so the activity does not stay open after a callback is
        // delivered.
        this.finish();
    }

    /**
     * Two passes: the JSON is first read as a list of JsonObject elements using the type from
     * CardListTypeToken, then each element is turned into clzz. Input order is kept.
     */
    public static  <T>  ArrayList<T> parseList(String json , Class<T> clzz) {

        Type type =  new CardListTypeToken().getType();
        Gson gson = new Gson();
        ArrayList<JsonObject> list = gson.fromJson(json , type);
        ArrayList<T> datas = new ArrayList<T>();
        for(JsonObject object : list) {
            // Gson maps each object onto clzz by field name, ignoring JSON keys that have no
            // matching field; an input of [] gives an empty list.
            datas.add(new Gson().fromJson(object , clzz));
        }
        return datas;
    }

    @Override
    public void onReq(BaseReq baseReq) {}
}
