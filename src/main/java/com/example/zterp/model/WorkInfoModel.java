/*
 * Holds the reply for one work date's summary, where data.info carries two lists of name and num
 * rows, one for interviews and one for entries. MianshiDataBean and RuzhiDataBean have the same
 * two text fields but are separate types, so a list of one can't be passed where a list of the
 * other is expected. CommonDataBean repeats those fields once more, so a single list type can hold
 * rows taken from either list.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A user's interviews (mianshiData) and entries (ruzhiData) of one work date, counted by
 * company and post: each row is a name and its number, as text.
 */
public class WorkInfoModel {

    /**
     * Status and message are stored as text and are not checked in this class.
     */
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
         * Stays null when it is never set, and so do both of its lists, so each level needs a null
         * check before it is read.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            /**
             * The two lists are independent, and their lengths and names need not match.
             */
            private List<MianshiDataBean> mianshiData;
            private List<RuzhiDataBean> ruzhiData;

            public List<MianshiDataBean> getMianshiData() {
                return mianshiData;
            }

            public void setMianshiData(List<MianshiDataBean> mianshiData) {
                this.mianshiData = mianshiData;
            }

            public List<RuzhiDataBean> getRuzhiData() {
                return ruzhiData;
            }

            public void setRuzhiData(List<RuzhiDataBean> ruzhiData) {
                this.ruzhiData = ruzhiData;
            }

            public static class MianshiDataBean {

                private String name;
                /**
                 * The count is text. A sum needs Integer.parseInt first, which turns "3" into 3
                 * and throws NumberFormatException on "" or on any text that is not a number.
                 */
                private String num;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            public static class RuzhiDataBean {

                private String name;
                private String num;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            /**
             * The row the list shows, copied from either kind.
             */
            public static class CommonDataBean {

                /**
                 * No constructor takes either row kind, so copying a row means calling setName and
                 * setNum with that row's values.
                 */
                private String name;
                private String num;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }
    }
}
