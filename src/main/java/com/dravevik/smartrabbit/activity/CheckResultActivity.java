/*
 * Shows the checked invoices that belong to one order. initData reads orderNo from the launching
 * intent. initViews sets up the list with the history adapter, an item listener and a print
 * listener on tv_print_result, and then calls loadResult. loadResult requests that order's results
 * and passes the reply to CheckResultCallback.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.adapter.CheckHistoryAdapter;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.CheckResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class CheckResultActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_print_result)
    TextView mTvPrint;

    private Context context;

    List<CheckResult.CheckBean> checkBeans = new ArrayList<>();
    CheckHistoryAdapter adapter;
    /**
     * Stays null when the intent has no orderNo extra, and loadResult then sends that null value.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_result);
        context = this;
        initData();
        // initData runs first so orderNo is set before initViews calls loadResult. bindViews must
        // come before initViews because initViews uses the bound views.
        bindViews();
        initViews();
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("orderNo")) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        adapter = new CheckHistoryAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CheckResultItemListener(this));
        mTvPrint.setOnClickListener(new PrintClickListener(this));
        // Requested once per onCreate, after the adapter and listeners are in place.
        loadResult();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("查验结果");
    }

    /**
     * Requests the results for orderNo and keeps the call in pendingRequests with the others.
     */
    private void loadResult() {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("orderNo", orderNo);
        Call<BaseDataResult<CheckResult>> call = this.apiService.getCheckResult(params);
        pendingRequests.add(call);
        call.enqueue(new CheckResultCallback(this));
    }
}
