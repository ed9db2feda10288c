/*
 * Holds one reply about the organisation: a code and msg pair beside a data part whose commonList
 * mixes department rows and person rows in one list. All three levels are plain mutable beans with
 * no logic, and each getter hands back the stored reference. A field that was never set reads as
 * null, and a list fetched through getCommonList is the same object the bean keeps. Only the
 * innermost row type is Serializable, so a chosen row can be passed on without its enclosing
 * reply.
 */
package com.example.zterp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The organisation one level at a time: the departments, or the people of one department, or
 * the people a search finds.
 */
public class GroupPersonModel {

    /**
     * code is a String, so test it with equals rather than ==.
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

        /**
         * Departments and people share this one list, so read dataType on each row before trusting
         * the fields that only one kind fills.
         */
        private List<CommonListBean> commonList;

        public List<CommonListBean> getCommonList() {
            return commonList;
        }

        public void setCommonList(List<CommonListBean> commonList) {
            this.commonList = commonList;
        }

        /**
         * One department (dataType "department", peopleNum its head count) or one person
         * (dataType "user", with phone, picture and department). selfId is the id of either.
         * Serializable, so a selection travels as an extra.
         */
        public static class CommonListBean implements Serializable {

            /**
             * The class is static nested and every field is a String, so serializing a row writes
             * only these seven values with no outer instance. A field of a non-Serializable type
             * added here would make that throw NotSerializableException.
             */
            private String selfId;
            private String name;
            private String dataType;
            /**
             * peopleNum is text: parse it before any arithmetic, and expect NumberFormatException
             * if it is not a whole number.
             */
            private String peopleNum;
            private String phone;
            private String imgPath;
            private String departmentName;

            public String getSelfId() {
                return selfId;
            }

            public void setSelfId(String selfId) {
                this.selfId = selfId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public String getPeopleNum() {
                return peopleNum;
            }

            public void setPeopleNum(String peopleNum) {
                this.peopleNum = peopleNum;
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

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }
        }
    }
}
