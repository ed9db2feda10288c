/*
 * Holds the posts matched to a talent as plain data: code and msg beside a DataBean whose one
 * field is the post list, with no page count. Each post row is a set of strings, and the getters
 * and setters only return and store them.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Posts matching a talent.
 */
public class NoopsychePostModel {

    private String code;
    /**
     * Null until set; check it before reading the list.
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
     * The recommended posts, best match first.
     */
    public static class DataBean {

        /**
         * Kept in the order it was set; nothing here sorts, so the best-first order depends on the
         * sender.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One recommended post: its name, the company's level, post type, work content, city,
         * coefficient, the people in charge and how well it matches (for example "75%").
         */
        public static class ListBean {

            /**
             * The only id on a row, so it is what identifies the post to any later call.
             */
            private String postId;
            private String customerPost;
            /**
             * Named in capitals, with accessors getLEVEL and setLEVEL, so by bean naming the
             * property is LEVEL; it is separate from postLevel.
             */
            private String LEVEL;
            private String job_category;
            private String work_content;
            private String city;
            /**
             * The coefficient as text, so comparing two posts by it needs parsing; as strings, "9"
             * sorts after "10".
             */
            private String score;
            /**
             * All the names in one string; nothing here splits it into separate people.
             */
            private String manager_names;
            /**
             * Held apart from LEVEL; setting one leaves the other unchanged.
             */
            private String postLevel;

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

            public String getLEVEL() {
                return LEVEL;
            }

            public void setLEVEL(String LEVEL) {
                this.LEVEL = LEVEL;
            }

            public String getJob_category() {
                return job_category;
            }

            public void setJob_category(String job_category) {
                this.job_category = job_category;
            }

            public String getWork_content() {
                return work_content;
            }

            public void setWork_content(String work_content) {
                this.work_content = work_content;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getManager_names() {
                return manager_names;
            }

            public void setManager_names(String manager_names) {
                this.manager_names = manager_names;
            }

            public String getPostLevel() {
                return postLevel;
            }

            public void setPostLevel(String postLevel) {
                // Stores the text as given, null included.
                this.postLevel = postLevel;
            }
        }
    }
}
