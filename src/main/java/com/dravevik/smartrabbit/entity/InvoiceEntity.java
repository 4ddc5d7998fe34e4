/*
 * An empty BaseEntity subtype with no fields or methods of its own.
 */
package com.dravevik.smartrabbit.entity;

public class InvoiceEntity extends BaseEntity {
}
