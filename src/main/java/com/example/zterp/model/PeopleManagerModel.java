/*
 * Holds one page of people on posts in the code, msg and data envelope; data gives total and the
 * list of ListBean rows. ListBean mixes two kinds of field: Strings that come with the answer, and
 * four booleans that start false and change only through their setters. Only ListBean implements
 * Serializable, not the outer classes, so single rows or lists of rows can travel between screens
 * while the whole answer object cannot.
 */
package com.example.zterp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the people on posts ("peopleManager"): each row is a talent enrolled on a post, with
 * its work status (待面试, 待体检, 待入职, 在职中, 费用到期) and the days at work (zaizhi_time).
 */
public class PeopleManagerModel {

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
         * total is an int and reads 0 until set; list stays null until set, so callers check it
         * before looping.
         */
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
         * id is the enrolment's id; signStatus "1" once the talent has come to the interview.
         * Serializable, as the chosen rows travel between screens. show, select, change and dispose
         * are the screen's own flags: selection mode, the row's tick, the arrival mode and the
         * arrival mark.
         */
        public static class ListBean implements Serializable {

            /**
             * id and talentId are separate keys: id is per enrolment row and talentId per person,
             * so two rows can carry the same talentId with different ids.
             */
            private String id;
            private String talentId;
            private String name;
            private String sex;
            /**
             * age, zaizhi_time and the other counts are Strings, so comparing or adding them needs
             * parsing first, and an empty or null value throws when parsed.
             */
            private String age;
            private String ID_card;
            private String degree;
            private String phone;
            private String owner;
            private String add_individual_time;
            private String work_status;
            private String zaizhi_time;
            private String isAgency;
            /**
             * signStatus is text; comparing with "1".equals(signStatus) gives false for null
             * instead of throwing.
             */
            private String signStatus;
            /**
             * The four flags start false on every row built from an answer, so a freshly loaded
             * page shows no selection mode, no ticks and no arrival marks until the screen sets
             * them. They are not transient, so they are serialized with the row and keep their
             * values when rows travel to another screen.
             */
            private boolean show;
            private boolean select;
            private boolean change;
            private boolean dispose;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getID_card() {
                return ID_card;
            }

            public void setID_card(String ID_card) {
                this.ID_card = ID_card;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getOwner() {
                return owner;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public String getAdd_individual_time() {
                return add_individual_time;
            }

            public void setAdd_individual_time(String add_individual_time) {
                this.add_individual_time = add_individual_time;
            }

            public String getWork_status() {
                return work_status;
            }

            public void setWork_status(String work_status) {
                this.work_status = work_status;
            }

            public String getZaizhi_time() {
                return zaizhi_time;
            }

            public void setZaizhi_time(String zaizhi_time) {
                this.zaizhi_time = zaizhi_time;
            }

            public String getIsAgency() {
                return isAgency;
            }

            public void setIsAgency(String isAgency) {
                this.isAgency = isAgency;
            }

            public String getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(String signStatus) {
                this.signStatus = signStatus;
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

            public boolean isChange() {
                return change;
            }

            public void setChange(boolean change) {
                this.change = change;
            }

            public boolean isDispose() {
                return dispose;
            }

            public void setDispose(boolean dispose) {
                this.dispose = dispose;
            }
        }
    }
}
