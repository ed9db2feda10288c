/*
 * Holds the result of saving a matching visit: the outer code, msg and data, where data pairs the
 * talent's details with one page of fitting brochures and the page count. A reader goes through
 * getData() and then getTalentInfo() or getList(), and each returns null until its setter runs.
 * Every field but total is a reference, and the list is stored and returned as the same object, so
 * a caller's edits to it are seen by every later reader. The beans hold no logic: setters keep
 * what they are given and getters give it back.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The answer to saving a matching visit: the talent and one page of the brochures whose posts fit
 * the answers.
 */
public class VisitMatchingModel {

    /**
     * Answer code, kept as text and not checked in this class.
     */
    private String code;
    /**
     * Null until set; both the talent and the brochure list hang from it.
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
     * total is the number of pages of the list.
     */
    public static class DataBean {

        private TalentInfoBean talentInfo;
        /**
         * Primitive int, so it reads 0 rather than null when never set; it is held apart from
         * list, and nothing here keeps the two in step.
         */
        private int total;
        /**
         * Holds only the current page; null until set, and getList hands back the same list
         * object.
         */
        private List<ListBean> list;

        public TalentInfoBean getTalentInfo() {
            return talentInfo;
        }

        public void setTalentInfo(TalentInfoBean talentInfo) {
            this.talentInfo = talentInfo;
        }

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
         * The talent the posts are matched for.
         */
        public static class TalentInfoBean {

            /**
             * name, phone and ID_card are all plain text, stored with no format or length check.
             */
            private String name;
            private String phone;
            private String ID_card;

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

            public String getID_card() {
                return ID_card;
            }

            public void setID_card(String ID_card) {
                this.ID_card = ID_card;
            }
        }

        /**
         * A brochure of a post that fits the answers, in the fields of the brochure list.
         */
        public static class ListBean {

            /**
             * regulationsId and postId are separate identifiers; nothing in this class ties one to
             * the other.
             */
            private String regulationsId;
            private String createUserId;
            /**
             * img_path and img are two separate text fields; neither is derived from the other
             * here.
             */
            private String img_path;
            private String name;
            private String update_date;
            private String departmentName;
            /**
             * post_state, flag and collect are kept as text, so any comparison of their values
             * happens in callers, not here.
             */
            private String post_state;
            private String label;
            private String content;
            private String flag;
            /**
             * Stays a string, so a count like "5" needs parsing before arithmetic.
             */
            private String commentCount;
            private String img;
            private String job_category;
            private String collect;
            private String customerPost;
            private String postId;

            public String getRegulationsId() {
                return regulationsId;
            }

            public void setRegulationsId(String regulationsId) {
                this.regulationsId = regulationsId;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(String update_date) {
                this.update_date = update_date;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getPost_state() {
                return post_state;
            }

            public void setPost_state(String post_state) {
                this.post_state = post_state;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getJob_category() {
                return job_category;
            }

            public void setJob_category(String job_category) {
                this.job_category = job_category;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

            public String getCustomerPost() {
                return customerPost;
            }

            public void setCustomerPost(String customerPost) {
                this.customerPost = customerPost;
            }

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }
        }
    }
}
