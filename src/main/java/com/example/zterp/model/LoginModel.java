/*
 * Holds the parsed sign-in reply: code and msg sit beside a DataBean whose single userInfo carries
 * the user's profile, session values and permissions. userId alone is an int; every other user
 * value is text, and permList is a list of strings. Fields stay null, or 0 for userId, until set.
 * A reply without userInfo therefore leaves getUserInfo returning null, and any chained read from
 * it throws NullPointerException.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The sign-in answer (register and login): code and msg beside data, which holds the signed-in
 * user. The screens store each field of userInfo and open the main screen.
 */
public class LoginModel {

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

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * The signed-in user. userId is a number; the other values are text, permList the user's
         * permission keys (e.g. "internetManage", "teamManager").
         */
        public static class UserInfoBean {

            /**
             * userId is a primitive int, so a missing id reads as 0 rather than null. A value of 0
             * cannot tell "no id sent" apart from an id of zero.
             */
            private int userId;
            private String userName;
            private String phone;
            private String email;
            private String loginDepartmentId;
            private String departmentName;
            private String loginCity;
            private String imgPath;
            /**
             * appToken is held as plain text on the object. Anything that logs or prints this bean
             * carries the token along with it.
             */
            private String appToken;
            /**
             * The field is jMessageId but the accessors are getJMessageId and setJMessageId.
             * JavaBeans naming turns those accessors into the property JMessageId, which differs
             * from the field name that a field-based mapper uses.
             */
            private String jMessageId;
            //是否招聘专员 "1"
            private String regulationsFlag;
            /**
             * teamManager and teamManageNum are independent strings, and nothing here links them.
             */
            private String teamManager;
            private String teamManageNum;
            /**
             * permList is stored and returned by reference. A null list, absent from the reply,
             * differs from an empty one, so a contains check on a key such as "teamManager" needs
             * a null guard first.
             */
            private List<String> permList;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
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

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getLoginDepartmentId() {
                return loginDepartmentId;
            }

            public void setLoginDepartmentId(String loginDepartmentId) {
                this.loginDepartmentId = loginDepartmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getLoginCity() {
                return loginCity;
            }

            public void setLoginCity(String loginCity) {
                this.loginCity = loginCity;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getAppToken() {
                return appToken;
            }

            public void setAppToken(String appToken) {
                this.appToken = appToken;
            }

            public String getJMessageId() {
                return jMessageId;
            }

            public void setJMessageId(String jMessageId) {
                this.jMessageId = jMessageId;
            }

            public String getRegulationsFlag() {
                return regulationsFlag;
            }

            public void setRegulationsFlag(String regulationsFlag) {
                this.regulationsFlag = regulationsFlag;
            }

            public String getTeamManager() {
                return teamManager;
            }

            public void setTeamManager(String teamManager) {
                this.teamManager = teamManager;
            }

            public String getTeamManageNum() {
                return teamManageNum;
            }

            public void setTeamManageNum(String teamManageNum) {
                this.teamManageNum = teamManageNum;
            }

            public List<String> getPermList() {
                return permList;
            }

            public void setPermList(List<String> permList) {
                this.permList = permList;
            }
        }
    }
}
