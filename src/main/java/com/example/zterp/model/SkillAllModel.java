/*
 * Wraps the full skill list in the same code, msg and data shape as the other answers, with data
 * holding a list of skills, each an id and a name. The list is reached through
 * getData().getList(). Both steps return null until set, and the setters store references as
 * given.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Every skill a post can require (getSkillAll).
 */
public class SkillAllModel {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * list holds the skills.
     */
    public static class DataBean {
        /**
         * Stored and returned as the same reference, so changes a caller makes to the list show
         * through this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A skill: its id (self_id) and its name (type_name).
         */
        public static class ListBean {
            /**
             * Both fields are kept as text, so an id is not parsed or checked here.
             */
            private String self_id;
            private String type_name;

            public String getSelf_id() {
                return self_id;
            }

            public void setSelf_id(String self_id) {
                this.self_id = self_id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }
    }
}
