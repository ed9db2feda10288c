/*
 * Holds the answer for one month of account movements. The outer model carries the status code and
 * message, DataBeanX holds the month's income and expense totals, and its nested DataBean list
 * holds the single entries. The totals are stored apart from the entries and are not recomputed
 * from them here, so changing the list leaves inMoney and outMoney as they were. All money values,
 * times and flags are Strings as received.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Answer of capitalDetailList: one month's account movements with the month's totals.
 */
public class CapitalDetailListModel {
    private String code;
    private DataBeanX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * outMoney and inMoney are the month's expense and income totals in fen; data the movements,
     * newest first.
     */
    public static class DataBeanX {
        private String outMoney;
        private String inMoney;
        /**
         * This list field is also named data, so the entries are reached as getData().getData().
         * The inner getData returns the list, while the outer one returns this DataBeanX.
         */
        private List<DataBean> data;

        public String getOutMoney() {
            return outMoney;
        }

        public void setOutMoney(String outMoney) {
            this.outMoney = outMoney;
        }

        public String getInMoney() {
            return inMoney;
        }

        public void setInMoney(String inMoney) {
            this.inMoney = inMoney;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One movement: flag "0" income, "1" expense; operateMoney and afterMoney (the balance after
         * it) in fen.
         */
        public static class DataBean {
            private String id;
            private String note;
            private String applicationTime;
            private String operateMoney;
            private String afterMoney;
            /**
             * The flag is compared as text. Any value other than "0" or "1", including null, fits
             * neither meaning. For example, flag "1" with operateMoney "500" and afterMoney "1500"
             * means the balance was 2000 before that expense.
             */
            private String flag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getApplicationTime() {
                return applicationTime;
            }

            public void setApplicationTime(String applicationTime) {
                this.applicationTime = applicationTime;
            }

            public String getOperateMoney() {
                return operateMoney;
            }

            public void setOperateMoney(String operateMoney) {
                this.operateMoney = operateMoney;
            }

            public String getAfterMoney() {
                return afterMoney;
            }

            public void setAfterMoney(String afterMoney) {
                this.afterMoney = afterMoney;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }
    }
}
