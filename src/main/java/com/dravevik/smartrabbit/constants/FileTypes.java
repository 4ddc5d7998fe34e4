/*
 * Holds the supported file extensions in lowercase, with no dot, as a fixed-size list.
 */
package com.dravevik.smartrabbit.constants;

import java.util.Arrays;
import java.util.List;

public class FileTypes {

    /**
     * 支持的文件后缀扩展名
     */
    public static final List<String> supportedExtensions = Arrays.asList("pdf",
            "png", "jpg", "jpeg", "bmp");

}
