/*
 * Holds a roster answer as plain data: code and msg beside a DataBean with the page count, the
 * count of people in all pages and the rows. Rows are read through getData().getList(), and the
 * classes only store and return values.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Roster people: one page of the user's roster, or all the people a roster check found.
 */
public class MyPeopleModel {

    private String code;
    /**
     * Null until set, so getData() must be checked before getList() or getCount() is called on it.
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
     * total is the number of pages; count the number of people in all pages.
     */
    public static class DataBean {

        private int total;
        /**
         * Not the size of the list: for 25 people shown 10 to a page, a full page holds 10 rows
         * while count stays 25 and total is 3.
         */
        private int count;
        /**
         * Returned as is by getList, not copied; null and empty are distinct states.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One roster person; id is the register id the detail screens take.
         */
        public static class ListBean {

            /**
             * A string, unlike the int id of the talent rows in MyPersonModel, so it can be handed
             * on as text. Unlike the talent rows, this row class is not Serializable, so it cannot
             * be put into an extra as a whole.
             */
            private String id;
            private String name;
            private String phone;
            private String backupPhone;
            private String idCard;
            private String sex;
            /**
             * Age is held as text here, so arithmetic or ordering on it needs parsing first;
             * compared as strings, "9" sorts after "30".
             */
            private String age;
            private String registerType;
            private String belongUserName;
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getBackupPhone() {
                return backupPhone;
            }

            public void setBackupPhone(String backupPhone) {
                this.backupPhone = backupPhone;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getRegisterType() {
                return registerType;
            }

            public void setRegisterType(String registerType) {
                this.registerType = registerType;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Setters store what they are given, null included, and check nothing.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
