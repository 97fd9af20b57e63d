/*
 * Holds the default server base address and a fixed activity-rule image address.
 */
package com.alledex.ejmproject.http;

/**
 * 描述:
 */
public class Url {

    public static final String BASE_URL = "http://www.salon-platform.example/EJMProject/";
    //活动规则图片
    public static final String ACTIVITY_RULE_IMAGE = "http://www.salon-platform.example/EJMProject/20180713/1117251956.jpg";
}
