/*
 * A created order as returned by the server: number, unit price, count, total fee and creation
 * time, read-only and Serializable so it can travel in an Intent.
 */
package com.dravevik.smartrabbit.http.model;

import java.io.Serializable;

public class CreateOrderResult implements Serializable {
    private String orderNo;
    private String unitPrice;
    private int count;
    private String totalFee;
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getCount() {
        return count;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getCreateTime() {
        return createTime;
    }
}
