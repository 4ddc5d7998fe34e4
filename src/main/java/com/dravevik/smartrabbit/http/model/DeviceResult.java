/*
 * A public list of records, each holding only a device number.
 */
package com.dravevik.smartrabbit.http.model;

import java.util.List;

public class DeviceResult {

    public List<DeviceInfo> records;

    public static class DeviceInfo {
        public String deviceNo;

        public String getDeviceNo() {
            return deviceNo;
        }
    }
}
