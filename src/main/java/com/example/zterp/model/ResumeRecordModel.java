/*
 * Holds one reply as a string code and msg around a DataBean with an int page count and a list of
 * ListBean rows. One row type serves two shapes of record, so each row fills only some of its
 * eleven string fields and leaves the rest null. Display code must read the getters that match the
 * list it asked for. Accessors pass values and the list through unchanged.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Answer of newInterviewRecord and interviewRecord: a page of the visit records of one talent,
 * newest first.
 */
public class ResumeRecordModel {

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
         * An int, so an unset count reads 0.
         */
        private int total;
        /**
         * getList returns this list itself, so a caller's edits change it here too.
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
         * One visit record. newInterviewRecord fills interviewId, userName, createTime and the
         * first question's answerName/answerValue; interviewRecord fills user_name, interview_time,
         * interview_type and interview_content.
         */
        public static class ListBean {
            /**
             * A string id, null on rows of the other shape.
             */
            private String interviewId;
            /**
             * userName and user_name are two different fields; a row filled under one spelling
             * leaves the other null.
             */
            private String userName;
            private String img_path;
            /**
             * createTime and interview_time are likewise separate, and only one is set on a given
             * row.
             */
            private String createTime;
            private String departmentName;
            /**
             * Each row holds a single answerName and answerValue pair, so only one question and
             * its answer fit.
             */
            private String answerName;
            private String answerValue;
            private String user_name;
            private String interview_time;
            /**
             * A string, compared as text; no fixed set of values is defined here.
             */
            private String interview_type;
            /**
             * interview_content is separate from answerValue, so the two row shapes put their text
             * in different fields.
             */
            private String interview_content;

            public String getInterviewId() {
                return interviewId;
            }

            public void setInterviewId(String interviewId) {
                this.interviewId = interviewId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getAnswerName() {
                return answerName;
            }

            public void setAnswerName(String answerName) {
                this.answerName = answerName;
            }

            public String getAnswerValue() {
                return answerValue;
            }

            public void setAnswerValue(String answerValue) {
                this.answerValue = answerValue;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getInterview_time() {
                return interview_time;
            }

            public void setInterview_time(String interview_time) {
                this.interview_time = interview_time;
            }

            public String getInterview_type() {
                return interview_type;
            }

            public void setInterview_type(String interview_type) {
                this.interview_type = interview_type;
            }

            public String getInterview_content() {
                return interview_content;
            }

            public void setInterview_content(String interview_content) {
                this.interview_content = interview_content;
            }
        }
    }
}
