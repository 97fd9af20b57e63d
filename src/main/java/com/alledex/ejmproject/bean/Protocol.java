package com.alledex.ejmproject.bean;

/**
 * 协议内容，protocol 是一段 HTML
 */
public class Protocol {

    private String protocol;//协议HTML

    public String getProtocol() {
        return protocol;
    }
}
