/*
 * Holds one reply whose DataBean carries a single InfoBean record, not a page or list of rows.
 * InfoBean is a flat set of string fields plus an int registerId and one List parentIds, all read
 * and written through plain accessors with no checks. A caller goes through getData().getInfo()
 * and must allow for a null at each step. The skill fields are separate values: workTypeIds,
 * workTypeNames and autoWorkTypeIds are single strings, and parentIds is a list. Nothing here
 * splits them or checks that their counts agree.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * Answer of myPeopleDetail: one person of my people (a talent registered by its recruiter).
 */
public class ResumeFragmentMyModel {

    /**
     * A string, so it is compared as text; null until set.
     */
    private String code;
    /**
     * Null until set; the record sits one level further down, in info.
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
     * Holds the one record.
     */
    public static class DataBean {
        /**
         * The only record in the reply; it stays null until set, so callers must check it before
         * reading any field.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * The person's fields; parentIds holds the parent id of each skill id in workTypeIds, in
         * order.
         */
        public static class InfoBean {
            /**
             * An int, unlike the string fields, so an unset id reads 0 where the others read null.
             */
            private int registerId;
            private String belongUserName;
            private String registerType;
            private String name;
            private String sex;
            /**
             * age is a string here, while the search row keeps age as an int, so moving a value
             * between the two needs parsing.
             */
            private String age;
            /**
             * The capitals carry into the accessors, getIDCard and setIDCard.
             */
            private String IDCard;
            /**
             * phone, backupPhone and sparePhone are three separate strings; nothing here orders
             * them, removes duplicates or requires any of them.
             */
            private String phone;
            private String backupPhone;
            private String sparePhone;
            /**
             * A string flag whose values are not fixed by this class, so compare it as text.
             */
            private String checkPhoneFlag;
            private String nation;
            private String address;
            private String mianShi;
            /**
             * mianShi, baoDao and liZhi are three separate string fields with no shared type and
             * no checks between them.
             */
            private String baoDao;
            private String liZhi;
            private String workExperience;
            /**
             * All the ids sit in one string; callers split it themselves, and no code here checks
             * the count against workTypeNames or parentIds.
             */
            private String workTypeIds;
            private String workTypeNames;
            /**
             * A separate string from workTypeIds; neither is derived from the other here.
             */
            private String autoWorkTypeIds;
            /**
             * The only list on the record, null until set; getParentIds returns it uncopied.
             */
            private List<String> parentIds;
            private String QQ;
            private String degree;
            /**
             * height and weight are strings, and no unit is stored with either.
             */
            private String height;
            private String weight;
            private String graduateSchool;
            private String profession;
            private String currentAddress;
            /**
             * One string for this value; no separate field breaks it into parts.
             */
            private String marryChild;
            /**
             * A string, so any date formatting or ordering is left to the reader.
             */
            private String createTime;

            public int getRegisterId() {
                return registerId;
            }

            public void setRegisterId(int registerId) {
                this.registerId = registerId;
            }

            public String getBelongUserName() {
                return belongUserName;
            }

            public void setBelongUserName(String belongUserName) {
                this.belongUserName = belongUserName;
            }

            public String getRegisterType() {
                return registerType;
            }

            public void setRegisterType(String registerType) {
                this.registerType = registerType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getIDCard() {
                return IDCard;
            }

            public void setIDCard(String IDCard) {
                this.IDCard = IDCard;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getBackupPhone() {
                return backupPhone;
            }

            public void setBackupPhone(String backupPhone) {
                this.backupPhone = backupPhone;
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

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMianShi() {
                return mianShi;
            }

            public void setMianShi(String mianShi) {
                this.mianShi = mianShi;
            }

            public String getBaoDao() {
                return baoDao;
            }

            public void setBaoDao(String baoDao) {
                this.baoDao = baoDao;
            }

            public String getLiZhi() {
                return liZhi;
            }

            public void setLiZhi(String liZhi) {
                this.liZhi = liZhi;
            }

            public String getWorkExperience() {
                return workExperience;
            }

            public void setWorkExperience(String workExperience) {
                this.workExperience = workExperience;
            }

            public String getWorkTypeIds() {
                return workTypeIds;
            }

            public void setWorkTypeIds(String workTypeIds) {
                this.workTypeIds = workTypeIds;
            }

            public String getWorkTypeNames() {
                return workTypeNames;
            }

            public void setWorkTypeNames(String workTypeNames) {
                this.workTypeNames = workTypeNames;
            }

            public String getAutoWorkTypeIds() {
                return autoWorkTypeIds;
            }

            public void setAutoWorkTypeIds(String autoWorkTypeIds) {
                this.autoWorkTypeIds = autoWorkTypeIds;
            }

            public List<String> getParentIds() {
                return parentIds;
            }

            public void setParentIds(List<String> parentIds) {
                this.parentIds = parentIds;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getGraduateSchool() {
                return graduateSchool;
            }

            public void setGraduateSchool(String graduateSchool) {
                this.graduateSchool = graduateSchool;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getCurrentAddress() {
                return currentAddress;
            }

            public void setCurrentAddress(String currentAddress) {
                this.currentAddress = currentAddress;
            }

            public String getMarryChild() {
                return marryChild;
            }

            public void setMarryChild(String marryChild) {
                this.marryChild = marryChild;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
