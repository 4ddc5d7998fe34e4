/*
 * Shows a history of invoice checks in a RecyclerView, with one extra row after the data that acts
 * as a load-more footer. getItemViewType picks the row kind from the position and each bean's
 * check state, and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills
 * passed and failed rows from the bean at the same position. The footer holder is remembered when
 * it is created, so setFooterState can later switch it between loading, no-more and hidden.
 * setData swaps in a new list and redraws every row.
 */
package com.dravevik.smartrabbit.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.model.CheckResult;

import java.util.ArrayList;
import java.util.List;

public class CheckHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so before setData the adapter still shows one row, the footer.
     */
    private List<CheckResult.CheckBean> beans = new ArrayList<>();
    /**
     * Only the most recently created footer holder is kept; it stays null until RecyclerView first
     * asks for type 30.
     */
    private FooterViewHolder footerHolder;
    OnItemClickListener itemClickListener;


    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CheckHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it show
     * up on the next bind; notifyDataSetChanged makes every row rebind.
     */
    public void setData(List<CheckResult.CheckBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }


    /**
     * viewType comes from getItemViewType: 10 for a passed check, 20 for a failed one and 30 for
     * the footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 10) {//验证通过
            View view = LayoutInflater.from(context).inflate(R.layout.item_check_history, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 20) {//验证失败
            View view = LayoutInflater.from(context).inflate(R.layout.item_check_history_wrong, parent, false);
            return new WrongViewHolder(view);
        } else if (viewType == 30) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_common_footer, parent, false);
            // Stored before returning so setFooterState has a holder to change.
            footerHolder = new FooterViewHolder(view);
            return footerHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Footer holders match neither branch; their look is set only by setFooterState.
        if (viewHolder instanceof ViewHolder) {
            CheckResult.CheckBean bean = beans.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.mTvPayee.setText(bean.getSellerName());
            holder.mTvBuyer.setText(bean.getBuyerName());
            holder.mTvDate.setText(bean.getInvoiceDate());
            holder.mTvAmount.setText(bean.getAmount());
            // A new listener is made on each bind, with the holder and the position it is bound at
            // now.
            holder.mTvPrint.setOnClickListener(new PrintClickListener(this, holder, position));
        } else if (viewHolder instanceof WrongViewHolder) {
            CheckResult.CheckBean bean = beans.get(position);
            WrongViewHolder holder = (WrongViewHolder) viewHolder;
            holder.mTvResult.setText(bean.getCheckStateDesc());
            holder.mTvInvoiceCode.setText(bean.getInvoiceCode());
            holder.mTvInvoiceNo.setText(bean.getInvoiceNo());
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With three beans getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // checked against their beans; with no beans, position 0 is the footer.
        if (position == getItemCount() - 1) {//最后一个位置是feet
            return 30;
        } else if ("SUCCESS".equals(beans.get(position).getCheckState())) {
            return 10;
        } else {
            return 20;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, so the count is never zero.
        return beans.size() + 1;
    }


    /**
     * State 1 shows the spinner and loading text, 3 hides the spinner and shows the no-more text,
     * and 2 hides the whole footer. Any other value changes nothing, as does a call made before a
     * footer holder exists.
     */
    public void setFooterState(int state) {
        if (footerHolder == null) return;
        switch (state) {
            case 1://isLoading
                footerHolder.ll_root.setVisibility(View.VISIBLE);
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.tv_loadMore.setText(context.getString(R.string.progress_loading));
                break;
            case 3://isNoMore
                footerHolder.ll_root.setVisibility(View.VISIBLE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.tv_loadMore.setText(context.getString(R.string.progress_loading_no_more));
                break;
            // Only the root is hidden; cases 1 and 3 set the bar and text again whenever they show
            // it.
            case 2:
                footerHolder.ll_root.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 通过验证后显示的viewholder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_state)
        ImageView mIvState;
        @BindView(R.id.tv_payee_title)
        TextView mTvPayeeTitle;
        @BindView(R.id.tv_payee)
        TextView mTvPayee;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_buyer)
        TextView mTvBuyer;
        @BindView(R.id.tv_print)
        TextView mTvPrint;
        @BindView(R.id.cv_wechat_invoice)
        CardView mCvWechatInvoice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set, or an exception is thrown,
            // before the adapter binds any data.
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * 验证失败后显示的viewholder
     */
    class WrongViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_state)
        ImageView mIvState;
        @BindView(R.id.tv_result_title)
        TextView mTvResultTitle;
        @BindView(R.id.tv_result)
        TextView mTvResult;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_invoice_code)
        TextView mTvInvoiceCode;
        @BindView(R.id.tv_invoice_no)
        TextView mTvInvoiceNo;
        @BindView(R.id.cv_wechat_invoice)
        CardView mCvWechatInvoice;

        public WrongViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row; its fields are changed only through setFooterState.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_load_more)
        TextView tv_loadMore;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;


        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
