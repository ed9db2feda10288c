/*
 * Carries one answer listing redeemed vouchers: a text code and message around a data block with a
 * page count and the vouchers on that page. The accessors only store and return their fields, so
 * unset strings and lists stay null and the page count stays 0. Reach a voucher through getData(),
 * then getList(), then an element, checking for null along the way.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Answer of personProductList: one page of the vouchers the signed-in user has redeemed.
 */
public class ProductConversionModel {
    /**
     * Text, not a number, so compare it with equals.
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
     * total is the number of pages.
     */
    public static class DataBean {
        /**
         * Stays 0 until set, the same value a reply with no pages would give.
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
         * Returns the held list, not a copy, so changes made through it change this page.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One redeemed voucher: its code, the gift and the store it is collected at.
         */
        public static class ListBean {
            private String checkCode;
            private String img;
            private String giftName;
            /**
             * Held as a single string, not a list, so any several names arrive as one text and are
             * shown as they are.
             */
            private String productNames;
            private String store;

            public String getCheckCode() {
                return checkCode;
            }

            public void setCheckCode(String checkCode) {
                this.checkCode = checkCode;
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
        }
    }
}
