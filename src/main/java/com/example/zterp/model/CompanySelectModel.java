/*
 * Holds a reply with a list of customer options, each an id and a name plus a select flag. The
 * flag is a primitive, so every option starts unselected until setSelect(true) is called on it.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The customers an application can name, filtered by name.
 */
public class CompanySelectModel {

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
     * The customers, by name.
     */
    public static class DataBean {

        /**
         * Null until set; the list is kept by reference, so toggling select on one element is seen
         * by every holder of the same list.
         */
        private List<CompanyOptionsBean> companyOptions;

        public List<CompanyOptionsBean> getCompanyOptions() {
            return companyOptions;
        }

        public void setCompanyOptions(List<CompanyOptionsBean> companyOptions) {
            this.companyOptions = companyOptions;
        }

        /**
         * One customer. select is not sent; the picker sets it to mark the chosen row.
         */
        public static class CompanyOptionsBean {

            private String customerId;
            private String customerName;
            /**
             * A primitive boolean, false by default; nothing here clears other options when one is
             * set, so single choice must be enforced by the caller.
             */
            private boolean select;

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
