/*
 * Carries the answer to a voucher lookup by code: a status code and message around a data part
 * whose info holds the voucher. A caller reaches the voucher in two steps, getData() and then
 * getInfo(). Neither step is checked, so either level can be null. The voucher's fields are all
 * plain strings with a getter and setter, and no setter checks or trims what it is given.
 */
package com.example.zterp.model;

/**
 * Answer of personProductDetail: the voucher of a code.
 */
public class PersonProductDetailModel {
    /**
     * Status of the answer, held as text; nothing in this class compares it with any value.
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
     * info is null when no voucher has the code.
     */
    public static class DataBean {
        private InfoBean info;

        /**
         * Returns the stored InfoBean itself, so changes made through it show up in this DataBean.
         */
        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * The voucher: its holder (name, ID card, company and post), the gift and where and when it is
         * collected.
         */
        public static class InfoBean {
            private String checkCode;
            private String realName;
            /**
             * The accessors keep this spelling, underscore included: getID_card and setID_card.
             */
            private String ID_card;
            private String customer_post;
            private String img;
            private String giftName;
            /**
             * One string even though the name is plural; this class does not split it.
             */
            private String productNames;
            private String store;
            /**
             * The field name already starts with get, so its accessors read getGetTime and
             * setGetTime; the time stays text and is not parsed here.
             */
            private String getTime;

            public String getCheckCode() {
                return checkCode;
            }

            public void setCheckCode(String checkCode) {
                this.checkCode = checkCode;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getID_card() {
                return ID_card;
            }

            public void setID_card(String ID_card) {
                this.ID_card = ID_card;
            }

            public String getCustomer_post() {
                return customer_post;
            }

            public void setCustomer_post(String customer_post) {
                this.customer_post = customer_post;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getProductNames() {
                return productNames;
            }

            public void setProductNames(String productNames) {
                this.productNames = productNames;
            }

            public String getStore() {
                return store;
            }

            public void setStore(String store) {
                this.store = store;
            }

            public String getGetTime() {
                return getTime;
            }

            public void setGetTime(String getTime) {
                this.getTime = getTime;
            }
        }
    }
}
