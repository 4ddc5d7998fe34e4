/*
 * A tab fragment that inflates fragment_discover, binds three tappable rows with ButterKnife, and
 * sets the action-bar title whenever it is shown. onCreateView stores the Unbinder through
 * bindViews, and onDestroyView releases it. onActivityCreated and onHiddenChanged(false) both
 * reset the title, since the fragment can be hidden and shown again without being recreated. Row
 * clicks arrive in onViewClicked.
 */
package com.dravevik.smartrabbit.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.activity.HowToUseActivity;

/**
 * @Description: 发现界面
 */
public class DiscoverFragment extends BaseFragment {

    Unbinder unbinder;

    public DiscoverFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate first, then bind: bindViews needs rootView set, because ButterKnife searches it
        // for the click targets.
        rootView = inflater.inflate(R.layout.fragment_discover, container, false);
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
        // Set here, once the host activity exists, because setActionBarTitle reads that activity's
        // action bar.
        setActionBarTitle();
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void setActionBarTitle() {

        // This assumes the host is an AppCompatActivity; any other host throws ClassCastException.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (isAdded() && actionBar != null) {
            actionBar.setTitle("发现");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setActionBarTitle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the three row listeners. The unbinder comes from this view's onCreateView, and
        // unbinding the same binding twice throws.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.ll_near_by, R.id.ll_helper, R.id.ll_offer})
    public void onViewClicked(View view) {
        // The near-by and offer rows show the same toast; only the helper row navigates, to
        // HowToUseActivity.
        switch (view.getId()) {
            case R.id.ll_near_by:
                ToastUtils.showShort("尽请期待...");
                break;
            case R.id.ll_helper:
                startActivity(new Intent(getActivity(), HowToUseActivity.class));
                break;
            case R.id.ll_offer:
                ToastUtils.showShort("尽请期待...");
                break;
        }
    }


}
