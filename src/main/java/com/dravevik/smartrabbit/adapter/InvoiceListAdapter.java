/*
 * RecyclerView adapter over a list of invoice beans that is set only in the constructor. Each row
 * inflates item_wechat_invoice and, through the Butter Knife bound holder, shows seller, date,
 * buyer, item info and amount. A null list yields no rows.
 */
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
import com.dravevik.smartrabbit.http.model.WechatInvoiceDetail;

import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.ViewHolder>
{
    private Context context;
    private List<WechatInvoiceDetail.InvoicesBean> invoices;

    public InvoiceListAdapter(final Context context, final List<WechatInvoiceDetail.InvoicesBean> invoices) {
        this.context = context;
        this.invoices = invoices;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final WechatInvoiceDetail.InvoicesBean invoicesBean = this.invoices.get(position);
        viewHolder.mTvPayee.setText(invoicesBean.getSellerName());
        viewHolder.mTvDate.setText(invoicesBean.getInvoiceDate());
        // The title view holds the buyer name, and the payee view the seller name.
        viewHolder.mTvTitle.setText(invoicesBean.getBuyerName());
        viewHolder.mTvDetail.setText(invoicesBean.getItemInfo());
        // The amount is wrapped in a yuan sign and suffix; for example, 12.5 shows as ¥12.5元.
        viewHolder.mTvMoney.setText("¥" + invoicesBean.getAmount() + "元");
    }

    @Override
    public int getItemCount() {
        if (this.invoices != null) {
            return this.invoices.size();
        }
        return 0;
    }

    @Override
    public long getItemId(final int position) {
        // Ids equal positions, so they follow the row and not the invoice when the list changes.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches it.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_wechat_invoice, viewGroup, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_payee)
        TextView mTvPayee;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        
        ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
