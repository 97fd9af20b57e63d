/*
 * Holds one comment record: text fields kept as strings, an Integer display flag and a list of
 * CommentImage entries. All members are plain accessors. The image list is stored and returned as
 * the same reference, so changes made through it are shared with whoever passed it in.
 */
package com.alledex.ejmproject.bean.shop;

import java.util.List;

/**
 * 类描述：评价
 */
public class ShopComment {
    private String cToaId;                        //订单Id
    /**
     * Kept as raw text; no date parsing or format check is applied here.
     */
    private String cAppraiseTime;               //评论时间
    private String cName;                       //姓名
    private String cPhotoPath;                  //头像地址
    private String cAppraiseInfo;               //评论信息
    private String cReply;                      //回复内容
    /**
     * Boxed Integer, null until set; this class defines none of its values.
     */
    private Integer cShowFlag;                   //显示标识
    /**
     * Unlike the other fields, this name starts with an uppercase letter and has no c prefix,
     * which gives the accessors getEvaluationImageList and setEvaluationImageList. It stays null
     * until set.
     */
    private List<CommentImage> EvaluationImageList;

    public List<CommentImage> getEvaluationImageList() {
        return EvaluationImageList;
    }

    public void setEvaluationImageList(List<CommentImage> evaluationImageList) {
        EvaluationImageList = evaluationImageList;
    }

    public String getcAppraiseInfo() {
        return cAppraiseInfo;
    }

    public void setcAppraiseInfo(String cAppraiseInfo) {
        this.cAppraiseInfo = cAppraiseInfo;
    }

    public Integer getcShowFlag() {
        return cShowFlag;
    }

    public void setcShowFlag(Integer cShowFlag) {
        this.cShowFlag = cShowFlag;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcToaId() {
        return cToaId;
    }

    public void setcToaId(String cToaId) {
        this.cToaId = cToaId;
    }

    public String getcAppraiseTime() {
        return cAppraiseTime;
    }

    public void setcAppraiseTime(String cAppraiseTime) {
        this.cAppraiseTime = cAppraiseTime;
    }

    public String getcPhotoPath() {
        return cPhotoPath;
    }

    public void setcPhotoPath(String cPhotoPath) {
        this.cPhotoPath = cPhotoPath;
    }

    public String getcReply() {
        return cReply;
    }

    public void setcReply(String cReply) {
        this.cReply = cReply;
    }
}
