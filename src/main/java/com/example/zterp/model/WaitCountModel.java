/*
 * Holds the pending to-do count in the code, msg and data shape; data carries only daiBanNum, and
 * both data and daiBanNum are null until set.
 */
package com.example.zterp.model;

/**
 * The number of pending to-do items (daiBanNum, as text) shown on the work tab's badge.
 */
public class WaitCountModel {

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

    public static class DataBean {

        /**
         * Text, so a count like "7" must be parsed before any comparison with zero.
         */
        private String daiBanNum;

        public String getDaiBanNum() {
            return daiBanNum;
        }

        public void setDaiBanNum(String daiBanNum) {
            this.daiBanNum = daiBanNum;
        }
    }
}
