/*
 * Shows the user's print history as a list that loads 15 records per request and loads more when
 * the list is scrolled to its last item. setupListeners builds the adapter, attaches the scroll
 * listener and asks for the first page. Each page's records are appended to the shared records
 * list, and the whole list is then handed back to the adapter. The page counter and the loading
 * flag are shared by the scroll listener and loadHistory, and they keep a new request from
 * starting while one is pending.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.adapter.PrintHistoryAdapter;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.HistoryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 打印历史
 */

public class PrintHistoryActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    PrintHistoryAdapter adapter;
    private Context context;

    /**
     * Grows with every page that returns records and is never cleared here, so the adapter always
     * holds the whole list built up so far.
     */
    List<HistoryResult.RecordsBean> records = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. The scroll listener raises it before each
     * further load.
     */
    int page = 1;
    /**
     * Set just before a request is queued and cleared in that request's onStart.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_history);
        context = this;
        initData();
        initViews();
        // Must follow initViews, because it uses mRecyclerView, which is only set once
        // ButterKnife.bind has run.
        setupListeners();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setupListeners() {
        adapter = new PrintHistoryAdapter(context);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PrintHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemDetailClick(View view, int position) {
                Toast.makeText(context, "清空", Toast.LENGTH_SHORT).show();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // True when the last item is in view. For example, with 15 items loaded this fires
                // once position 14 shows, and it can fire again on each later scroll event.
                if (lastPosition == totalItemCount - 1) {
                    // Scrolling loads no more pages until an earlier page has produced records, nor
                    // while a page is on its way.
                    if (!loading && records != null && records.size() > 0) {
                        page = page + 1;
                        loadHistory();
                    }
                }
            }
        });

        // Page 1 loads as soon as the list and its adapter are in place.
        loadHistory();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("打印历史");
    }

    /**
     * Requests one page of history and does nothing while a request is already pending.
     */
    final void loadHistory() {
        if (loading) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("rows", 15);
        map.put("page", page);

        Call<BaseDataResult<HistoryResult>> call = apiService.getPrintHistory(map);
        pendingRequests.add(call);
        loading = true;

        call.enqueue(new ResultCallback<BaseDataResult<HistoryResult>>() {
            @Override
            public void onStart() {
                // Reset whether or not the request succeeded.
                loading = false;
            }

            @Override
            public void onSuccess(Call<BaseDataResult<HistoryResult>> call, Response<BaseDataResult<HistoryResult>> response) {
                HistoryResult result = response.body().getRetValue();
                // An empty or missing page adds nothing. If the very first page is empty, records
                // stays empty and scrolling never asks for another page.
                if (result != null && result.records != null && !result.records.isEmpty()) {
                    records.addAll(result.records);
                    // The adapter gets the whole list built so far, not just the new page, and
                    // redraws all of it.
                    adapter.setRecordsBeans(records);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

}
