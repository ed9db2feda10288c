package com.example.zterp.model;

/**
 * Answer of the dynamic-notification red dot request: data.redFlag is "Y" while there are
 * important notifications the user has not seen yet.
 */
public class DynamicNotificationModel {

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
     * redFlag is text ("Y" or "N"), not a boolean.
     */
    public static class DataBean {

        private String redFlag;

        public String getRedFlag() {
            return redFlag;
        }

        public void setRedFlag(String redFlag) {
            this.redFlag = redFlag;
        }
    }
}
