/*
 * Holds one page of cash pledge records: the outer model wraps a status code and message around a
 * DataBean with the page count and that page's ListBean entries. Each ListBean is a flat set of
 * Strings as received, including the payer's phone and ID card number, and nothing here validates
 * or reformats them. Only toPay holds coded values; the other fields are plain text.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Answer of cashList: one page of the cash pledges of a post in one state.
 */
public class CashRecordModel {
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
     * total is the number of pages.
     */
    public static class DataBean {
        /**
         * Counts pages, not records, so compare it with a page number rather than with
         * list.size(). A total of 3 with 30 entries already loaded still means three pages.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, which is null until set, so check it before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One pledge: payer, amount in yuan, state; toPay tells the refunds open ("0" none, "1" online
         * and offline, "2" offline only).
         */
        public static class ListBean {
            private String guaranteeId;
            private String payName;
            private String phone;
            private String idCard;
            /**
             * This money value is in yuan, unlike the fen amounts of the capital models, so mixing
             * the two needs a factor of 100: "12.50" yuan is 1250 fen.
             */
            private String money;
            private String payTime;
            private String statusName;
            /**
             * A String code, so compare it with "0", "1" and "2" as text. Any other value,
             * including null, matches none of the listed cases.
             */
            private String toPay;

            public String getGuaranteeId() {
                return guaranteeId;
            }

            public void setGuaranteeId(String guaranteeId) {
                this.guaranteeId = guaranteeId;
            }

            public String getPayName() {
                return payName;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getToPay() {
                return toPay;
            }

            public void setToPay(String toPay) {
                this.toPay = toPay;
            }
        }
    }
}
