/*
 * Shows the user's orders in a list that loads 15 rows a page as the last row comes into view, and
 * acts on events posted for a row: cancel, pay, or open its check result. The scroll listener and
 * the load callback share the orders list, the page counter and the loading flag. The event
 * handler and the cancel, pay and result methods share selectedIndex. An AddressEntity event marks
 * the selected order as SUCCESS and opens its check result.
 */
package com.dravevik.smartrabbit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.adapter.MyOrderAdapter;
import com.dravevik.smartrabbit.app.SmartRabbitApplication;
import com.dravevik.smartrabbit.entity.AddressEntity;
import com.dravevik.smartrabbit.entity.BaseEntity;
import com.dravevik.smartrabbit.event.OrderStatusEvent;
import com.dravevik.smartrabbit.http.ResultCallback;
import com.dravevik.smartrabbit.util.IpUtils;
import com.dravevik.smartrabbit.http.model.BaseDataResult;
import com.dravevik.smartrabbit.http.model.OrderInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class MyOrderActivity extends BaseActivity {

    private Context context;
    MyOrderAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Each loaded page is appended here, and the adapter always receives this whole list.
     */
    List<OrderInfoResult.OrdersBean> orders = new ArrayList<>();
    int page = 1;
    /**
     * Guards loadOrders against overlapping requests, and once the last page is in it stays true
     * so no more are sent.
     */
    boolean loading = false;
    /**
     * -1 means no order is chosen. OrderStatusEvent sets it, and later actions, including
     * the pay event (AddressEntity), reuse it.
     */
    int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        context = this;
        initData();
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
        adapter = new MyOrderAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A load is asked for whenever the last item is visible, and repeated scroll
                // callbacks are absorbed by the loading flag; with 15 items loaded, reaching
                // position 14 asks for the next page.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastIndex = manager.getItemCount() - 1;
                int lastVisibleIndex = manager.findLastVisibleItemPosition();
                if (lastVisibleIndex == lastIndex) {
                    loadOrders();
                }
            }
        });
        // The first page is requested here, after the adapter exists to receive it.
        loadOrders();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle("我的订单");
    }

    @Override
    public void onEventMainThread(BaseEntity event) {
        if (event instanceof OrderStatusEvent) {
            OrderStatusEvent statusEvent = (OrderStatusEvent) event;
            // selectedIndex is set from the event before the action is checked, so an event with
            // any other action still changes it.
            selectedIndex = statusEvent.position;
            String action = statusEvent.action;
            if ("CANCEL".equals(action)) {
                if (selectedIndex != -1) {
                    EventBus.getDefault().removeStickyEvent(event);
                    cancelOrder();
                }
            } else if ("PAYMENT".equals(action)) {
                if (selectedIndex != -1) {
                    // Each action removes the sticky event so EventBus does not deliver it again to
                    // a later subscriber.
                    EventBus.getDefault().removeStickyEvent(event);
                    payOrder();
                }
            } else if ("CHECKRESULT".equals(action)) {
                if (selectedIndex != -1) {
                    EventBus.getDefault().removeStickyEvent(event);
                    openCheckResult();
                }
            }
        } else if (event instanceof AddressEntity) {
            // Relies on selectedIndex still holding the row set by an earlier OrderStatusEvent;
            // the order is marked SUCCESS locally without reloading.
            orders.get(selectedIndex).setOrderState("SUCCESS");
            adapter.setData(orders);
            openCheckResult();
        } else {
            super.onEventMainThread(event);
        }
    }

    final void loadOrders() {
        if (loading) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("rows", 15);
        params.put("page", page);
        Call<BaseDataResult<OrderInfoResult>> call = apiService.getOrderList(params);
        pendingRequests.add(call);
        // The flag is set before enqueue so a scroll during the request does not send a second
        // one.
        loading = true;
        call.enqueue(new ResultCallback<BaseDataResult<OrderInfoResult>>() {
            @Override
            public void onStart() {
                // Reset whether or not the request succeeded.
                loading = false;
            }

            @Override
            public void onSuccess(Call<BaseDataResult<OrderInfoResult>> call, Response<BaseDataResult<OrderInfoResult>> response) {
                OrderInfoResult data = response.body().getRetValue();
                // The current page is compared with total, so total is treated as the number of
                // pages, not of orders.
                int currentPage = data.getPage();
                int total = data.getTotal();
                orders.addAll(data.getOrders());
                adapter.setData(orders);
                // For example, page 2 with total 3 sets the next page to 3. Once page equals
                // total, loading stays set and no page is asked again.
                if (currentPage != total) {
                    page = currentPage + 1;
                } else {
                    loading = true;
                }
            }
        });
    }

    private void cancelOrder() {
        showLoadingDialog("正在取消...", false);
        // The row and its order number are taken when the request is built, so an action on
        // another row before the response arrives does not move the mark.
        final int index = selectedIndex;
        String orderNo = orders.get(index).getOrderNo();
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("orderNo", orderNo);
        Call<BaseDataResult> call = apiService.cancelOrder(params);
        pendingRequests.add(call);
        call.enqueue(new ResultCallback<BaseDataResult>() {
            @Override
            public void onStart() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseDataResult> call, Response<BaseDataResult> response) {
                // Only the local copy becomes CLOSED; the list is not fetched again from the
                // server.
                orders.get(index).setOrderState("CLOSED");
                adapter.setData(orders);
            }
        });
    }

    private void payOrder() {
        // Payment goes through WeChat, so without it installed only a toast is shown and no
        // request is made.
        if (!IpUtils.isWechatInstalled(this, SmartRabbitApplication.getInstance().getWxApi())) {
            com.blankj.utilcode.util.ToastUtils.showShort("微信未安装");
        } else {
            requestWeChatPrepay();
        }
    }

    private void requestWeChatPrepay() {
        showLoadingDialog("正在下单...", false);
        HashMap<String, Object> params = new HashMap<>(3);
        // Unlike cancelOrder, the order number is read through selectedIndex at call time rather
        // than captured earlier.
        params.put("orderNo", orders.get(selectedIndex).getOrderNo());
        params.put("tradeType", "APP");
        params.put("appId", "YOUR_WECHAT_APP_ID");
        requestWeChatPay(params);
    }

    private void openCheckResult() {
        Intent intent = new Intent(this, CheckResultActivity.class);
        // CheckResultActivity receives the order number under "orderNo", the same key
        // PaySuccessActivity uses.
        intent.putExtra("orderNo", orders.get(selectedIndex).getOrderNo());
        startActivity(intent);
    }

}
