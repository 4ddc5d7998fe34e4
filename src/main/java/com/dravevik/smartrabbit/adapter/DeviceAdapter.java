/*
 * Shows one row per entry of the device list given by DeviceActivity, each with its device number
 * and a delete control. The adapter keeps that list reference rather than a copy, so the activity
 * must notify the adapter after changing it.
 */
package com.dravevik.smartrabbit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.activity.DeviceActivity;
import com.dravevik.smartrabbit.http.model.DeviceResult;

import java.util.List;

/**
 * A row per device; its delete asks the activity to delete the device at that row.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    private DeviceActivity activity;
    private List<DeviceResult.DeviceInfo> deviceInfos;

    public DeviceAdapter(DeviceActivity activity, List<DeviceResult.DeviceInfo> deviceInfos) {
        this.activity = activity;
        this.deviceInfos = deviceInfos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mTvDeviceNo.setText(deviceInfos.get(position).getDeviceNo());
        // A fresh listener is set on every bind, replacing the one left from the item this holder
        // showed before.
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured from bind, so it stays
                // right after rows move; it can be NO_POSITION (-1) while a layout is pending.
                activity.deleteDevice(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDeviceNo;
        TextView mTvDelete;

        ViewHolder(View view) {
            super(view);
            mTvDeviceNo = view.findViewById(R.id.tv_device_no);
            mTvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
