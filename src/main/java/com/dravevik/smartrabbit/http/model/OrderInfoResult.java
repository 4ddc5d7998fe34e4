/*
 * One page of orders: page number, total and a list of beans with order number, state, count,
 * total fee and creation time.
 */
package com.dravevik.smartrabbit.http.model;

import java.util.List;

public class OrderInfoResult {
    private int page;
    private int total;
    private List<OrdersBean> orders;

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {
        private String orderNo;
        private String orderState;
        private int count;
        private String totalFee;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderState() {
            return orderState;
        }

        /**
         * The only setter in this file: an order's state can be changed in place on a bean already
         * held, while every other field stays as parsed.
         */
        public void setOrderState(String orderState) {
            this.orderState = orderState;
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
}
