package com.example.zterp.model;

import java.util.List;

/**
 * Answer of resumeCall: one page of the call centre's network resumes (my network talents, the
 * network open sea, the invalid resumes of one pool, or all of them) and the number of pages.
 */
public class ResumeCallModel {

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
     * total is the number of pages, list the rows of the page asked for.
     */
    public static class DataBean {
        private int total;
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
         * One network resume: the person, the post they applied for and when, the owner (user_id
         * "0" = none, belongUserName the owner or the pool) and the reason of the pool it is in.
         * show and select are not sent: they hold the row's select mode on the screen.
         */
        public static class ListBean {
            private int talentId;
            private String name;
            private String phone;
            private String sex;
            private int age;
            private String degree;
            private String experience;
            private String postName;
            private String deliverTime;
            private String user_id;
            private String belongUserName;
            private String outFlag;
            private String poolReason;
            private boolean show;
            private boolean select;

            public int getTalentId() {
                return talentId;
            }

            public void setTalentId(int talentId) {
                this.talentId = talentId;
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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getExperience() {
                return experience;
            }

            public void setExperience(String experience) {
                this.experience = experience;
            }

            public String getPostName() {
                return postName;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public String getDeliverTime() {
                return deliverTime;
            }

            public void setDeliverTime(String deliverTime) {
                this.deliverTime = deliverTime;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }

            public String getOutFlag() {
                return outFlag;
            }

            public void setOutFlag(String outFlag) {
                this.outFlag = outFlag;
            }

            public String getPoolReason() {
                return poolReason;
            }

            public void setPoolReason(String poolReason) {
                this.poolReason = poolReason;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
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
