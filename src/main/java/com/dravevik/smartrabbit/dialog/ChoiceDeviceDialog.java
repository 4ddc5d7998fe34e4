/*
 * Dialog whose whole content is a ListView of device numbers. Callers set the device list, call
 * initList to build the adapter and click handling, and set the item listener before the user can
 * pick. Picking a row dismisses the dialog first and then reports the position; each call to
 * dismiss also notifies the dismiss listener.
 */
package com.dravevik.smartrabbit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravevik.smartrabbit.http.model.DeviceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's devices; a picked row is handed to the item listener and closes the dialog.
 */
public class ChoiceDeviceDialog extends Dialog {
    private ListView listView;
    private List<DeviceResult.DeviceInfo> deviceList;
    private OnItemClickListener onItemClickListener;
    private DeviceDialogDismissListener dismissListener;

    public interface OnItemClickListener {
        void click(int pos);
    }

    public interface DeviceDialogDismissListener {
        void onDeviceDialogDismiss();
    }

    public ChoiceDeviceDialog(Context context, int theme, DeviceDialogDismissListener dismissListener) {
        super(context, theme);
        this.dismissListener = dismissListener;
        // The ListView is created in code and set as content at construction, so initList can fill
        // it later.
        listView = new ListView(context);
        setContentView(listView);
    }

    public void setDeviceList(List<DeviceResult.DeviceInfo> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Needs setDeviceList first, as a null list throws here; row positions match indices in
     * deviceList, which is what click receives.
     */
    public void initList() {
        List<String> names = new ArrayList<>();
        for (DeviceResult.DeviceInfo info : deviceList) {
            names.add(info.getDeviceNo());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing before the callback means the dismiss listener runs before click gets
                // the position.
                dismiss();
                onItemClickListener.click(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss on every call, so the listener given to the constructor must
        // be non-null.
        dismissListener.onDeviceDialogDismiss();
    }
}
