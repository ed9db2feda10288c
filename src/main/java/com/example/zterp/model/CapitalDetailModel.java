/*
 * Envelope of a code, a message and one nested DataBean record, with every value except the record
 * held as a String. Values go in through setters and come out unchanged through getters, and the
 * class does no parsing or checking. If the record is never set, getData returns null, so callers
 * must test for that before reading its fields.
 */
package com.example.zterp.model;

public class CapitalDetailModel {

    /**
     * The status code is text, so comparing it needs String equals rather than a numeric test.
     */
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be created on its own without an outer CapitalDetailModel
     * instance; all eight of its fields start null.
     */
    public static class DataBean {

        private String afterMoney;
        private String cashOutType;
        private String flag;
        private String localOrderId;
        private String note;
        private String nowStatus;
        /**
         * Money values here, such as this one and afterMoney, are strings, so any arithmetic on
         * them needs parsing by the caller.
         */
        private String operateMoney;
        private String payTime;


        public String getAfterMoney() {
            return afterMoney;
        }

        public void setAfterMoney(String afterMoney) {
            this.afterMoney = afterMoney;
        }

        public String getCashOutType() {
            return cashOutType;
        }

        public void setCashOutType(String cashOutType) {
            this.cashOutType = cashOutType;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getLocalOrderId() {
            return localOrderId;
        }

        public void setLocalOrderId(String localOrderId) {
            this.localOrderId = localOrderId;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNowStatus() {
            return nowStatus;
        }

        public void setNowStatus(String nowStatus) {
            this.nowStatus = nowStatus;
        }

        public String getOperateMoney() {
            return operateMoney;
        }

        public void setOperateMoney(String operateMoney) {
            this.operateMoney = operateMoney;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
}
