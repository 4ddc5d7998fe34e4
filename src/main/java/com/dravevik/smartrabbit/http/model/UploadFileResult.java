/*
 * An upload's reply: a resource id string and an integer page count.
 */
package com.dravevik.smartrabbit.http.model;

public class UploadFileResult {

    private String resId;
    private int pageCount;

    public String getResId() {
        return resId;
    }

    public int getPageCount() {
        return pageCount;
    }
}
