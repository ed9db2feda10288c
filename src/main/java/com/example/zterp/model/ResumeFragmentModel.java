/*
 * Mutable holder for one record response: a code and a msg string beside a DataBean, which wraps
 * exactly one InfoBean carrying the record's flat attributes. Every class here only stores and
 * returns values. There is no constructor, validation, parsing or copying, so each getter hands
 * back exactly what the last setter stored, or the Java default if no setter ran. Reading an
 * attribute takes the chain getData().getInfo().getX(). Either of the first two links can be null
 * because nothing initialises data or info, so callers must populate the nested beans before
 * reading through them.
 */
package com.example.zterp.model;

import java.util.List;

public class ResumeFragmentModel {

    /**
     * Kept as a String, so comparing it against an expected value needs equals on text, not
     * numeric equality; it is null until setCode runs.
     */
    private String code;
    /**
     * Null until setData is called; getData never creates an empty DataBean, so code chaining into
     * getInfo needs a null check on this step first.
     */
    private DataBean data;
    /**
     * Stored independently of code; nothing in this class keeps the two consistent or derives one
     * from the other.
     */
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
     * Static nested, so it can be created without an outer instance, as new
     * ResumeFragmentModel.DataBean(), and it holds no reference back to the envelope that contains
     * it.
     */
    public static class DataBean {

        /**
         * A single record, not a list; null until setInfo runs, and getInfo returns that null
         * unchanged.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Flat bag of independent attributes: every setter assigns directly, so any String may be
         * null or empty and no field is computed from another. Only age, id and talentId are int,
         * and parentIds is a list. Every other field is a String, including numeric-looking ones
         * such as height, weight, inPostNum, interviewNum, moneyNumber and moneyPrice, which
         * callers must parse themselves.
         */
        public static class InfoBean {

            /**
             * Names keep their capitals and underscores as written, and the accessors follow them
             * exactly (getID_card, getQQ, getUser_id), so the JavaBeans property names come out as
             * ID_card, QQ and user_id unchanged.
             */
            private String ID_card;
            private String QQ;
            private String address;
            /**
             * An int, so an age that was never set reads as 0 and cannot be told apart from a
             * stored 0; there is no way to hold "absent" as null here.
             */
            private int age;
            private String agency;
            private String autoWorkTypeIds;
            private String autoWorkTypeNames;
            /**
             * The two backMoney fields are plain text with no link to each other or to the money
             * fields below; updating one never touches the others.
             */
            private String backMoneyInfo;
            private String backMoneyPrice;
            private String backupPhoneCheck;
            private String backupPhoneNote;
            private String backup_phone;
            private String belongUserName;
            /**
             * Held as a String flag, not a boolean, so tests must use equals against the expected
             * text; null means it was never set.
             */
            private String checkPhoneFlag;
            /**
             * Timestamps here and in last_interview_time and last_update_time are Strings with no
             * format enforced. Ordering them correctly needs parsing unless every value shares one
             * fixed-width layout.
             */
            private String create_time;
            private String current_address;
            private String customer_post;
            private String degree;
            private String graduate_school;
            private String height;
            /**
             * An int defaulting to 0 when unset; setId accepts any value, including negatives,
             * without checks.
             */
            private int id;
            /**
             * Counts stored as text. For example, "3" must go through Integer.parseInt before
             * arithmetic, and parseInt throws NumberFormatException on null, empty or non-digit
             * input.
             */
            private String inPostNum;
            private String interviewNum;
            /**
             * A String, not a boolean. Because the accessor is getIsAgency, the bean property name
             * stays isAgency, unlike an is-prefixed boolean getter.
             */
            private String isAgency;
            private String last_interview_time;
            private String last_update_time;
            private String marry_child;
            /**
             * The six money fields are separate Strings. moneyPrice and moneyPriceNum, and
             * moneyType and moneyTypeNum, are never synchronised, so setting one leaves its
             * partner as it was.
             */
            private String moneyFlag;
            private String moneyNumber;
            private String moneyPrice;
            private String moneyPriceNum;
            private String moneyType;
            private String moneyTypeNum;
            private String name;
            private String nation;
            private String outFlag;
            /**
             * phone, backup_phone and sparePhone each have their own note and check fields, and
             * nothing ties a number to its note; clearing a number leaves its note and check
             * values in place.
             */
            private String phone;
            private String phoneCheck;
            private String phoneNote;
            private String profession;
            private String recruitment_channel;
            private String scoreId;
            private String sex;
            private String showAgency;
            private String skBankCard;
            private String skBankName;
            private String skCard;
            private String skName;
            private String sparePhone;
            private String sparePhoneNote;
            /**
             * A separate int from id with the same default of 0. The related talentPostId below is
             * a String, so the two ids need different handling when compared or passed on.
             */
            private int talentId;
            private String talentPostId;
            private String typeNames;
            private String user_id;
            private String wechat;
            private String weight;
            private String workTypeIds;
            private String workTypeNames;
            private String work_status;
            /**
             * The only collection field; it stays null, not an empty list, until setParentIds
             * runs.
             */
            private List<String> parentIds;

