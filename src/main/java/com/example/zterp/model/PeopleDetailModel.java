/*
 * Holds one staff member's details in the code, msg and data envelope, where data pairs the chat
 * app key with a nested userInfo object. A caller reaches a value through a chain such as
 * getData().getUserInfo().getPhone(). Each level stays null until set, so a missing data or
 * userInfo makes that chain throw a NullPointerException. The classes only hold values and do not
 * check or format them.
 */
package com.example.zterp.model;

/**
 * The answer of a staff member's details: the member and the chat app key.
 */
public class PeopleDetailModel {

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
     * appKey: the chat service's app key; userInfo: the member.
     */
    public static class DataBean {

        /**
         * appKey sits in DataBean while jMessageId sits one level down in userInfo, so a caller
         * needs both levels present to have both chat values.
         */
        private String appKey;
        private UserInfoBean userInfo;

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * The staff member's card: name, number, post, department, contacts and picture.
         */
        public static class UserInfoBean {

            private String userName;
            private String sex;
            /**
             * This code is a field of the member inside userInfo and is separate from the outer
             * code of the answer; the two share a name at different levels.
             */
            private String code;
            private String position;
            private String departmentName;
            private String phone;
            private String email;
            /**
             * ruzhiDate stays a String, so turning it into a date, or comparing it with another,
             * is left to the caller.
             */
            private String ruzhiDate;
            private String imgPath;
            /**
             * The accessors are getJMessageId and setJMessageId with a capital J while the field
             * starts lower case, so renaming one side alone leaves them out of step.
             */
            private String jMessageId;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getRuzhiDate() {
                return ruzhiDate;
            }

            public void setRuzhiDate(String ruzhiDate) {
                this.ruzhiDate = ruzhiDate;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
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
