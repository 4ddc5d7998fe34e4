/*
 * Binds each order to a row whose action buttons depend on its state string, and turns button taps
 * into sticky OrderStatusEvents on the default EventBus instead of calling a listener. The
 * receiver gets a row position and an action name and must map that position back to the list
 * given to setData. The list starts empty, so there are zero rows before the first setData.
 */
package com.dravevik.smartrabbit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.event.OrderStatusEvent;
import com.dravevik.smartrabbit.http.model.OrderInfoResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Order rows. An unpaid order offers cancel and pay, a paid one its check result; each action
 * posts a sticky OrderStatusEvent with the row's position.
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    private Context context;
    private List<OrderInfoResult.OrdersBean> orders = new ArrayList<>();

    public MyOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list by reference and redraws every row; a null list would make
     * getItemCount throw.
     */
    public void setData(List<OrderInfoResult.OrdersBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderInfoResult.OrdersBean bean = orders.get(position);
        String state = bean.getOrderState();
        holder.tvOrderNo.setText(bean.getOrderNo());
        holder.tvState.setText(state);
        // Count and fee are concatenated in their string form, e.g. count 3 and fee 12.5 give "共 3
        // 张" and "共 12.5 元".
        holder.tvCount.setText("共 " + bean.getCount() + " 张");
        holder.tvTotalFee.setText("共 " + bean.getTotalFee() + " 元");
        holder.tvCreateTime.setText(bean.getCreateTime());
        // Cancel and pay show only when the state is exactly NOTPAY and the result button only for
        // SUCCESS; any other state, including null, hides all three.
        holder.tvCancel.setVisibility("NOTPAY".equals(state) ? View.VISIBLE : View.GONE);
        holder.tvPay.setVisibility("NOTPAY".equals(state) ? View.VISIBLE : View.GONE);
        holder.tvResult.setVisibility("SUCCESS".equals(state) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvOrderNo;
        TextView tvState;
        TextView tvCount;
        TextView tvTotalFee;
        TextView tvCreateTime;
        TextView tvCancel;
        TextView tvPay;
        TextView tvResult;

        ViewHolder(View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvState = itemView.findViewById(R.id.tv_order_state);
            tvCount = itemView.findViewById(R.id.tv_invoice_count);
            tvTotalFee = itemView.findViewById(R.id.tv_total_fee);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            tvCancel = itemView.findViewById(R.id.tv_cancel);
            tvPay = itemView.findViewById(R.id.tv_pay);
            tvResult = itemView.findViewById(R.id.tv_result);
            // Listeners are attached once per holder here, not on each bind, so this holder serves
            // as the click handler for every order it shows.
            tvCancel.setOnClickListener(this);
            tvPay.setOnClickListener(this);
            tvResult.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the three buttons register this listener, so a view that is neither cancel nor
            // pay is the result button and maps to CHECKRESULT.
            String action = view == tvCancel ? "CANCEL" : view == tvPay ? "PAYMENT" : "CHECKRESULT";
            // postSticky keeps the last event for subscribers that register later; the position is
            // read at tap time and can be NO_POSITION (-1) during a pending layout.
            EventBus.getDefault().postSticky(new OrderStatusEvent(getAdapterPosition(), action));
        }
    }
}
