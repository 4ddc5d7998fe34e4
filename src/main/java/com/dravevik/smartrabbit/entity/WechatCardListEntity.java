/*
 * Wraps a public list of WechatCard items, which stays null until assigned.
 */
package com.dravevik.smartrabbit.entity;

import com.dravevik.smartrabbit.http.model.WechatCard;

import java.util.ArrayList;

/**
 * @Description:  微信卡包 集合
 */

public class WechatCardListEntity extends BaseEntity {
    public ArrayList<WechatCard> wechatCards;
}
