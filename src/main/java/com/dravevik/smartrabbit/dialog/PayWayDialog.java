/*
 * A payment-method picker, anchored to the bottom at full width, showing an amount and a confirm
 * button. onCreate loads the layout and then ButterKnife.bind fills fields and click listeners
 * through PayWayDialog_ViewBinding, so the bound views are null before onCreate. Method rows route
 * into onClick, which marks the chosen check image and records it in the static selectedWay. The
 * confirm button runs the caller's listener, which can read selectedWay.
 */
package com.dravevik.smartrabbit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;

import java.util.List;

public class PayWayDialog extends Dialog {
    /**
     * Shared by every instance and kept after dismissal. It indexes the checks order: 0 is the
     * wallet, 2 is wechat. It starts at 2, and onClick never sets 1.
     */
    public static int selectedWay = 2;

    @BindView(R.id.dialog_balance)
    TextView dialogBalance;
    @BindView(R.id.tv_pay_amount)
    TextView dialogPayAmountTips;
    @BindView(R.id.dialog_my_wallet)
    LinearLayout dialogMyWallet;
    @BindView(R.id.dialog_confirm_pay)
    TextView dialogConfirmPay;

    /**
     * This order fixes the indices used by selectPayWay and selectedWay: 0 wallet, 1 zhifubao, 2
     * wechat.
     */
    @BindViews({R.id.recharge_wallet_cb, R.id.recharge_zhifubao_cb, R.id.recharge_wechat_cb})
    List<ImageView> checks;
    private Context context;
    private String tipsFormat;

    private String amount;
    private View.OnClickListener clickListener;

    public PayWayDialog(Context context, int theme, String amount, View.OnClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.amount = amount;
        this.clickListener = clickListener;
        // Read once at construction and filled with amount in onCreate.
        tipsFormat = context.getString(R.string.format_amount_pay_tips);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);

        // Must follow setContentView: the binding looks the views up by id under the window's
        // decor view and throws if a required one is absent.
        ButterKnife.bind(this);

        Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);

        // A zero y offset keeps the window flush with the bottom edge set above, and the width
        // spans the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.y = 0;
        window.setAttributes(params);

        // Confirm taps skip onClick and go straight to the caller's listener.
        dialogConfirmPay.setOnClickListener(clickListener);
        dialogPayAmountTips.setText(String.format(tipsFormat, amount));

    }



    @OnClick({R.id.recharge_dialog_close, R.id.dialog_my_wallet, R.id.dialog_zhifubao, R.id
            .dialog_wechat})
    public void onClick(View view) {
        // Example: the wallet row calls selectPayWay(0). The zhifubao row only shows a toast and
        // leaves selectedWay unchanged.
        switch (view.getId()) {

            case R.id.recharge_dialog_close:
                dismiss();
                break;
            case R.id.dialog_my_wallet:
                selectPayWay(0);
                break;
            case R.id.dialog_zhifubao:
                ToastUtils.showShort("暂未开通");
                break;
            case R.id.dialog_wechat:
                selectPayWay(2);
                break;
        }
    }

    /**
     * The way value must be 0 to 2, otherwise checks.get throws. Example: way 2 sets indices 0 and
     * 1 to GONE, stores 2, then shows index 2.
     */
    private void selectPayWay(int way) {
        for (int i = 0; i < 3; i++) {
            if (i == way) continue;
            checks.get(i).setVisibility(View.GONE);
        }

        selectedWay = way;
        checks.get(way).setVisibility(View.VISIBLE);
    }
}
