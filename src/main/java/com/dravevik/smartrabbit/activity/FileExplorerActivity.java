package com.dravevik.smartrabbit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.constants.FileTypes;
import com.dravevik.smartrabbit.util.StorageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the folder passed as "filePath"; folders open in a new explorer, supported files go to
 * printing. With "excludeFolder" set, folders are not listed.
 */
public class FileExplorerActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private File folder;
    private List<File> files = new ArrayList<>();
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_explorer);
        ButterKnife.bind(this);
        initData();
        initViews();
        setupAdapter();
    }

    @Override
    protected void initData() {
        folder = new File(getIntent().getStringExtra("filePath"));
        boolean excludeFolder = getIntent().getBooleanExtra("excludeFolder", false);
        File[] list = folder.listFiles();
        if (list != null) {
            for (File file : list) {
                if (!excludeFolder || !file.isDirectory()) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files);
    }

    @Override
    protected void initViews() {
        mListView = (ListView) findViewById(R.id.lv_file);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void setupAdapter() {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        mToolbar.setTitle(folder.getName());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = files.get(position);
        if (file.isDirectory()) {
            Intent intent = new Intent(this, FileExplorerActivity.class);
            intent.putExtra("filePath", file.getPath());
            startActivity(intent);
        } else if (FileTypes.supportedExtensions.contains(StorageManager.getInstance().getFileType(file.getPath()))) {
            Intent intent = new Intent(this, PrintingActivity.class);
            intent.putExtra("filePath", file.getPath());
            startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.tips_not_support_file_type);
        }
    }
}
