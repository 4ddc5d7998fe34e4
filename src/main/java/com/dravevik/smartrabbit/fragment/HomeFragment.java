/*
 * A home fragment with entries into the file explorer, the album list, four app-specific folders
 * and invoice printing. Views are inflated in onCreateView and bound by ButterKnife, and the
 * Unbinder is released in onDestroyView. onAttach requires the host to implement
 * OnFragmentInteractionListener. onViewClicked picks a target activity and, for explorer entries,
 * the storagePath it opens. Storage permission is checked through PermissionUtils: the click
 * either goes straight to startFileActivity or passes the class to openWithPermission. With more
 * than one storage volume, the choice is left to a dialog whose listener receives this fragment.
 */
package com.dravevik.smartrabbit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.activity.AlbumListActivity;
import com.dravevik.smartrabbit.activity.ChoiceInvoiceActivity;
import com.dravevik.smartrabbit.activity.FileExplorerActivity;
import com.dravevik.smartrabbit.constants.StoragePaths;
import com.dravevik.smartrabbit.util.StorageManager;

/**
 * 主页
 *
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.cv_file_system)
    CardView mCvFileSystem;
    @BindView(R.id.cv_image_system)
    CardView mCvImageSystem;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.ll_left_bottom)
    LinearLayout mLlLeftBottom;
    @BindView(R.id.ll_right_bottom)
    LinearLayout mLlRightBottom;

    /**
     * Read from the "param1" and "param2" arguments in onCreate; both stay null when no arguments
     * bundle was set.
     */
    private String arg1;
    private String arg2;
    /**
     * The host activity, seen through the callback interface; set in onAttach and cleared in
     * onDetach.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Assigned by bindViews during each onCreateView and used once in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set by the file-system and app-folder clicks and by the storage chooser before the file
     * explorer opens. startFileActivity sends it as the "filePath" extra; the album click leaves it
     * unchanged.
     */
    String storagePath;


    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            arg1 = getArguments().getString("param1");
            arg2 = getArguments().getString("param2");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        bindViews();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with RuntimeException when the host lacks the interface, so
        // listener is non-null while the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after each view destruction; the next onCreateView binds again and replaces
        // unbinder.
        unbinder.unbind();

    }

    @OnClick({R.id.cv_file_system, R.id.cv_image_system, R.id.ll_left, R.id.ll_right, R
            .id.ll_left_bottom, R.id.ll_right_bottom,R.id.cv_invoice_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_file_system: // 文件系统
                // Example: one volume gives a count of 1, so the chooser is skipped and the
                // explorer opens at the external root. Two or more show the chooser and return
                // without opening anything here.
                int storageCount = StorageManager.getInstance().getStorageList().size();

                if (storageCount > 1) {
                    showStorageChooser();
                    return;
                }

                // Assigned before the permission branch, since both paths end up reading
                // storagePath.
                storagePath = StoragePaths.externalRoot;
                if (!PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                    openWithPermission(FileExplorerActivity.class);
                    return;
                }

                startFileActivity(FileExplorerActivity.class);
                break;
            // Needs only the storage permission. No existence check runs here, unlike the
            // app-folder entries.
            case R.id.cv_image_system:
                if (!PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                    openWithPermission(AlbumListActivity.class);
                    return;
                }
                startFileActivity(AlbumListActivity.class);
                break;
            // The four app folders below follow one pattern: set the path, and if
            // FileUtils.isFileExists finds it, open the explorer, asking for storage permission
            // first when needed. Otherwise show a message.
            case R.id.ll_left:
                storagePath = StoragePaths.wechatDownloadDir;
                if (FileUtils.isFileExists(storagePath)) {
                    if (!PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                        openWithPermission(FileExplorerActivity.class);
                        return;
                    }
                    startFileActivity(FileExplorerActivity.class);
                    return;
                }
                // Reached only when the folder does not exist, so permission is never requested in
                // that case.
                ToastUtils.showShort("还未安装该应用，或未保存任何文件！");
                break;
            case R.id.ll_left_bottom:
                storagePath = StoragePaths.dingTalkDir;
                if (FileUtils.isFileExists(storagePath)) {
                    if (!PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                        openWithPermission(FileExplorerActivity.class);
                        return;
                    }
                    startFileActivity(FileExplorerActivity.class);
                    return;
                }
                ToastUtils.showShort("还未安装该应用，或未保存任何文件！");

                break;
            case R.id.ll_right:
                storagePath = StoragePaths.tencentDir;
                if (FileUtils.isFileExists(storagePath)) {
                    if (!PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                        openWithPermission(FileExplorerActivity.class);
                        return;
                    }
                    startFileActivity(FileExplorerActivity.class);
                    return;
                }
                ToastUtils.showShort("还未安装该应用，或未保存任何文件！");

                break;
            case R.id.ll_right_bottom:
                storagePath = StoragePaths.kdweiboDataDir;
                if (FileUtils.isFileExists(storagePath)) {
                    if (!PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                        openWithPermission(FileExplorerActivity.class);
                        return;
                    }
                    startFileActivity(FileExplorerActivity.class);

                    return;
                }
                ToastUtils.showShort("还未安装该应用，或未保存任何文件！");

                break;
            // Invoice printing needs neither permission nor storagePath.
            case R.id.cv_invoice_print:
                startActivity(new Intent(getActivity(), ChoiceInvoiceActivity.class));
                break;
        }
    }

    @Override
    protected void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void setActionBarTitle() {
        // Home shows an empty title. onHiddenChanged calls this again, so the title is reset each
        // time the fragment is shown.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (isAdded() && actionBar != null) {
            actionBar.setTitle("");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setActionBarTitle();
        }
    }

    private void showStorageChooser() {

        // Index 0 is internal storage and index 1 is the SD card; setItems passes the tapped index
        // to HomeItemClickListener.
        String[] names = {"内部存储", "SD卡"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("请选择")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setItems(names, new HomeItemClickListener(this));

        builder.create().show();
    }

    /**
     * 权限请求
     */
    final void openWithPermission(final Class<?> cls) {

        // request() must come last, after the rationale, result and theme handlers are attached.
        // Each handler is built around this fragment, and only the result callback also receives
        // cls.
        PermissionUtils.permission(PermissionConstants.STORAGE)
                .rationale(new PermissionRequestListener(this))
                .callback(new PermissionResultCallback(this, cls))
                .theme(new PermissionSettingsCallback(this))
                .request();
    }

    /**
     * 打开文件管理窗口
     */
    final void startFileActivity(Class<?> cls) {
        // The filePath extra is null if no click has set storagePath yet. The excludeFolder extra
        // is always false here.
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("filePath", storagePath);
        intent.putExtra("excludeFolder", false);
        startActivity(intent);
    }

    /**
     * The host activity must implement this interface; it declares no methods, and the only use
     * shown is the check in onAttach.
     */
    public interface OnFragmentInteractionListener {
    }
}
