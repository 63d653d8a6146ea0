/*
 * Write-only feedback request: the problem type, detail text and contact phone are set through
 * setters, and none has a getter.
 */
package com.fentavo.basemodule.module;

/**
 * 意见反馈参数
 */
public class FeedBackParameter {
    private String problem;
    private String detail;
    private String phone;

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
