package com.example.zterp.model;

/**
 * The answer of looking a talent up by ID card. Code "0": no talent has the card; code "2": msg
 * says why, and data describes the talent found.
 */
public class CheckCardModel {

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
     * opFlag tells what can be done with the talent found: add (open pool), changeUser (owned by
     * someone), outOfContact/longTime/outOfContactNo (lost contact or overdue), black, hrIndustry
     * (not to be added).
     */
    public static class DataBean {

        private String opFlag;
        private String talentId;
        private String ID_card;
        private String talentName;
        private String nowUserId;
        private String nowUserName;

        public String getOpFlag() {
            return opFlag;
        }

        public void setOpFlag(String opFlag) {
            this.opFlag = opFlag;
        }

        public String getTalentId() {
            return talentId;
        }

        public void setTalentId(String talentId) {
            this.talentId = talentId;
        }

        public String getID_card() {
            return ID_card;
        }

        public void setID_card(String ID_card) {
            this.ID_card = ID_card;
        }

        public String getTalentName() {
            return talentName;
        }

        public void setTalentName(String talentName) {
            this.talentName = talentName;
        }

        public String getNowUserId() {
            return nowUserId;
        }

        public void setNowUserId(String nowUserId) {
            this.nowUserId = nowUserId;
        }

        public String getNowUserName() {
            return nowUserName;
        }

        public void setNowUserName(String nowUserName) {
            this.nowUserName = nowUserName;
        }
    }
}
