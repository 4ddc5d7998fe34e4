/*
 * Holds four configuration values behind getters and setters. Each field has a default, so an
 * instance that no setter has touched reports iType -1, sValue and sConfigParam3 as empty strings,
 * and iConfigParam1 as 0.
 */
package com.dravevik.smartrabbit.http.model;

/**
 * 系统配置
 */
public class SysConfig {

    /**
     * Starting at -1 lets a reader tell an iType never set apart from a set 0.
     */
    private int iType = -1;
    private String sValue = "";
    private String sConfigParam3 = "";
    private int iConfigParam1 = 0;

    public int getiType() {
        return iType;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public String getsValue() {
        return sValue;
    }

    public void setsValue(String sValue) {
        this.sValue = sValue;
    }

    public String getsConfigParam3() {
        return sConfigParam3;
    }

    public void setsConfigParam3(String sConfigParam3) {
        this.sConfigParam3 = sConfigParam3;
    }

    public int getiConfigParam1() {
        return iConfigParam1;
    }

    public void setiConfigParam1(int iConfigParam1) {
        this.iConfigParam1 = iConfigParam1;
    }
}
