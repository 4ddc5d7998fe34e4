// Stand-in for the sharing service's WeChat callback activity base (cn.sharesdk.wechat.utils.WechatHandlerActivity).
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
