/*
 * Holds the answer for a user's capital account: a status code and message wrapping one DataBean
 * with balances, withdrawal limits and bound payout accounts. Every money value is kept as a
 * String, so any comparison or sum needs parsing first, and an absent value is null rather than
 * zero. The beans are plain mutable holders, and nothing here checks or converts the values.
 */
package com.example.zterp.model;

/**
 * Answer of capitalAccount: the signed-in user's capital account, the withdrawal terms and the
 * WeChat/Alipay accounts bound for payouts.
 */
public class CapitalAccountModel {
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
     * Amounts are in fen (userMoney the withdrawable balance, interviewMoney the expected income,
     * minCashOutMoney the least withdrawal); an empty wechat_id or alipay_id means not bound.
     */
    public static class DataBean {
        private String userMoney;
        private String interviewMoney;
        /**
         * Being text, the minimum must be parsed before a requested amount is checked against it.
         * Comparing the strings themselves would rank "900" above "10000".
         */
        private String minCashOutMoney;
        private String cashOutMsg;
        /**
         * The WeChat pair and the Alipay pair are independent fields, and nothing here ties them
         * together, so an id may be set while its nickname or account is null.
         */
        private String wechat_id;
        private String wechat_nickname;
        private String alipay_id;
        private String alipay_account;

        public String getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(String userMoney) {
            this.userMoney = userMoney;
        }

        public String getInterviewMoney() {
            return interviewMoney;
        }

        public void setInterviewMoney(String interviewMoney) {
            this.interviewMoney = interviewMoney;
        }

        public String getMinCashOutMoney() {
            return minCashOutMoney;
        }

        public void setMinCashOutMoney(String minCashOutMoney) {
            this.minCashOutMoney = minCashOutMoney;
        }

        public String getCashOutMsg() {
            return cashOutMsg;
        }

        public void setCashOutMsg(String cashOutMsg) {
            this.cashOutMsg = cashOutMsg;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public void setWechat_id(String wechat_id) {
            this.wechat_id = wechat_id;
        }

        public String getWechat_nickname() {
            return wechat_nickname;
        }

        public void setWechat_nickname(String wechat_nickname) {
            this.wechat_nickname = wechat_nickname;
        }

        public String getAlipay_id() {
            return alipay_id;
        }

        public void setAlipay_id(String alipay_id) {
            this.alipay_id = alipay_id;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }
    }
}
