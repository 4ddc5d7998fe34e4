/*
 * Connects a PayWayDialog's fields and click handlers to the views under a source view when the
 * dialog calls ButterKnife.bind. The constructor looks each view up by id, casting where a field
 * needs a type. It gives the four clickable views debouncing listeners that forward to the
 * dialog's onClick. It keeps those four views so unbind can detach their listeners; unbind also
 * nulls the dialog's bound fields and may run only once.
 */
package com.dravevik.smartrabbit.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class PayWayDialog_ViewBinding implements Unbinder {
  private PayWayDialog target;

  private View walletView;

  private View closeView;

  private View zhifubaoView;

  private View wechatView;

  /**
   * The Utils lookups throw IllegalStateException when an id is missing or has the wrong type; the
   * description string is used in the message.
   */
  public PayWayDialog_ViewBinding(PayWayDialog target, View source) {
    this.target = target;

    target.dialogBalance = Utils.findRequiredViewAsType(source, R.id.dialog_balance, "field 'dialogBalance'", TextView.class);
    target.dialogPayAmountTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'dialogPayAmountTips'", TextView.class);
    View view;
    // The wallet row is both a field and a click source, so it is found once, then cast and given
    // a listener from the same View.
    view = Utils.findRequiredView(source, R.id.dialog_my_wallet, "field 'dialogMyWallet' and method 'onClick'");
    target.dialogMyWallet = Utils.castView(view, R.id.dialog_my_wallet, "field 'dialogMyWallet'", LinearLayout.class);
    walletView = view;
    view.setOnClickListener(new MyWalletClickListener(this,target));
    target.dialogConfirmPay = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_pay, "field 'dialogConfirmPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_dialog_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.dialog_zhifubao, "method 'onClick'");
    zhifubaoView = view;
    view.setOnClickListener(new ZhifubaoClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.dialog_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new WechatClickListener(this,target));
    // This list order must match selectPayWay's indices: wallet 0, zhifubao 1, wechat 2.
    target.checks = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.recharge_wallet_cb, "field 'checks'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.recharge_zhifubao_cb, "field 'checks'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.recharge_wechat_cb, "field 'checks'", ImageView.class));
  }

  @Override
  public void unbind() {
    PayWayDialog target = this.target;
    // A second call throws. The target is copied to a local before the field is cleared, so the
    // dialog's fields can still be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBalance = null;
    target.dialogPayAmountTips = null;
    target.dialogMyWallet = null;
    target.dialogConfirmPay = null;
    target.checks = null;

    walletView.setOnClickListener(null);
    walletView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
