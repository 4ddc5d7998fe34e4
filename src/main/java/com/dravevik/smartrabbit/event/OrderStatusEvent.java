/*
 * Pairs a list position with an action string; both fields are public and are set by the
 * constructor.
 */
package com.dravevik.smartrabbit.event;

import com.dravevik.smartrabbit.entity.BaseEntity;

public class OrderStatusEvent extends BaseEntity {
    public int position;
    public String action;

    public OrderStatusEvent(int position, String action) {
        this.position = position;
        this.action = action;
    }
}
