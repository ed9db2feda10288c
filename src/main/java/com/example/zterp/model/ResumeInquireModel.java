/*
 * Holds one search reply as a string code and msg around a DataBean with an int page count and a
 * list of ListBean talent rows. Rows mix string fields with three ints (id, inPostNum, age) and
 * three booleans. The booleans are set only by screen code, so the UI can mark and expand rows in
 * the same objects it shows. All accessors pass values straight through, and getList shares its
 * list uncopied.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * One page of the resume search: the talents found and the number of pages (total).
 */
public class ResumeInquireModel {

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
     * total is the number of pages, which load-more compares with the page it asks for.
     */
    public static class DataBean {

        /**
         * An int, so it reads 0 when unset.
         */
        private int total;
        /**
         * Shared uncopied through getList, so appending a later page to it grows this object's
         * list too.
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
         * One talent. user_id is its owner's id ("0" = none) and belongUserName the owner's name or the
         * pool it is in; outDay tells a long-time talent when it may be taken. show, select and
         * showChange are the screen's own flags and never come from the server.
         */
        public static class ListBean {

            /**
             * id is an int while talentId is a string; they are separate fields, and nothing here
             * ties one to the other.
             */
            private int id;
            private String talentId;
            private String name;
            /**
             * A string status, compared as text.
             */
            private String work_status;
            /**
             * "1" when an agency brought the talent, "0" when not.
             */
            private String isAgency;
            private String belongUserName;
            /**
             * A string, so checking for no owner means comparing text with equals rather than
             * comparing a number.
             */
            private String user_id;
            /**
             * A string, so a caller must parse it before treating it as a count of days.
             */
            private String outDay;
            /**
             * An int, so a row without the value reads 0.
             */
            private int inPostNum;
            private String typeNames;
            private String degree;
            private String sex;
            /**
             * An int here, so a row without an age reads 0, not empty.
             */
            private int age;
            /**
             * Named ID_card with an underscore, unlike the IDCard field on the single-record
             * model; the accessors follow that spelling.
             */
            private String ID_card;
            private String customer_post;
            /**
             * All three booleans default to false, so every newly built row starts unmarked and
             * collapsed until screen code sets them.
             */
            private boolean show;
            private boolean select;
            private boolean showChange;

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

            public String getWork_status() {
                return work_status;
            }

            public void setWork_status(String work_status) {
                this.work_status = work_status;
            }

            public String getIsAgency() {
                return isAgency;
            }

            public void setIsAgency(String isAgency) {
                this.isAgency = isAgency;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getOutDay() {
                return outDay;
            }

            public void setOutDay(String outDay) {
                this.outDay = outDay;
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

            public String getCustomer_post() {
                return customer_post;
            }

            public void setCustomer_post(String customer_post) {
                this.customer_post = customer_post;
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

            /**
             * Changes only this row; a count of selected rows has to walk the list.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isShowChange() {
                return showChange;
            }

            public void setShowChange(boolean showChange) {
                this.showChange = showChange;
            }
        }
    }
}
