/*
 * Plain data holder for one network resume's detail answer: a code and a message wrap a data
 * object that pairs one info object with a list of visit records. Both nested kinds are only
 * fields with getters and setters, with no parsing or checks, so reference fields start null and
 * the two int fields start at 0. talentId and age are ints while every other value, ids and dates
 * included, is text, so the two kinds must be handled differently when compared or shown.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Answer of resumeCallDetail: one network resume of the call centre (info) and its visit records,
 * newest first (recordList).
 */
public class ResumeCallDetailModel {

    /**
     * The result code is text, so compare it as a String.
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
         * info and recordList are set independently, so one may be null while the other is filled.
         */
        private InfoBean info;
        /**
         * The getter returns this same list, not a copy. Its order is the order it was given in,
         * because nothing here sorts it.
         */
        private List<RecordListBean> recordList;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * The person, the post applied for and when, and the owner: user_id "0" = none, and then
         * belongUserName names the pool (公海, 长期不找工作, 失联, 同行中介) or 众腾黑名单. outFlag "N"
         * marks a black-listed person.
         */
        public static class InfoBean {
            /**
             * talentId is an int, so a missing id reads 0 rather than null. A caller cannot tell
             * an unset id from a real id of 0 here.
             */
            private int talentId;
            private String name;
            private String phone;
            private String sex;
            /**
             * Age is an int and reads 0 when never set, so 0 may mean no age was given rather than
             * a real age.
             */
            private int age;
            private String degree;
            private String experience;
            private String postName;
            private String deliverTime;
            private String idCard;
            private String currentAddress;
            private String workExperience;
            /**
             * user_id is text, so the no-owner test is equals("0"), which a null fails. The
             * underscore name is kept as is, so the accessors are getUser_id and setUser_id.
             */
            private String user_id;
            private String belongUserName;
            /**
             * outFlag is text, so the black-list check is equals("N"). A null or any other value
             * is kept unchanged and matches nothing.
             */
            private String outFlag;
            /**
             * Nothing here ties poolReason to belongUserName, so a resume with an owner can still
             * carry a pool reason if one was set.
             */
            private String poolReason;
            /**
             * createTime and deliverTime are raw text with no format enforced.
             */
            private String createTime;

            public int getTalentId() {
                return talentId;
            }

            public void setTalentId(int talentId) {
                this.talentId = talentId;
            }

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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getExperience() {
                return experience;
            }

            public void setExperience(String experience) {
                this.experience = experience;
            }

            public String getPostName() {
                return postName;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public String getDeliverTime() {
                return deliverTime;
            }

            public void setDeliverTime(String deliverTime) {
                this.deliverTime = deliverTime;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getCurrentAddress() {
                return currentAddress;
            }

            public void setCurrentAddress(String currentAddress) {
                this.currentAddress = currentAddress;
            }

            public String getWorkExperience() {
                return workExperience;
            }

            public void setWorkExperience(String workExperience) {
                this.workExperience = workExperience;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }

            public String getOutFlag() {
                return outFlag;
            }

            public void setOutFlag(String outFlag) {
                this.outFlag = outFlag;
            }

            public String getPoolReason() {
                return poolReason;
            }

            public void setPoolReason(String poolReason) {
                this.poolReason = poolReason;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * One visit record: its kind (a call, a pull into a pool...), what was noted, who noted it
         * and when.
         */
        public static class RecordListBean {
            /**
             * The record kind is free text, and nothing here limits it to a fixed set.
             */
            private String type;
            private String content;
            private String userName;
            /**
             * time is text, so the newest-first order rests on the list as given; nothing here
             * parses or re-sorts by it.
             */
            private String time;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
