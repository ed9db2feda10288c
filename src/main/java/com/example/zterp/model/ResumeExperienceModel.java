/*
 * Holds one reply as a string code and msg around a DataBean with an int page count and a list of
 * ListBean job rows. Each row is seven strings, so dates and day counts arrive as text and any
 * arithmetic needs parsing first. The accessors pass values and the list straight through, with no
 * checks or copies.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Answer of resumeExperience: a page of the work history of one talent, newest first.
 */
public class ResumeExperienceModel {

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
     * One page of rows; total is the number of pages.
     */
    public static class DataBean {
        /**
         * An int, so it reads 0 when the count was never set.
         */
        private int total;
        /**
         * Returned as is by getList, so callers share one list with this object.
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
         * One job: its dates (end_time empty while still there), days worked, company, leave reason
         * and recruiter.
         */
        public static class ListBean {
            /**
             * A string id, compared as text.
             */
            private String id;
            /**
             * Both dates are strings, so comparing them puts them in time order only if they share
             * one fixed-width format.
             */
            private String begin_time;
            private String end_time;
            /**
             * inDays is a string, not a number, so summing days means parsing each value, which
             * throws on empty or non-numeric text.
             */
            private String inDays;
            private String company;
            private String leave_reason;
            /**
             * A display name only; no id of the recruiter is kept on the row.
             */
            private String belongUserName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getInDays() {
                return inDays;
            }

            public void setInDays(String inDays) {
                this.inDays = inDays;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getLeave_reason() {
                return leave_reason;
            }

            public void setLeave_reason(String leave_reason) {
                this.leave_reason = leave_reason;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }
        }
    }
}
