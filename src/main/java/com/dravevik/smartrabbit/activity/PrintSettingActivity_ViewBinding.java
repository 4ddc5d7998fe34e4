/*
 * Wires PrintSettingActivity's views for ButterKnife. The constructor looks up each view by
 * resource id in the source view and stores it in the activity's field with a checked cast. For
 * clickable views it also installs a listener object built with this binding and the activity, and
 * keeps the view in a private field here. The superclass constructor runs first with the same
 * target and source. unbind reverses the work only once: it nulls the activity fields, detaches
 * every listener and then calls the superclass's unbind, and any later call throws.
 */
package com.dravevik.smartrabbit.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class PrintSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by the first unbind call; a null value marks the bindings as
   * already cleared.
   */
  private PrintSettingActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can still reach it and
   * remove the listener after the activity's own fields are cleared; they are set only in the
   * constructor.
   */
  private View viewFileName;

  private View viewPrintSize;

  private View viewPrintCount;

  private View viewPrintSide;

  private View viewPrintColor;

  private View viewPaperSetting;

  private View viewScrollView;

  private View viewBtnPrint;

  private View viewBottom;

  private View viewScan;

  private View viewDevice;

  public PrintSettingActivity_ViewBinding(PrintSettingActivity target, View source) {
    // Lets the superclass bind its part first, with the same activity and root view, before this
    // class fills in the print-setting views.
    super(target, source);
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast into the activity field,
    // remembered in the matching private field and then given its listener.
    View view;
    // findRequiredView throws IllegalStateException naming the description text when the id is
    // absent from the layout, so a missing view fails here during binding rather than later as a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName' and method 'onViewClicked'");
    // castView checks the type too; a view with this id that is not a TextView makes binding fail
    // at once.
    target.mTvFileName = Utils.castView(view, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    viewFileName = view;
    // The listener is built with both this binding and the activity, so while it is attached it
    // keeps both reachable from the view.
    view.setOnClickListener(new FileNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_print_size, "field 'mRlPrintSize' and method 'onViewClicked'");
    target.mRlPrintSize = Utils.castView(view, R.id.rl_print_size, "field 'mRlPrintSize'", RelativeLayout.class);
    viewPrintSize = view;
    view.setOnClickListener(new PrintSizeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_print_count, "field 'mRlPrintCount' and method 'onViewClicked'");
    target.mRlPrintCount = Utils.castView(view, R.id.rl_print_count, "field 'mRlPrintCount'", RelativeLayout.class);
    viewPrintCount = view;
    view.setOnClickListener(new PrintCountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_print_side, "field 'mRlPrintSide' and method 'onViewClicked'");
    target.mRlPrintSide = Utils.castView(view, R.id.rl_print_side, "field 'mRlPrintSide'", RelativeLayout.class);
    viewPrintSide = view;
    view.setOnClickListener(new PrintSideClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_print_color, "field 'mRlPrintColor' and method 'onViewClicked'");
    target.mRlPrintColor = Utils.castView(view, R.id.rl_print_color, "field 'mRlPrintColor'", RelativeLayout.class);
    viewPrintColor = view;
    view.setOnClickListener(new PrintColorClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_paper_setting, "field 'mLlPaperSetting' and method 'onViewClicked'");
    target.mLlPaperSetting = Utils.castView(view, R.id.ll_paper_setting, "field 'mLlPaperSetting'", LinearLayout.class);
    viewPaperSetting = view;
    view.setOnClickListener(new PaperSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.scrollView, "field 'mScrollView' and method 'onViewClicked'");
    target.mScrollView = Utils.castView(view, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    viewScrollView = view;
    view.setOnClickListener(new ScrollViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint' and method 'onViewClicked'");
    target.mBtnPrint = Utils.castView(view, R.id.btn_print, "field 'mBtnPrint'", Button.class);
    viewBtnPrint = view;
    view.setOnClickListener(new PrintButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onViewClicked'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    viewBottom = view;
    view.setOnClickListener(new BottomBarClickListener(this, target));
    // Views that need only a field and no click handling are found and cast in one step, and no
    // private reference is kept here.
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mTvPaperSize = Utils.findRequiredViewAsType(source, R.id.tv_paper_size, "field 'mTvPaperSize'", TextView.class);
    target.mTvTerminalNo = Utils.findRequiredViewAsType(source, R.id.tv_terminal_number, "field 'mTvTerminalNo'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new ScanClickListener(this, target));
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'mTabLayout'", TabLayout.class);
    // This view gets a listener only; the activity has no field for it, so viewDevice is its only
    // reference and the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_device, "method 'onViewClicked'");
    viewDevice = view;
    view.setOnClickListener(new DeviceClickListener(this, target));
  }

  @Override
  public void unbind() {
    PrintSettingActivity target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on a repeat call even if a later step
    // here throws.
    this.target = null;

    target.mTvFileName = null;
    target.mRlPrintSize = null;
    target.mRlPrintCount = null;
    target.mRlPrintSide = null;
    target.mRlPrintColor = null;
    target.mLlPaperSetting = null;
    target.mScrollView = null;
    target.mBtnPrint = null;
    target.mRlBottom = null;
    target.mEtCount = null;
    target.mTvPaperSize = null;
    target.mTvTerminalNo = null;
    target.mTvState = null;
    target.mIvScan = null;
    target.mTabLayout = null;

    // Detaching the listeners drops the views' references to this binding and the activity, which
    // the listener objects were given in the constructor.
    viewFileName.setOnClickListener(null);
    viewFileName = null;
    viewPrintSize.setOnClickListener(null);
    viewPrintSize = null;
    viewPrintCount.setOnClickListener(null);
    viewPrintCount = null;
    viewPrintSide.setOnClickListener(null);
    viewPrintSide = null;
    viewPrintColor.setOnClickListener(null);
    viewPrintColor = null;
    viewPaperSetting.setOnClickListener(null);
    viewPaperSetting = null;
    viewScrollView.setOnClickListener(null);
    viewScrollView = null;
    viewBtnPrint.setOnClickListener(null);
    viewBtnPrint = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewDevice.setOnClickListener(null);
    viewDevice = null;

    // The superclass is unbound last, after this class has cleared everything it added.
    super.unbind();
  }
}
