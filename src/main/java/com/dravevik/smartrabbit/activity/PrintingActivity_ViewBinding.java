/*
 * Fills PrintingActivity's fifteen view fields from views under a root and attaches a per-view
 * click listener to the eleven views in the activity's @OnClick list. unbind clears the activity
 * fields first, then removes each listener, then lets the base class release its own bindings. The
 * eleven View fields keep the clicked views reachable after the activity's fields are nulled.
 */
package com.dravevik.smartrabbit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class PrintingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Nulled at the start of unbind, so its being null marks an already-cleared binding.
     */
    private PrintingActivity target;
    /**
     * These references outlive the activity's fields in unbind, so the listeners can still be
     * removed afterwards.
     */
    private View viewFileName;
    private View viewPrintSize;
    private View viewPrintCount;
    private View viewPrintSide;
    private View viewPrintColor;
    private View viewPrintRange;
    private View viewPaperSetting;
    private View viewScrollView;
    private View viewPrintSummary;
    private View viewBtnPrint;
    private View viewBottom;

    public PrintingActivity_ViewBinding(PrintingActivity target, View source) {
        super(target, source);
        this.target = target;

        // One local is reused: each block finds the view, casts it into the activity field, keeps
        // it here and attaches its listener.
        View view;
        // findRequiredView fails when the id is missing; the description names the field and click
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName' and method 'onViewClicked'");
        // castView checks that the view is of the field's type before assigning it.
        target.mTvFileName = Utils.castView(view, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
        viewFileName = view;
        // Each listener gets this binding and the activity target.
        view.setOnClickListener(new PrintingFileNameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_print_size, "field 'mRlPrintSize' and method 'onViewClicked'");
        target.mRlPrintSize = Utils.castView(view, R.id.rl_print_size, "field 'mRlPrintSize'", RelativeLayout.class);
        viewPrintSize = view;
        view.setOnClickListener(new PrintingSizeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_print_count, "field 'mRlPrintCount' and method 'onViewClicked'");
        target.mRlPrintCount = Utils.castView(view, R.id.rl_print_count, "field 'mRlPrintCount'", RelativeLayout.class);
        viewPrintCount = view;
        view.setOnClickListener(new PrintingCountClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_print_side, "field 'mRlPrintSide' and method 'onViewClicked'");
        target.mRlPrintSide = Utils.castView(view, R.id.rl_print_side, "field 'mRlPrintSide'", RelativeLayout.class);
        viewPrintSide = view;
        view.setOnClickListener(new PrintingSideClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_print_color, "field 'mRlPrintColor' and method 'onViewClicked'");
        target.mRlPrintColor = Utils.castView(view, R.id.rl_print_color, "field 'mRlPrintColor'", RelativeLayout.class);
        viewPrintColor = view;
        view.setOnClickListener(new PrintingColorClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_print_range, "field 'mRlPrintRange' and method 'onViewClicked'");
        target.mRlPrintRange = Utils.castView(view, R.id.rl_print_range, "field 'mRlPrintRange'", RelativeLayout.class);
        viewPrintRange = view;
        view.setOnClickListener(new PrintingRangeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_paper_setting, "field 'mLlPaperSetting' and method 'onViewClicked'");
        target.mLlPaperSetting = Utils.castView(view, R.id.ll_paper_setting, "field 'mLlPaperSetting'", LinearLayout.class);
        viewPaperSetting = view;
        view.setOnClickListener(new PrintingPaperSettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.scrollView, "field 'mScrollView' and method 'onViewClicked'");
        target.mScrollView = Utils.castView(view, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        viewScrollView = view;
        view.setOnClickListener(new PrintingScrollViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_print_summary, "field 'mTvPrintSummary' and method 'onViewClicked'");
        target.mTvPrintSummary = Utils.castView(view, R.id.tv_print_summary, "field 'mTvPrintSummary'", TextView.class);
        viewPrintSummary = view;
        view.setOnClickListener(new PrintingSummaryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint' and method 'onViewClicked'");
        target.mBtnPrint = Utils.castView(view, R.id.btn_print, "field 'mBtnPrint'", Button.class);
        viewBtnPrint = view;
        view.setOnClickListener(new PrintingButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onViewClicked'");
        target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        viewBottom = view;
        view.setOnClickListener(new PrintingBottomClickListener(this, target));
        // These four views have no click handling, so finding and casting happen in one call.
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
        target.mTvPaperSize = Utils.findRequiredViewAsType(source, R.id.tv_paper_size, "field 'mTvPaperSize'", TextView.class);
        target.mTvPaperCount = Utils.findRequiredViewAsType(source, R.id.tv_paper_count, "field 'mTvPaperCount'", TextView.class);
        target.mTvTerminalNo = Utils.findRequiredViewAsType(source, R.id.tv_terminal_no, "field 'mTvTerminalNo'", TextView.class);
    }

    @Override
    public void unbind() {
        PrintingActivity target = this.target;
        // A second unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Activity fields are cleared first, while the kept View references are still usable
        // below.
        target.mTvFileName = null;
        target.mRlPrintSize = null;
        target.mRlPrintCount = null;
        target.mRlPrintSide = null;
        target.mRlPrintColor = null;
        target.mRlPrintRange = null;
        target.mLlPaperSetting = null;
        target.mScrollView = null;
        target.mTvPrintSummary = null;
        target.mBtnPrint = null;
        target.mRlBottom = null;
        target.mEtCount = null;
        target.mTvPaperSize = null;
        target.mTvPaperCount = null;
        target.mTvTerminalNo = null;

        // Replacing each listener with null lets go of the listener objects that hold the
        // activity.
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
        viewPrintRange.setOnClickListener(null);
        viewPrintRange = null;
        viewPaperSetting.setOnClickListener(null);
        viewPaperSetting = null;
        viewScrollView.setOnClickListener(null);
        viewScrollView = null;
        viewPrintSummary.setOnClickListener(null);
        viewPrintSummary = null;
        viewBtnPrint.setOnClickListener(null);
        viewBtnPrint = null;
        viewBottom.setOnClickListener(null);
        viewBottom = null;

        // The base class releases its bindings last, after this class's fields and listeners.
        super.unbind();
    }
}
