package com.dravevik.smartrabbit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.model.CheckInvoiceInfo;

import java.util.List;

/**
 * Lists invoices to be checked. There is one item layout per bean, a single view type and no
 * footer.
 */
public class CheckInvoiceAdapter extends RecyclerView.Adapter {
    private List<CheckInvoiceInfo.CheckBean> checkBeans;
    private Context context;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast always holds, because createItemViewHolder is the only source of holders for
        // this adapter.
        bindItemViewHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is ignored, since every row uses the same layout.
      return createItemViewHolder(parent, viewType);
    }

    public CheckInvoiceAdapter(Context context, List<CheckInvoiceInfo.CheckBean> checkBeans) {
        this.context = context;
        this.checkBeans = checkBeans;
    }

    /**
     * Stores the list as given. Null is accepted and shows no rows.
     */
    public void setData(List<CheckInvoiceInfo.CheckBean> checkBeans) {
        this.checkBeans = checkBeans;
        notifyDataSetChanged();
    }

    /**
     * Inflates the invoice item layout into a new {@link ViewHolder}.
     *
     * @param parent   The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder for an invoice item.
     */

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_check_invoice, parent, false);
            return new ViewHolder(view);
    }

    /**
     * Shows the invoice at the given position in the holder's views.
     *
     * @param holder   The ViewHolder which should be updated.
     * @param position The position of the item within the adapter's data set.
     */

    public void bindItemViewHolder(ViewHolder holder, int position) {
        CheckInvoiceInfo.CheckBean bean = checkBeans.get(position);
        holder.mTvInvoiceCode.setText(bean.getInvoiceCode());
        holder.mTvInvoiceNo.setText(bean.getInvoiceNo());
        holder.mTvDate.setText(bean.getInvoiceDate());
        // The total fee column shows the amount without tax.
        holder.mTvTotalFee.setText(bean.getFeeWithoutTax());
        holder.mTvAuthCode.setText(bean.getCheckCode());
    }


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be shown before any data arrives.
        return checkBeans != null ? checkBeans.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_invoice_code)
        TextView mTvInvoiceCode;
        @BindView(R.id.tv_invoice_no)
        TextView mTvInvoiceNo;
        @BindView(R.id.tv_total_fee)
        TextView mTvTotalFee;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_auth_code)
        TextView mTvAuthCode;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
