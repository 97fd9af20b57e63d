package com.alledex.ejmproject.entity;

/**
 * Envelope of every server answer, e.g.
 * {"resultCode":0,"resultMsg":"成功","resultObject":{...}}.
 * resultCode 0 means success, and resultObject then holds the payload (null for some calls).
 * Any other code is an error whose text is resultMsg; -1 from socialLogin means the social
 * account is not registered yet.
 */
public class ResultMsg<T> {
    public static final int SUCCESS = 0;

    private int resultCode;
    private String resultMsg;
    private T resultObject;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public T getResultObject() {
        return resultObject;
    }

    public void setResultObject(T resultObject) {
        this.resultObject = resultObject;
    }
}