            public String getSparePhoneNote() {
                return sparePhoneNote;
            }

            public void setSparePhoneNote(String sparePhoneNote) {
                this.sparePhoneNote = sparePhoneNote;
            }

            public String getSparePhone() {
                return sparePhone;
            }

            public void setSparePhone(String sparePhone) {
                this.sparePhone = sparePhone;
            }

            public String getCheckPhoneFlag() {
                return checkPhoneFlag;
            }

            public void setCheckPhoneFlag(String checkPhoneFlag) {
                this.checkPhoneFlag = checkPhoneFlag;
            }

            public String getIsAgency() {
                return isAgency;
            }

            public void setIsAgency(String isAgency) {
                this.isAgency = isAgency;
            }

            public String getTypeNames() {
                return typeNames;
            }

            public void setTypeNames(String typeNames) {
                this.typeNames = typeNames;
            }

            public String getInPostNum() {
                return inPostNum;
            }

            public void setInPostNum(String inPostNum) {
                this.inPostNum = inPostNum;
            }

            public String getInterviewNum() {
                return interviewNum;
            }

            public void setInterviewNum(String interviewNum) {
                this.interviewNum = interviewNum;
            }

            public String getBackupPhoneCheck() {
                return backupPhoneCheck;
            }

            public void setBackupPhoneCheck(String backupPhoneCheck) {
                this.backupPhoneCheck = backupPhoneCheck;
            }

            public String getAutoWorkTypeIds() {
                return autoWorkTypeIds;
            }

            public void setAutoWorkTypeIds(String autoWorkTypeIds) {
                this.autoWorkTypeIds = autoWorkTypeIds;
            }

            public String getAutoWorkTypeNames() {
                return autoWorkTypeNames;
            }

            public void setAutoWorkTypeNames(String autoWorkTypeNames) {
                this.autoWorkTypeNames = autoWorkTypeNames;
            }

            public String getPhoneNote() {
                return phoneNote;
            }

            public void setPhoneNote(String phoneNote) {
                this.phoneNote = phoneNote;
            }

            public String getPhoneCheck() {
                return phoneCheck;
            }

            public void setPhoneCheck(String phoneCheck) {
                this.phoneCheck = phoneCheck;
            }

            public String getBackupPhoneNote() {
                return backupPhoneNote;
            }

            public void setBackupPhoneNote(String backupPhoneNote) {
                this.backupPhoneNote = backupPhoneNote;
            }

            public String getShowAgency() {
                return showAgency;
            }

