/*
 * Shows one row per print record with its file name, terminal and copies, and formatted time, and
 * reports taps on the detail control to the OnItemClickListener with that row's position.
 * setRecordsBeans only swaps the list, so the caller must notify the adapter afterwards; the click
 * listener must be set before any detail tap.
 */
package com.dravevik.smartrabbit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.model.HistoryResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A row per print job: file, device and copies, time, and a detail button.
 */
public class PrintHistoryAdapter extends RecyclerView.Adapter<PrintHistoryAdapter.ViewHolder> {
    private Context context;
    private List<HistoryResult.RecordsBean> recordsBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Shared by all binds; the 24-hour pattern stops at minutes, so two records within the same
     * minute show the same time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public interface OnItemClickListener {
        void onItemDetailClick(View view, int position);
    }

    public PrintHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the reference only and does not call notifyDataSetChanged, so rows already shown stay
     * until the caller notifies.
     */
    public void setRecordsBeans(List<HistoryResult.RecordsBean> recordsBeans) {
        this.recordsBeans = recordsBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_print_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HistoryResult.RecordsBean bean = recordsBeans.get(position);
        holder.mTvFileName.setText(bean.getFileName());
        // Joins terminal number and copies with two spaces and a 份 suffix, e.g. terminal T01 with
        // 2 copies gives "T01  2份".
        holder.mTvInfo.setText(bean.getTerminalNo() + "  " + bean.getCopies() + "份");
        // getTime is taken as milliseconds since the epoch by the Date constructor, then formatted
        // with the pattern above.
        holder.mTvTime.setText(dateFormat.format(new Date(bean.getTime())));
        holder.mTvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the position and the listener field are read at tap time; the listener must
                // be set by then or this throws NullPointerException, and the position may be
                // NO_POSITION (-1).
                onItemClickListener.onItemDetailClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return recordsBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvFileName;
        TextView mTvInfo;
        TextView mTvTime;
        TextView mTvDetail;

        ViewHolder(View view) {
            super(view);
            mTvFileName = view.findViewById(R.id.tv_file_name);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvDetail = view.findViewById(R.id.tv_detail);
        }
    }
}
