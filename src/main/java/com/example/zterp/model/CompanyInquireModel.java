/*
 * Carries the companies offered for picking as a code, a message and a DataBean with one list of
 * options. Unlike the paged lists, it has no total field. Getters return fields as stored and
 * setters replace them without checks.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The companies offered for picking, filtered by name.
 */
public class CompanyInquireModel {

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
     * The companies, by name.
     */
    public static class DataBean {

        /**
         * Null until set. getCompanyOptions returns this list itself, so filtering it in place
         * changes the model.
         */
        private List<CompanyOptionsBean> companyOptions;

        public List<CompanyOptionsBean> getCompanyOptions() {
            return companyOptions;
        }

        public void setCompanyOptions(List<CompanyOptionsBean> companyOptions) {
            this.companyOptions = companyOptions;
        }

        /**
         * One company: its id, name, type, level, staff number, its minister (contacts) with
         * picture, and the review state of its financial filing (informationStatus, empty without
         * one).
         */
        public static class CompanyOptionsBean {

            /**
             * The underscore stays in the accessor names too, so callers use getCustomer_id and
             * setCustomer_id.
             */
            private String customer_id;
            /**
             * Name the picking list is filtered by.
             */
            private String customerName;
            /**
             * Type and level are kept as the texts given, with no list of allowed values here.
             */
            private String customerType;
            private String customerLevel;
            /**
             * Staff number kept as text.
             */
            private String customerNumber;
            /**
             * Minister's name; contactsPath is the picture of the same person.
             */
            private String contacts;
            private String contactsPath;
            /**
             * Review state as text. An empty string means no filing, which differs from null,
             * meaning the value was never set; calling isEmpty() on null throws, so test for null
             * first.
             */
            private String informationStatus;

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerType() {
                return customerType;
            }

            public void setCustomerType(String customerType) {
                this.customerType = customerType;
            }

            public String getCustomerLevel() {
                return customerLevel;
            }

            public void setCustomerLevel(String customerLevel) {
                this.customerLevel = customerLevel;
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

            public String getInformationStatus() {
                return informationStatus;
            }

            public void setInformationStatus(String informationStatus) {
                this.informationStatus = informationStatus;
            }
        }
    }
}
