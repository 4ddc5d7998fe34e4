package com.dravevik.smartrabbit.http.model;

/**
 * One item of the cardItemList that WeChat's card chooser returns.
 */
public class WechatCard {

    public String card_id;
    public String encrypt_code;
    public String app_id;
}
