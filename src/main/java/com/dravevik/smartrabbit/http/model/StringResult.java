/*
 * Wraps one string value from a reply, read through its getter.
 */
package com.dravevik.smartrabbit.http.model;

public class StringResult {

    private String stringValue;

    public String getStringValue() {
        return stringValue;
    }
}
