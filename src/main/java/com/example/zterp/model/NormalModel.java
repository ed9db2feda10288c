package com.example.zterp.model;

/**
 * The plain answer of several requests: code and msg beside a small data object. Each request
 * fills only its own data field (the hint text, the new talent's id or the new visit's id).
 */
public class NormalModel {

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
     * All values are Strings and null when the answer leaves them out.
     */
    public static class DataBean {

        private String content;
        private String talentId;
        private String interviewId;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTalentId() {
            return talentId;
        }

        public void setTalentId(String talentId) {
            this.talentId = talentId;
        }

        public String getInterviewId() {
            return interviewId;
        }

        public void setInterviewId(String interviewId) {
            this.interviewId = interviewId;
        }
    }
}
