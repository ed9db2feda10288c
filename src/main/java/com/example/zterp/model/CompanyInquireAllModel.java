/*
 * Carries one page of the company inquiry: a code, a message and a DataBean with the page count
 * and the rows of that page. Each row is a company with its minister's name, picture and phone,
 * all kept as text. Getters return the stored values and lists themselves, and setters replace
 * them without checks.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The companies of the company inquiry, one page at a time.
 */
public class CompanyInquireAllModel {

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
     * One page; total is the number of pages.
     */
    public static class DataBean {

        /**
         * Number of pages, 0 until set; a caller holding page 2 of a total of 2 has no more to
         * load.
         */
        private int total;
        /**
         * Rows of this page only. It is null until set, and the returned list is the same object,
         * not a copy.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One company with its type, level, staff number and its minister (contacts) with picture
         * and phone.
         */
        public static class ListBean {

            /**
             * Company id as text; CompanyInquireModel keeps its own under the name customer_id.
             */
            private String customerId;
            private String customerName;
            private String customerLevel;
            private String customerType;
            /**
             * Staff number kept as text; parse it before any arithmetic.
             */
            private String customerNumber;
            /**
             * Name of the minister; contactsPath and contactsPhone below belong to the same
             * person.
             */
            private String contacts;
            /**
             * Picture of the minister, stored as the string given.
             */
            private String contactsPath;
            /**
             * Phone kept as text, so leading zeros and separators stay as they are.
             */
            private String contactsPhone;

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

            public String getCustomerLevel() {
                return customerLevel;
            }

            public void setCustomerLevel(String customerLevel) {
                this.customerLevel = customerLevel;
            }

            public String getCustomerType() {
                return customerType;
            }

            public void setCustomerType(String customerType) {
                this.customerType = customerType;
            }

            public String getCustomerNumber() {
                return customerNumber;
            }

            public void setCustomerNumber(String customerNumber) {
                this.customerNumber = customerNumber;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getContactsPath() {
                return contactsPath;
            }

            public void setContactsPath(String contactsPath) {
                this.contactsPath = contactsPath;
            }

            public String getContactsPhone() {
                return contactsPhone;
            }

            public void setContactsPhone(String contactsPhone) {
                this.contactsPhone = contactsPhone;
            }
        }
    }
}
