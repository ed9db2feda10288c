/*
 * Holds a reply envelope of a status code, a message and one data object carrying three separate
 * lists: departments, users and contracts. Each list element is an id plus display text. Every
 * class here is a mutable holder built with no arguments, then filled through setters and read
 * through getters, with no checks or derived values. The lists are stored and returned by
 * reference, so a caller that changes a returned list changes the model.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The choices of the company and contract forms: departments, staff and the contracts not yet tied
 * to another company.
 */
public class CompanyOptionModel {

    /**
     * code and msg are kept exactly as given; nothing here interprets code, so any success test
     * belongs to the reader.
     */
    private String code;
    /**
     * Stays null until setData is called, so readers must check it before reaching any of the
     * lists.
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
     * The three lists.
     */
    public static class DataBean {

        /**
         * Each list starts null and nothing here swaps null for an empty list, so loops over a
         * getter result need a null check first.
         */
        private List<DepartmentsBean> departments;
        private List<UsersBean> users;
        private List<ContractsBean> contracts;

        public List<DepartmentsBean> getDepartments() {
            return departments;
        }

        public void setDepartments(List<DepartmentsBean> departments) {
            this.departments = departments;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public List<ContractsBean> getContracts() {
            return contracts;
        }

        public void setContracts(List<ContractsBean> contracts) {
            this.contracts = contracts;
        }

        /**
         * One department.
         */
        public static class DepartmentsBean {

            private String departmentId;
            private String departmentName;

            public String getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }
        }

        /**
         * One member of staff.
         */
        public static class UsersBean {

            /**
             * Ids are held as strings, so two ids match through equals, not ==.
             */
            private String userId;
            private String userName;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * One contract: its number and customer name.
         */
        public static class ContractsBean {

            private String contractId;
            /**
             * batchNum is text held beside contractId; neither is derived from the other.
             */
            private String batchNum;
            private String clientName;

            public String getContractId() {
                return contractId;
            }

            public void setContractId(String contractId) {
                this.contractId = contractId;
            }

            public String getBatchNum() {
                return batchNum;
            }

            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
            }

            public String getClientName() {
                return clientName;
            }

            public void setClientName(String clientName) {
                this.clientName = clientName;
            }
        }
    }
}