            public void setShowAgency(String showAgency) {
                this.showAgency = showAgency;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getOutFlag() {
                return outFlag;
            }

            public void setOutFlag(String outFlag) {
                this.outFlag = outFlag;
            }

            public String getAgency() {
                return agency;
            }

            public void setAgency(String agency) {
                this.agency = agency;
            }

            public String getMoneyPriceNum() {
                return moneyPriceNum;
            }

            public void setMoneyPriceNum(String moneyPriceNum) {
                this.moneyPriceNum = moneyPriceNum;
            }

            public String getMoneyPrice() {
                return moneyPrice;
            }

            public void setMoneyPrice(String moneyPrice) {
                this.moneyPrice = moneyPrice;
            }

            public String getMoneyFlag() {
                return moneyFlag;
            }

            public void setMoneyFlag(String moneyFlag) {
                this.moneyFlag = moneyFlag;
            }

            public String getMoneyType() {
                return moneyType;
            }

            public void setMoneyType(String moneyType) {
                this.moneyType = moneyType;
            }

            public String getMoneyTypeNum() {
                return moneyTypeNum;
            }

            public void setMoneyTypeNum(String moneyTypeNum) {
                this.moneyTypeNum = moneyTypeNum;
            }

            public String getMoneyNumber() {
                return moneyNumber;
            }

            public void setMoneyNumber(String moneyNumber) {
                this.moneyNumber = moneyNumber;
            }

            public String getBackMoneyPrice() {
                return backMoneyPrice;
            }

            public void setBackMoneyPrice(String backMoneyPrice) {
                this.backMoneyPrice = backMoneyPrice;
            }

            public String getBackMoneyInfo() {
                return backMoneyInfo;
            }

            public void setBackMoneyInfo(String backMoneyInfo) {
                this.backMoneyInfo = backMoneyInfo;
            }

            public String getScoreId() {
                return scoreId;
            }

            public void setScoreId(String scoreId) {
                this.scoreId = scoreId;
            }

            public String getTalentPostId() {
                return talentPostId;
            }

            public void setTalentPostId(String talentPostId) {
                this.talentPostId = talentPostId;
            }

            public String getSkName() {
                return skName;
            }

            public void setSkName(String skName) {
                this.skName = skName;
            }

            public String getSkCard() {
                return skCard;
            }

            public void setSkCard(String skCard) {
                this.skCard = skCard;
            }

            public String getSkBankCard() {
                return skBankCard;
            }

            public void setSkBankCard(String skBankCard) {
                this.skBankCard = skBankCard;
            }

            public String getSkBankName() {
                return skBankName;
            }

            public void setSkBankName(String skBankName) {
                this.skBankName = skBankName;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Returns the stored list itself, so adding or removing elements through the result
             * changes this bean's contents; the result may be null.
             */
            public List<String> getParentIds() {
                return parentIds;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so later changes the caller
             * makes to that list also show up through getParentIds.
             */
            public void setParentIds(List<String> parentIds) {
                this.parentIds = parentIds;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getWorkTypeNames() {
                return workTypeNames;
            }

            public void setWorkTypeNames(String workTypeNames) {
                this.workTypeNames = workTypeNames;
            }

            public String getWorkTypeIds() {
                return workTypeIds;
            }

            public void setWorkTypeIds(String workTypeIds) {
                this.workTypeIds = workTypeIds;
            }

            public String getID_card() {
                return ID_card;
            }

            public void setID_card(String ID_card) {
                this.ID_card = ID_card;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public int getAge() {
                return age;
            }

            /**
             * Accepts any int, including negative or implausibly large values; no range is
             * enforced here.
             */
            public void setAge(int age) {
                this.age = age;
            }

            public String getBackup_phone() {
                return backup_phone;
            }

            public void setBackup_phone(String backup_phone) {
                this.backup_phone = backup_phone;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCurrent_address() {
                return current_address;
            }

            public void setCurrent_address(String current_address) {
                this.current_address = current_address;
            }

            public String getCustomer_post() {
                return customer_post;
            }

            public void setCustomer_post(String customer_post) {
                this.customer_post = customer_post;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getGraduate_school() {
                return graduate_school;
            }

            public void setGraduate_school(String graduate_school) {
                this.graduate_school = graduate_school;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLast_interview_time() {
                return last_interview_time;
            }

            public void setLast_interview_time(String last_interview_time) {
                this.last_interview_time = last_interview_time;
            }

            public String getLast_update_time() {
                return last_update_time;
            }

            public void setLast_update_time(String last_update_time) {
                this.last_update_time = last_update_time;
            }

            public String getMarry_child() {
                return marry_child;
            }

            public void setMarry_child(String marry_child) {
                this.marry_child = marry_child;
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

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getRecruitment_channel() {
                return recruitment_channel;
            }

            public void setRecruitment_channel(String recruitment_channel) {
                this.recruitment_channel = recruitment_channel;
            }


            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getTalentId() {
                return talentId;
            }

            /**
             * Plain assignment with no cross-check against id; the two ids can hold any
             * combination of values.
             */
            public void setTalentId(int talentId) {
                this.talentId = talentId;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getWork_status() {
                return work_status;
            }

            public void setWork_status(String work_status) {
                this.work_status = work_status;
            }
        }
    }
}
