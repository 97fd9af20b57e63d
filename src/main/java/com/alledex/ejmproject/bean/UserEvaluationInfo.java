/*
 * Read-only user review: the reviewer's name and avatar address, a rating text, the review body,
 * and a list of picture addresses that stays null when it was never filled.
 */
package com.alledex.ejmproject.bean;

import java.util.List;

/**
 * 功能：用户评价项
 */
public class UserEvaluationInfo {

    private String userName;//用户名
    private String userEvaluation;//评价
    private String content;//内容
    private String imageUrl;//头像地址
    private List<String> imageList;//评价图片

    public String getUserName() {
        return userName;
    }

    public String getUserEvaluation() {
        return userEvaluation;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
