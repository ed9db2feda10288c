/*
 * Gson fills these classes from a contacts answer, matching JSON keys to field names. The outer
 * class holds the common code, msg and data envelope, DataBean holds the chat app key and the
 * staff list, and ListBean holds one person. Every value, ids included, is kept as text.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The company's contacts: every staff member with phone, head picture, department and chat
 * account, and the chat service's app key.
 */
public class AddressListModel {

    /**
     * "0" on success; MyxUtilsHttp checks for this value before handing on the parsed model.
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

    public static class DataBean {

        private String appKey;
        /**
         * Stays null when the answer has no list, because Gson leaves missing fields unset; check
         * it before iterating.
         */
        private List<ListBean> list;

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Ids are strings, so compare them with equals, not ==.
             */
            private String userId;
            private String userName;
            private String phone;
            private String imgPath;
            /**
             * Each person carries both department id and name; the list is flat, so any grouping
             * by department has to be done by whoever reads it.
             */
            private String departmentId;
            private String departmentName;
            /**
             * Gson matches the JSON key jMessageId to this field's name, not to the getJMessageId
             * accessor, so renaming the field breaks parsing even if the accessors keep their
             * names.
             */
            private String jMessageId;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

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

            public String getJMessageId() {
                return jMessageId;
            }

            public void setJMessageId(String jMessageId) {
                this.jMessageId = jMessageId;
            }
        }
    }
}
