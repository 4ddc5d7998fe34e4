/*
 * Builds absolute directory paths under the storage root that StorageManager reports, computed
 * once when the class loads.
 */
package com.dravevik.smartrabbit.constants;

import com.dravevik.smartrabbit.util.StorageManager;

/**
 * 维护各个app目录
 * <p/>
 * 包括有 微信 , 钉钉, kdweibo
 */
public class StoragePaths {
    /**
     * Every other constant adds a subdirectory to this root.
     */
    public static final String externalRoot = StorageManager.getInstance().getRootPath();
    public static final String wechatDownloadDir = externalRoot + "/Tencent/MicroMsg/Download";
    public static final String tencentDir = externalRoot + "/Tencent";
    public static final String dingTalkDir = externalRoot + "/DingTalk";
    public static final String kdweiboDataDir = externalRoot + "/Android/data/com.kdweibo.client";
}
