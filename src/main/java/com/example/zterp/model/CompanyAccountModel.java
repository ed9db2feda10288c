/*
 * Wraps the account list of one answer in a code, a DataBean and a message. The getters hand back
 * the fields themselves and the setters replace them without checks, so an unset list stays null.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The accounts a customer's money is kept in (approveCompanyAccountList), one of which pays an
 * approved amount.
 */
public class CompanyAccountModel {

    private String code;
    /**
     * Null until set; callers reach the accounts through getData().getList().
     */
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
     * The accounts.
     */
    public static class DataBean {

        /**
         * Null until set; getList returns this same list, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One account: its name, id and balance in yuan.
         */
        public static class ListBean {

            /**
             * Name shown for the account.
             */
            private String mainDictName;
            private String bankId;
            /**
             * A double, 0.0 until set. As binary floating point it cannot hold every decimal
             * amount exactly, so 0.1 and 0.2 add up to 0.30000000000000004.
             */
            private double bankMoney;

            public String getMainDictName() {
                return mainDictName;
            }

            public void setMainDictName(String mainDictName) {
                this.mainDictName = mainDictName;
            }

            public String getBankId() {
                return bankId;
            }

            public void setBankId(String bankId) {
                this.bankId = bankId;
            }

            public double getBankMoney() {
                return bankMoney;
            }

            public void setBankMoney(double bankMoney) {
                this.bankMoney = bankMoney;
            }
        }
    }
}
