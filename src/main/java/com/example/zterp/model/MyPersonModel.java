/*
 * Holds one page of a talent list as plain data, with one row type shared by all the lists named
 * above. Server fields and three screen flags sit side by side in each row. The server fills the
 * fields, while the list that shows the rows sets show, select and showChange through their
 * setters and reads them back. Because the row is Serializable and the flags are not transient, a
 * serialized row carries the flags too. Each getter returns the field itself and each setter
 * stores what it gets.
 */
package com.example.zterp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of the talent lists (my talents, the report/leave apply lists and the fee-change
 * list): code and msg beside one page of rows.
 */
public class MyPersonModel {

    private String code;
    /**
     * Null until set; check it before reaching the list.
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
     * One page: total is the number of pages, list the rows of this page.
     */
    public static class DataBean {

        /**
         * Number of pages, as an int that reads 0 when never set.
         */
        private int total;
        /**
         * Returned as is by getList, so the flags a screen sets on these rows stay on the same
         * objects held here.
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
         * One talent row. id and talentId both name the talent; scoreId and talentPostId name its
         * current recommendation (fee-change list). show, select and showChange are screen state
         * the list sets, not sent by the server.
         */
        public static class ListBean implements Serializable {

            /**
             * An int that reads 0 when missing, while talentId is text. Both name the talent, but
             * filling one does not fill the other, so a missing id reads as 0, not null.
             */
            private int id;
            private String talentId;
            private String name;
            private String phone;
            private String sex;
            /**
             * An int here, unlike the string ages in the roster and match models, so a missing age
             * reads 0.
             */
            private int age;
            private String degree;
            /**
             * The accessors keep the field's capitals and underscore, as getID_card and
             * setID_card.
             */
            private String ID_card;
            private String work_status;
            private String add_individual_time;
            private String belongUserName;
            private String showLabel;
            /**
             * An int, so a missing count reads 0.
             */
            private int inPostNum;
            private String typeNames;
            private String customer_post;
            /**
             * scoreId and talentPostId belong to the fee-change list; rows of the other lists may
             * leave them null.
             */
            private String scoreId;
            private String talentPostId;
            /**
             * show, select and showChange are not transient, so serializing a row writes their
             * current values and a deserialized copy comes back with them; all three start false.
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

            public String getID_card() {
                return ID_card;
            }

            public void setID_card(String ID_card) {
                this.ID_card = ID_card;
            }

            public String getWork_status() {
                return work_status;
            }

            public void setWork_status(String work_status) {
                this.work_status = work_status;
            }

            public String getAdd_individual_time() {
                return add_individual_time;
            }

            public void setAdd_individual_time(String add_individual_time) {
                this.add_individual_time = add_individual_time;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }

            public String getShowLabel() {
                return showLabel;
            }

            public void setShowLabel(String showLabel) {
                this.showLabel = showLabel;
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

            public String getCustomer_post() {
                return customer_post;
            }

            public void setCustomer_post(String customer_post) {
                this.customer_post = customer_post;
            }

            public String getScoreId() {
                return scoreId;
            }

            public void setScoreId(String scoreId) {
                this.scoreId = scoreId;
            }

            public String getTalentPostId() {
                return talentPostId;
            }

            public void setTalentPostId(String talentPostId) {
                this.talentPostId = talentPostId;
            }

            /**
             * The boolean getters use the is prefix, so by bean naming the properties are show,
             * select and showChange.
             */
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

            public boolean isShowChange() {
                return showChange;
            }

            /**
             * Stores the flag on this row object only; this setter touches no other row.
             */
            public void setShowChange(boolean showChange) {
                this.showChange = showChange;
            }
        }
    }
}
