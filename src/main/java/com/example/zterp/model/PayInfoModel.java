/*
 * Holds a list of payment rows with no code or msg envelope, only the list; each row keeps
 * receiver, account, bank and amount as Strings.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The payment rows of a table field: its JSON array wrapped as {"list": [...]}.
 */
public class PayInfoModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One payment: receiver, account, bank and amount in yuan.
     */
    public static class ListBean {

        private String receive;
        private String account;
        private String bank;
        /**
         * money is text, so adding rows up means parsing each one; Double.parseDouble throws on a
         * null or empty value.
         */
        private String money;

        public String getReceive() {
            return receive;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
