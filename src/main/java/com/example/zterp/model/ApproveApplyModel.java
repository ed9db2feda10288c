/*
 * Mutable holder of eighteen String values, filled through setters and read through getters with
 * no logic between them. It has only the implicit no-argument constructor, so every field starts
 * null until it is set. Nothing checks format, range or which fields belong together. Callers that
 * need numbers, such as the money value, must parse the text themselves.
 */
package com.example.zterp.model;

public class ApproveApplyModel {

    private String nextStepType;
    private String bankId;
    private String approveType;
    /**
     * The amount is kept as text, so no rounding or overflow happens here and an unparsable value
     * is stored unchanged; parsing it, and handling a failed parse, is left to whoever reads it.
     */
    private String approveMoney;
    private String nextApproveType;
    private String nextCopyType;
    private String approvePeopleId;
    private String copyPeopleId;
    /**
     * The flag is a String rather than a boolean, so any text, including null, is accepted, and
     * callers must agree on which values it takes.
     */
    private String approveNoteFlag;
    private String applyId;
    /**
     * The settingIdLast/orderSortLast pair and the settingIdInfo/orderSortInfo pair below are set
     * independently. Nothing keeps a setting id and its order value in step, so update both
     * members of a pair together.
     */
    private String settingIdLast;
    private String orderSortLast;
    private String settingIdInfo;
    private String orderSortInfo;
    private String content;
    private String toUserId;
    private String detailId;
    private String userName;


    /**
     * Each getter returns exactly what its matching setter last stored, or null if that setter was
     * never called.
     */
    public String getNextStepType() {
        return nextStepType;
    }

    public void setNextStepType(String nextStepType) {
        this.nextStepType = nextStepType;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getApproveType() {
        return approveType;
    }

    public void setApproveType(String approveType) {
        this.approveType = approveType;
    }

    public String getApproveMoney() {
        return approveMoney;
    }

    public void setApproveMoney(String approveMoney) {
        this.approveMoney = approveMoney;
    }

    public String getNextApproveType() {
        return nextApproveType;
    }

    public void setNextApproveType(String nextApproveType) {
        this.nextApproveType = nextApproveType;
    }

    public String getNextCopyType() {
        return nextCopyType;
    }

    public void setNextCopyType(String nextCopyType) {
        this.nextCopyType = nextCopyType;
    }

    public String getApprovePeopleId() {
        return approvePeopleId;
    }

    public void setApprovePeopleId(String approvePeopleId) {
        this.approvePeopleId = approvePeopleId;
    }

    public String getCopyPeopleId() {
        return copyPeopleId;
    }

    public void setCopyPeopleId(String copyPeopleId) {
        this.copyPeopleId = copyPeopleId;
    }

    public String getApproveNoteFlag() {
        return approveNoteFlag;
    }

    public void setApproveNoteFlag(String approveNoteFlag) {
        this.approveNoteFlag = approveNoteFlag;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getSettingIdLast() {
        return settingIdLast;
    }

    public void setSettingIdLast(String settingIdLast) {
        this.settingIdLast = settingIdLast;
    }

    public String getOrderSortLast() {
        return orderSortLast;
    }

    public void setOrderSortLast(String orderSortLast) {
        this.orderSortLast = orderSortLast;
    }

    public String getSettingIdInfo() {
        return settingIdInfo;
    }

    public void setSettingIdInfo(String settingIdInfo) {
        this.settingIdInfo = settingIdInfo;
    }

    public String getOrderSortInfo() {
        return orderSortInfo;
    }

    public void setOrderSortInfo(String orderSortInfo) {
        this.orderSortInfo = orderSortInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
