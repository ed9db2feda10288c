/*
 * Holds one reply whose data joins three parts: an app key string, one record of descriptive
 * fields in RegulationsInfoBean, and a list of FloorListBean comments. Each comment carries its
 * own list of ChildrenDataBean replies. Comments therefore nest two levels deep, and replies hold
 * no list of their own, so any deeper reply chain has to be kept in that one list. All values are
 * strings set and read through accessors, including counts, flags and floor numbers, so any
 * arithmetic or ordering needs parsing.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A brochure's detail (getDetailDetail): the brochure, its comments by floor, and the chat app
 * key.
 */
public class DetailDetailModel {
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
     * regulations_info is the brochure, floorList its comments in floor order.
     */
    public static class DataBean {
        /**
         * appKey comes inside the detail data and is stored as given, with no check.
         */
        private String appKey;
        /**
         * Null until set, so readers reaching into it for collect or postId need a null check
         * first.
         */
        private RegulationsInfoBean regulations_info;
        /**
         * Null until set; the list keeps the order the filler gave it, and nothing here sorts it
         * by floor.
         */
        private List<FloorListBean> floorList;

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public RegulationsInfoBean getRegulations_info() {
            return regulations_info;
        }

        public void setRegulations_info(RegulationsInfoBean regulations_info) {
            this.regulations_info = regulations_info;
        }

        public List<FloorListBean> getFloorList() {
            return floorList;
        }

        public void setFloorList(List<FloorListBean> floorList) {
            this.floorList = floorList;
        }

        /**
         * The brochure: author, text, labels, pictures, linked post, collect state ("1" collected)
         * and copy flag ("1" not copyable).
         */
        public static class RegulationsInfoBean {
            /**
             * createUserId is an id string only; the name and departmentName fields beside it are
             * separate text that nothing here keeps in step.
             */
            private String createUserId;
            /**
             * The field jMessageId yields accessors getJMessageId and setJMessageId, with a
             * capital J.
             */
            private String jMessageId;
            /**
             * img_path and img are two separate strings; nothing here builds one from the other.
             */
            private String img_path;
            private String name;
            /**
             * update_date is text, so comparing dates needs parsing first.
             */
            private String update_date;
            private String departmentName;
            /**
             * label is one string; if it holds several labels, splitting them is left to the
             * reader.
             */
            private String label;
            /**
             * This content is separate from the content fields of FloorListBean and
             * ChildrenDataBean, which are unrelated strings.
             */
            private String content;
            /**
             * flag and collect are text, so a test against a literal should call equals on the
             * literal, which gives false for null instead of throwing.
             */
            private String flag;
            /**
             * commentCount is text and is not kept in step with floorList; it can differ from the
             * number of floors and replies held here.
             */
            private String commentCount;
            private String img;
            /**
             * job_category keeps its underscore in the accessor names getJob_category and
             * setJob_category, as img_path and update_date do.
             */
            private String job_category;
            private String collect;
            private String customerPost;
            /**
             * postId is only an id; no fields of the linked record are held here.
             */
            private String postId;
            private String city;

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getJMessageId() {
                return jMessageId;
            }

            public void setJMessageId(String jMessageId) {
                this.jMessageId = jMessageId;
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

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }

        /**
         * A comment (one floor) with the replies under it.
         */
        public static class FloorListBean {
            /**
             * Each floor carries its own commentId and the commenter's id, name and image; replies
             * below keep an id and name but no image field.
             */
            private String commentId;
            /**
             * commentUserId is what links a floor to its author; comparing it with another id
             * needs equals.
             */
            private String commentUserId;
            private String commentUserName;
            private String commentUserImg;
            private String content;
            private String createDate;
            /**
             * floor is a string, so ordering floors by it needs Integer.parseInt; sorting the text
             * directly puts "10" before "2".
             */
            private String floor;
            /**
             * Null until set; a floor with no replies may have a null or an empty list, so check
             * both before looping.
             */
            private List<ChildrenDataBean> childrenData;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getCommentUserId() {
                return commentUserId;
            }

            public void setCommentUserId(String commentUserId) {
                this.commentUserId = commentUserId;
            }

            public String getCommentUserName() {
                return commentUserName;
            }

            public void setCommentUserName(String commentUserName) {
                this.commentUserName = commentUserName;
            }

            public String getCommentUserImg() {
                return commentUserImg;
            }

            public void setCommentUserImg(String commentUserImg) {
                this.commentUserImg = commentUserImg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public List<ChildrenDataBean> getChildrenData() {
                return childrenData;
            }

            public void setChildrenData(List<ChildrenDataBean> childrenData) {
                this.childrenData = childrenData;
            }

            /**
             * A reply on a floor, to the comment or to another reply (replyUserName).
             */
            public static class ChildrenDataBean {
                private String commentId;
                private String commentUserId;
                private String commentUserName;
                /**
                 * replyUserName is the only field that names whom a reply answers; there is no id
                 * of the target comment or user.
                 */
                private String replyUserName;
                private String content;
                /**
                 * createDate is text with no format enforced, so sorting replies by time needs the
                 * reader to parse it.
                 */
                private String createDate;
                /**
                 * A reply has its own floor string, kept apart from the floor of the FloorListBean
                 * that holds it; nothing here checks that the two agree.
                 */
                private String floor;

                public String getCommentId() {
                    return commentId;
                }

                public void setCommentId(String commentId) {
                    this.commentId = commentId;
                }

                public String getCommentUserId() {
                    return commentUserId;
                }

                public void setCommentUserId(String commentUserId) {
                    this.commentUserId = commentUserId;
                }

                public String getCommentUserName() {
                    return commentUserName;
                }

                public void setCommentUserName(String commentUserName) {
                    this.commentUserName = commentUserName;
                }

                public String getReplyUserName() {
                    return replyUserName;
                }

                public void setReplyUserName(String replyUserName) {
                    this.replyUserName = replyUserName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getFloor() {
                    return floor;
                }

                public void setFloor(String floor) {
                    this.floor = floor;
                }
            }
        }
    }
}
