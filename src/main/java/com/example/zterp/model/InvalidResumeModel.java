/*
 * Carries one page of one invalid-resume pool as a code, msg and data reply, where data pairs the
 * page count with the resume rows. Each row mixes values about one resume with two flags the
 * screen sets itself. All classes only store values: unset object fields read as null, unset ints
 * as 0 and unset booleans as false.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * One page of the invalid resumes of one pool (long-time, out of contact, HR industry or black list).
 */
public class InvalidResumeModel {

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
     * total is the number of pages.
     */
    public static class DataBean {

        /**
         * total is an int, so a reply without it reads as 0. With total 4, a request for page 5 is
         * past the end.
         */
        private int total;
        /**
         * getList returns the stored list, so appending a further page's rows through it grows
         * this bean's list too.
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
         * One resume. tabType is the pool it was listed for (longTime, outOfContact, hrIndustry, black),
         * showLabel the reason it is there. show and select are the screen's own flags.
         */
        public static class ListBean {

            /**
             * There are two keys: id is an int and talentId a String, so they cannot be compared
             * directly; pass the one the receiving call expects.
             */
            private int id;
            private String talentId;
            private String name;
            /**
             * Underscored names such as enter_open_sea_time, work_status and ID_card are kept as
             * they stand, giving accessors like getEnter_open_sea_time and getID_card. Renaming a
             * field changes its bean property name.
             */
            private String enter_open_sea_time;
            private String showLabel;
            private String work_status;
            private String degree;
            private String sex;
            /**
             * age and inPostNum are ints, so an absent value reads as 0, the same as a real zero;
             * nothing here tells the two apart.
             */
            private int age;
            private String ID_card;
            private int inPostNum;
            /**
             * typeNames is a single String, not a list.
             */
            private String typeNames;
            /**
             * tabType is plain text, not an enum, so a misspelt value such as "Black" for "black"
             * compiles and simply fails to match.
             */
            private String tabType;
            /**
             * show and select start false on every new row, including each row of a newly loaded
             * page, so any earlier choice must be restored by the caller.
             */
            private boolean show;
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTalentId() {
                return talentId;
            }

            public void setTalentId(String talentId) {
                this.talentId = talentId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnter_open_sea_time() {
                return enter_open_sea_time;
            }

            public void setEnter_open_sea_time(String enter_open_sea_time) {
                this.enter_open_sea_time = enter_open_sea_time;
            }

            public String getShowLabel() {
                return showLabel;
            }

            public void setShowLabel(String showLabel) {
                this.showLabel = showLabel;
            }

            public String getWork_status() {
                return work_status;
            }

            public void setWork_status(String work_status) {
                this.work_status = work_status;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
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

            public String getID_card() {
                return ID_card;
            }

            public void setID_card(String ID_card) {
                this.ID_card = ID_card;
            }

            public int getInPostNum() {
                return inPostNum;
            }

            public void setInPostNum(int inPostNum) {
                this.inPostNum = inPostNum;
            }

            public String getTypeNames() {
                return typeNames;
            }

            public void setTypeNames(String typeNames) {
                this.typeNames = typeNames;
            }

            public String getTabType() {
                return tabType;
            }

            public void setTabType(String tabType) {
                this.tabType = tabType;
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
