/*
 * Gson fills these classes from the advance-application answer. The outer class holds the common
 * code, msg and data envelope, and DataBean holds the rows. Every value of a row is kept as text.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A list of advance applications.
 */
public class AdvanceRecordModel {
    /**
     * "0" on success, the value MyxUtilsHttp tests for.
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
     * The applications.
     */
    public static class DataBean {
        /**
         * Stays null when the answer has no list, because Gson leaves missing fields unset.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One application: applicant, ID card, amount as shown and the review state (result "0"
         * pending, "1" approved, "2" rejected, "3" revoked).
         */
        public static class ListBean {
            private String applyName;
            /**
             * The underscore name is the JSON key that Gson matches, so giving it Java-style
             * naming would break parsing.
             */
            private String ID_card;
            /**
             * Already text meant for display; nothing here turns it into a number.
             */
            private String showMoney;
            /**
             * Held as a string, so compare it with equals, for example "1".equals(getResult()) for
             * approved.
             */
            private String result;

            public String getApplyName() {
                return applyName;
            }

            public void setApplyName(String applyName) {
                this.applyName = applyName;
            }

            public String getID_card() {
                return ID_card;
            }

            public void setID_card(String ID_card) {
                this.ID_card = ID_card;
            }

            public String getShowMoney() {
                return showMoney;
            }

            public void setShowMoney(String showMoney) {
                this.showMoney = showMoney;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }
        }
    }
}
