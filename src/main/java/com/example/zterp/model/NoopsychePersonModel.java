/*
 * Holds the talents matched to a post from one pool as plain data: code and msg beside a DataBean
 * whose one field is the talent list. Unlike the paged models, it has no page count. Getters
 * return the field itself and setters store what they get.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Talents matching a post, from one pool: my talents, the open pool or the lost contacts.
 */
public class NoopsychePersonModel {

    private String code;
    /**
     * Null until set; check it before reading the talent list.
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
     * The matched talents of one pool, best first.
     */
    public static class DataBean {

        /**
         * Kept in the order it was set; nothing here sorts, so best-first holds only as far as the
         * sender keeps it.
         */
        private List<TalentBean> talent;

        public List<TalentBean> getTalent() {
            return talent;
        }

        public void setTalent(List<TalentBean> talent) {
            this.talent = talent;
        }

        /**
         * One matched talent: the resume id, the talent id, name, sex, age, phone, ID card, work
         * status and how well it matches the post (for example "80%").
         */
        public static class TalentBean {

            /**
             * id and talentId are separate strings: code that needs the resume must use id, and
             * code that needs the talent must use talentId.
             */
            private String id;
            private String talentId;
            private String name;
            private String sex;
            /**
             * Age is text here, so ordering by it needs parsing first.
             */
            private String age;
            private String phone;
            private String ID_card;
            private String workStatus;
            /**
             * Text, not a number: to compare matches, strip the "%" and parse, so "80%" gives 80;
             * compared as strings, "9%" sorts after "80%".
             */
            private String matching;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getID_card() {
                return ID_card;
            }

            public void setID_card(String ID_card) {
                this.ID_card = ID_card;
            }

            public String getWorkStatus() {
                return workStatus;
            }

            public void setWorkStatus(String workStatus) {
                this.workStatus = workStatus;
            }

            public String getMatching() {
                return matching;
            }

            public void setMatching(String matching) {
                // Stores the text as given, with no check that it ends in "%".
                this.matching = matching;
            }
        }
    }
}
