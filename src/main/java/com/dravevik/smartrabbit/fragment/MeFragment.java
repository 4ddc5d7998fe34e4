/*
 * Profile tab fragment. It inflates its layout and binds views with ButterKnife in onCreateView,
 * then in onActivityCreated sets the action-bar title and fills the header from the current
 * database user. Clicks on the header and on five items go through onViewClicked, which opens
 * login, the share sheet, dialogs or web pages. The contact and logout dialogs are kept in package
 * fields so that their separate button listeners can dismiss them, and the confirm listeners call
 * back into callPhone and logout. An InvoiceEntity event refreshes the header the same way
 * initUserInfo does.
 */
package com.dravevik.smartrabbit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mob.MobSDK;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.activity.LoginActivity;
import com.dravevik.smartrabbit.activity.WebViewActivity;
import com.dravevik.smartrabbit.db.DatabaseManager;
import com.dravevik.smartrabbit.entity.BaseEntity;
import com.dravevik.smartrabbit.entity.InvoiceEntity;
import com.dravevik.smartrabbit.http.model.User;
import com.dravevik.smartrabbit.util.StorageManager;
import com.dravevik.smartrabbit.view.CommonItem;

import java.io.IOException;

public class MeFragment extends BaseFragment {

  @BindView(R.id.item_1) CommonItem mItem1;
  @BindView(R.id.item_2) CommonItem mItem2;
  @BindView(R.id.item_3) CommonItem mItem3;
  @BindView(R.id.item_4) CommonItem mItem4;
  @BindView(R.id.item_5) CommonItem mItem5;
  @BindView(R.id.tv_user_name) TextView mTvUserName;
  @BindView(R.id.tv_phone_number) TextView mTvPhoneNumber;
  @BindView(R.id.rv_head) RelativeLayout mRvHeader;

  /**
   * Returned by ButterKnife.bind; onDestroyView unbinds it, so bindViews must have run in
   * onCreateView first.
   */
  Unbinder unbinder;
  /**
   * Held so that CallPhoneCancelListener and CallPhoneConfirmListener can dismiss it; it is
   * replaced on every showContactDialog call.
   */
  AlertDialog contactDialog = null;
  /**
   * Held for LogoutCancelListener and LogoutConfirmListener; it is replaced on each
   * showLogoutDialog call.
   */
  AlertDialog logoutDialog = null;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_main_me, container, false);
    // bindViews needs rootView to be set, so inflation must come first.
    bindViews();
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setActionBarTitle();
    initUserInfo();
  }

  @Override
  public void bindViews() {
    unbinder = ButterKnife.bind(this, rootView);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Re-applies this tab's title each time the fragment is un-hidden.
    if (!hidden) {
      setActionBarTitle();
    }
  }

  @Override
  public void setActionBarTitle() {
    // Casts the host to AppCompatActivity, so this fragment must live in one; the title is skipped
    // when the fragment is detached or no support action bar exists.
    actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (!this.isAdded() || actionBar == null) return;
    actionBar.setTitle("我的");
  }

  public void initUserInfo() {
    // Initialises the share SDK and StorageManager before the user check; a StorageManager
    // IOException is only printed, and the header still updates.
    MobSDK.init(getContext());

    try {
      StorageManager.init(getContext());
    } catch (IOException e) {
      e.printStackTrace();
    }

    User user = DatabaseManager.getCurrentUser();
    // A missing user or an empty token leaves the header unchanged and still clickable, so tapping
    // it opens login.
    if (user == null || TextUtils.isEmpty(user.getToken())) return;

    mTvUserName.setText("示例用户");
    mTvPhoneNumber.setVisibility(View.VISIBLE);
    mTvPhoneNumber.setText(DatabaseManager.getCurrentUser().getMobile());

    // Once logged in, the header stops taking clicks, so rv_head no longer leads to LoginActivity.
    mRvHeader.setClickable(false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.rv_head, R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4, R.id.item_5})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rv_head:
      {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
      }
      break;

      case R.id.item_1:
        showShareDialog();
        break;
      case R.id.item_2:
        showContactDialog();
        break;
      case R.id.item_3:
      {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", "https://www.print-demo.example/abount.html");
        intent.putExtra("title", "关于我们");
        startActivity(intent);
      }
      break;
      case R.id.item_4:
      {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", "https://www.print-demo.example/print/protocol.html");
        intent.putExtra("title", "用户协议");
        startActivity(intent);
      }
      break;
      case R.id.item_5:
        // Logout is offered only when a stored user with a non-null user id exists; otherwise
        // tapping item_5 does nothing.
        User user = DatabaseManager.getCurrentUser();
        if (user != null && user.getUserId() != null) {
          showLogoutDialog();
        }
        break;
    }
  }

  @Override
  public void onEventMainThread(BaseEntity e) {
    super.onEventMainThread(e);

    // Only InvoiceEntity events refresh the header, repeating initUserInfo's logged-in updates;
    // because the subscription is sticky, one posted earlier is applied on registration in
    // onStart.
    if (e instanceof InvoiceEntity) {
      mTvPhoneNumber.setVisibility(View.VISIBLE);
      mTvUserName.setText("示例用户");
      mTvPhoneNumber.setText(DatabaseManager.getCurrentUser().getMobile());

      mRvHeader.setClickable(false);
    }
  }

  /**
   * Opens the OnekeyShare sheet with a fixed title, text and download link, and an icon path under
   * getExternalFilesDir(null).
   */
  private void showShareDialog() {
    OnekeyShare oks = new OnekeyShare();
    //关闭sso授权
    oks.disableSSOWhenAuthorize();

    //分享APP icon
    oks.setImagePath(getActivity().getExternalFilesDir(null).getAbsolutePath() + "/ic_logo.png");

    // 分享标题
    oks.setTitle("示例打印APP");
    // titleUrl是标题的网络链接
    oks.setTitleUrl("https://www.print-demo.example/cloud_print/app_download.html");

    // text是分享文本
    oks.setText("更方便的移动打印APP");

    // 分享链接
    oks.setUrl("https://www.print-demo.example/cloud_print/app_download.html");

    // 启动分享GUI
    oks.show(getContext());
  }

  private void showContactDialog() {
    // Each button gets its own listener object, which reaches back to this fragment through
    // contactDialog and callPhone.
    contactDialog = new AlertDialog.Builder(getContext())
        .setTitle("联系客服")
        .setMessage("是否拨打400-555-0100客服电话？")
        .setNegativeButton("取消",  new CallPhoneCancelListener(this))
        .setPositiveButton("确定", new CallPhoneConfirmListener(this))
        .create();
    contactDialog.show();
  }

  private void showLogoutDialog() {
    logoutDialog = new AlertDialog.Builder(getContext())
        .setTitle("提示")
        .setMessage("确定要退出吗？")
        .setNegativeButton("取消",  new LogoutCancelListener(this))
        .setPositiveButton("确定", new LogoutConfirmListener(this))
        .create();
    logoutDialog.show();
  }

  final void logout() {
    // Deletes the stored user by id, then starts LoginActivity and finishes the host activity so
    // that back does not return here.
    User user = DatabaseManager.getCurrentUser();
    DatabaseManager.getDatabase().deleteUser(user.getUserId());

    Intent intent = new Intent(getActivity(), LoginActivity.class);
    startActivity(intent);

    // 跳转完成后，关闭当前所在的Activity
    getActivity().finish();

  }

  /**
   * 打开拨号界面
   */
  public void callPhone(String phoneNum) {
    // ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
    // so no call permission is needed.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phoneNum);
    intent.setData(data);
    startActivity(intent);
  }
}
