package com.dravevik.smartrabbit.entity;

/**
 * @Description: 实体类基类
 */
public class BaseEntity {

}
