package com.example.zterp.model;

/**
 * Answer with code and msg beside a small data object of counts or a status.
 */
public class RequestModel {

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
     * waitNum and chaoNum are the unread counts of items to handle and of copies sent to me;
     * status is the state code of the checked record. All are Strings.
     */
    public static class DataBean {

        private String waitNum;
        private String chaoNum;
        private String status;

        public String getWaitNum() {
            return waitNum;
        }

        public void setWaitNum(String waitNum) {
            this.waitNum = waitNum;
        }

        public String getChaoNum() {
            return chaoNum;
        }

        public void setChaoNum(String chaoNum) {
            this.chaoNum = chaoNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
