/*
 * Binds HomeFragment's views from an inflated layout. The constructor finds seven required views
 * by id, stores six of them into the fragment's fields, and gives each one a debounced click
 * listener that routes to the fragment's onViewClicked. Each view is also kept in a private field
 * so that unbind can later remove its listener. unbind may run only once; it nulls the fragment
 * fields and the listeners, which drops the references to the fragment and its views.
 */
package com.dravevik.smartrabbit.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.smartrabbit.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each view field below mirrors one bound view so that unbind can remove its click listener.
   */
  private View viewCvFileSystem;

  private View viewCvImageSystem;

  private View viewLlLeft;

  private View viewLlRight;

  private View viewLlLeftBottom;

  private View viewLlRightBottom;

  /**
   * cv_invoice_print is bound for clicks only and has no fragment field, so this is the only
   * handle unbind has on it.
   */
  private View viewCvInvoicePrint;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain every id
    // listed here; the string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.cv_file_system, "field 'mCvFileSystem' and method 'onViewClicked'");
    // castView throws if the found view is not a CardView, again naming the field in the message.
    target.mCvFileSystem = Utils.castView(view, R.id.cv_file_system, "field 'mCvFileSystem'", CardView.class);
    viewCvFileSystem = view;
    view.setOnClickListener(new HomeCvFileSystemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cv_image_system, "field 'mCvImageSystem' and method 'onViewClicked'");
    target.mCvImageSystem = Utils.castView(view, R.id.cv_image_system, "field 'mCvImageSystem'", CardView.class);
    viewCvImageSystem = view;
    view.setOnClickListener(new HomeCvImageSystemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onViewClicked'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    viewLlLeft = view;
    view.setOnClickListener(new HomeLlLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onViewClicked'");
    target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    viewLlRight = view;
    view.setOnClickListener(new HomeLlRightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_left_bottom, "field 'mLlLeftBottom' and method 'onViewClicked'");
    target.mLlLeftBottom = Utils.castView(view, R.id.ll_left_bottom, "field 'mLlLeftBottom'", LinearLayout.class);
    viewLlLeftBottom = view;
    view.setOnClickListener(new HomeLlLeftBottomClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_right_bottom, "field 'mLlRightBottom' and method 'onViewClicked'");
    target.mLlRightBottom = Utils.castView(view, R.id.ll_right_bottom, "field 'mLlRightBottom'", LinearLayout.class);
    viewLlRightBottom = view;
    view.setOnClickListener(new HomeLlRightBottomClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cv_invoice_print, "method 'onViewClicked'");
    viewCvInvoicePrint = view;
    view.setOnClickListener(new HomeInvoicePrintClickListener(this, target));
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A repeat unbind throws here instead of reaching the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCvFileSystem = null;
    target.mCvImageSystem = null;
    target.mLlLeft = null;
    target.mLlRight = null;
    target.mLlLeftBottom = null;
    target.mLlRightBottom = null;

    viewCvFileSystem.setOnClickListener(null);
    viewCvFileSystem = null;
    viewCvImageSystem.setOnClickListener(null);
    viewCvImageSystem = null;
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;
    viewLlLeftBottom.setOnClickListener(null);
    viewLlLeftBottom = null;
    viewLlRightBottom.setOnClickListener(null);
    viewLlRightBottom = null;
    viewCvInvoicePrint.setOnClickListener(null);
    viewCvInvoicePrint = null;
  }
}
