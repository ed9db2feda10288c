/*
 * Carries one answer of the user's dynamics list as plain data: code and msg beside a DataBean,
 * which holds the page count and the rows of one page. One row type serves every list kind, so a
 * row carries the union of their fields and each kind fills only its own. The rest stay null, or 0
 * for the two int fields. Readers go from getData() to getList() and then to the fields of the
 * kind they asked for. Nothing in these classes checks that the kind and the filled fields agree,
 * and no method does more than store or return a field.
 */
package com.example.zterp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's own dynamics. Which fields of a row are filled depends on the list asked
 * for: 0 the user's brochures, 1 replies to the user, 2 the user's replies, 3 talent status
 * changes, 4 performance news.
 */
public class MyDynamicModel {

    /**
     * Kept as the text it arrived as; no method here compares or parses it.
     */
    private String code;
    /**
     * Null until set, so a reader has to check it before calling getList on it.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the held DataBean itself, so changes made through it show in this answer.
     */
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
     * total is the number of pages.
     */
    public static class DataBean {

        /**
         * An int, so an answer that never sets it reads 0 pages, the same as an empty one.
         */
        private int total;
        /**
         * Null until set; an empty list and a missing one are different states here.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands back this very list, not a copy, so adding or removing rows through it changes the
         * page held here.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row. It is Serializable because the edit screen receives a brochure row as an
         * extra. commentFlag 0 marks a comment on a brochure, 1 a reply to a comment.
         */
        public static class ListBean implements Serializable {

            /**
             * All fields of the row are strings and ints, which lets it be Serializable; any field
             * added later must be serializable too, or writing the row as an extra fails. With no
             * serialVersionUID declared, the stream id is derived from the class's members, so
             * changing them changes which written rows can be read back.
             */
            private String regulationsId;
            private String createUserId;
            private String img_path;
            private String name;
            private String update_date;
            private String departmentName;
            private String regulationDelFlag;
            private String surplus;
            private String validDay;
            private String post_state;
            private String content;
            private String label;
            private String img;
            private String flag;
            private String city;
            private String customerPost;
            private String postId;
            /**
             * An int, so a row that never got a count reads 0 comments rather than null.
             */
            private int commentCount;
            private String userImg;
            private String userName;
            private String createTime;
            /**
             * Defaults to 0, and 0 stands for a comment on a brochure, so a row where the flag was
             * never set reads as such a comment, not as a reply.
             */
            private int commentFlag;
            private String replyContent;
            /**
             * Its accessors are getJMessageId and setJMessageId with a capital J, so by bean
             * naming the property is JMessageId, not jMessageId.
             */
            private String jMessageId;
            private String appKey;
            private String time;
            private String talentName;
            private String work_status;
            private String title;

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

            public String getRegulationDelFlag() {
                return regulationDelFlag;
            }

            public void setRegulationDelFlag(String regulationDelFlag) {
                this.regulationDelFlag = regulationDelFlag;
            }

            public String getSurplus() {
                return surplus;
            }

            public void setSurplus(String surplus) {
                this.surplus = surplus;
            }

            public String getValidDay() {
                return validDay;
            }

            public void setValidDay(String validDay) {
                this.validDay = validDay;
            }

            public String getPost_state() {
                return post_state;
            }

            public void setPost_state(String post_state) {
                this.post_state = post_state;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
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

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns the plain int; a caller telling comments from replies compares it with 0 and
             * 1, and any other value matches neither.
             */
            public int getCommentFlag() {
                return commentFlag;
            }

            public void setCommentFlag(int commentFlag) {
                this.commentFlag = commentFlag;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getJMessageId() {
                return jMessageId;
            }

            public void setJMessageId(String jMessageId) {
                this.jMessageId = jMessageId;
            }

            public String getAppKey() {
                return appKey;
            }

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }

            /**
             * time and createTime are separate strings; one does not fill the other, so a row may
             * carry either, both or neither.
             */
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTalentName() {
                return talentName;
            }

            public void setTalentName(String talentName) {
                this.talentName = talentName;
            }

            public String getWork_status() {
                return work_status;
            }

            public void setWork_status(String work_status) {
                this.work_status = work_status;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Like every setter here, it takes any value, null included, without a check; the last
             * value set is the one read back.
             */
            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
