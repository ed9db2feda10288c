/*
 * Holds interview results grouped by post: the reply's data holds one ListBean per post. Each post
 * carries its id, customerPost, approveTime and two lists of people rows, one for passes and one
 * for failures. The two row types share xuhao, talentName and name but differ in one field, and
 * they have no common supertype, so code that lists both must handle them separately. All classes
 * only store values; nothing orders, counts or copies the rows.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Interview results by post: for each post the people who passed and those who failed.
 */
public class InterviewShowModel {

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
         * One entry per post; the returned list is the stored one, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String postId;
            private String customerPost;
            /**
             * approveTime is kept as text with no format checked here, so parse it before
             * comparing times.
             */
            private String approveTime;
            /**
             * pass and fail are separate lists, and either reads as null if never set, so check
             * before counting. A post with 2 passes and 1 failure has pass.size() 2 and
             * fail.size() 1.
             */
            private List<PassBean> pass;
            private List<FailBean> fail;

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public String getCustomerPost() {
                return customerPost;
            }

            public void setCustomerPost(String customerPost) {
                this.customerPost = customerPost;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public void setApproveTime(String approveTime) {
                this.approveTime = approveTime;
            }

            public List<PassBean> getPass() {
                return pass;
            }

            public void setPass(List<PassBean> pass) {
                this.pass = pass;
            }

            public List<FailBean> getFail() {
                return fail;
            }

            public void setFail(List<FailBean> fail) {
                this.fail = fail;
            }

            /**
             * xuhao is the row number; the adapter puts a title row first.
             */
            public static class PassBean {

                /**
                 * xuhao is text, so row numbers compared as strings put "10" before "2"; parse
                 * them to order numerically.
                 */
                private String xuhao;
                private String talentName;
                private String name;
                private String departmentName;

                public String getXuhao() {
                    return xuhao;
                }

                public void setXuhao(String xuhao) {
                    this.xuhao = xuhao;
                }

                public String getTalentName() {
                    return talentName;
                }

                public void setTalentName(String talentName) {
                    this.talentName = talentName;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDepartmentName() {
                    return departmentName;
                }

                public void setDepartmentName(String departmentName) {
                    this.departmentName = departmentName;
                }
            }

            /**
             * xuhao is the row number; the adapter puts a title row first.
             */
            public static class FailBean {

                /**
                 * Same three leading fields as PassBean, declared again because the two classes
                 * share no base type.
                 */
                private String xuhao;
                private String talentName;
                private String name;
                /**
                 * reason is the one field a failure row has that a pass row lacks, in place of
                 * departmentName.
                 */
                private String reason;

                public String getXuhao() {
                    return xuhao;
                }

                public void setXuhao(String xuhao) {
                    this.xuhao = xuhao;
                }

                public String getTalentName() {
                    return talentName;
                }

                public void setTalentName(String talentName) {
                    this.talentName = talentName;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }
            }
        }
    }
}
