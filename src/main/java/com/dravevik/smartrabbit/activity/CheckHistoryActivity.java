/*
 * Shows the user's past checks as a paged list. onCreate inflates the layout, binds the views and
 * then calls initViews, which wires the adapter, an item click listener and a scroll listener to
 * the RecyclerView and fetches the first page. loadHistory sends the page number and a row count
 * of 15 through apiService and hands the reply to CheckHistoryCallback. The loading flag and the
 * page counter are the state it shares with those helper objects.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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

public class CheckHistoryActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    CheckHistoryAdapter adapter;
    private Context context;

    List<CheckResult.CheckBean> checkBeans = new ArrayList<>();

    /**
     * Page number sent with each request, starting at 1.
     */
    int page = 1;
    /**
     * Set by loadHistory, which returns at once while it is true.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_history);
        context = this;
        initData();
        // bindViews must run before initViews, because initViews uses mRecyclerView and
        // ButterKnife.bind is what fills it in.
        bindViews();
        initViews();
    }

    @Override
    protected void initData() {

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
        adapter.setOnItemClickListener(new CheckHistoryItemListener(this));
        mRecyclerView.addOnScrollListener(new CheckHistoryScrollListener(this));
        loadHistory();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("查验历史");
    }

    /**
     * Does nothing while loading is true. Otherwise it asks for 15 rows of the current page and
     * keeps the call in pendingRequests.
     */
    final void loadHistory() {
        if (loading) return;
        // Set before the call is built, so a scroll event that arrives before the reply cannot
        // start a second request.
        loading = true;
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("rows", 15);
        params.put("page", page);
        Call<BaseDataResult<CheckResult>> call = this.apiService.getCheckHistory(params);
        pendingRequests.add(call);
        call.enqueue(new CheckHistoryCallback(this));
    }
}
