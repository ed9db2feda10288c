/*
 * Carries the detail of one post: a status code and message around a data part holding a single
 * PostInfoBean. That bean gathers the post's company, two contacts, pay, terms, requirements,
 * welfare and pictures, plus a list of work addresses as AddressListBean entries. Every value
 * apart from the two lists is a String, including numbers, flags and codes, so callers parse and
 * compare text themselves. No member checks, converts or links values: each setter stores what it
 * is given, and each getter, lists included, returns the stored reference.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A post's detail (getPostDetail): the post with its company, contacts, terms, requirements,
 * welfare and work addresses.
 */
public class PostDetailModel {
    private String code;
    private String msg;
    /**
     * Null until set; nothing guards the chain getData().getPostInfo(), so each step can be null.
     */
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
     * postInfo is the post.
     */
    public static class DataBean {
        /**
         * The single post of this answer; there is no list of posts at this level.
         */
        private PostInfoBean postInfo;

        public PostInfoBean getPostInfo() {
            // Returns the stored bean itself, so edits made through it change this answer.
            return postInfo;
        }

        public void setPostInfo(PostInfoBean postInfo) {
            this.postInfo = postInfo;
        }

        /**
         * The post. Codes: takePhone "1" phone allowed; pose 0 sit or stand, 1 stand, 2 sit;
         * healthExamine 2 free, 1 paid, 0 none; healthExamineClaim months before the exam fee is
         * paid back ("0" never); advanceFlag "1" advance allowed. Ages 0/100 and heights 0/500
         * mean no limit. environment holds ";"-separated pictures, qrCode a base64 picture.
         */
        public static class PostInfoBean {
            /**
             * Held apart from the entries in addressList; nothing keeps the two in step.
             */
            private String address;
            /**
             * Flags and codes in this bean are strings, so tests must use equals("1"), not == or a
             * number comparison.
             */
            private String advanceFlag;
            /**
             * Stored apart from advanceFlag, so it may hold a value whatever the flag says.
             */
            private String advanceRequire;
            /**
             * Money values are text with no unit or scale fixed here. Arithmetic on them needs
             * parsing first, for example with new BigDecimal, which throws NumberFormatException
             * on text that is not a number.
             */
            private String all_money;
            private String beOffMode;
            private String city;
            private String commentCount;
            /**
             * The first contact's name, id and phone are three separate fields, and the second
             * contact's sit in the contactsSec fields. Nothing keeps a triple in step, so updating
             * one field without the others leaves a mixed contact.
             */
            private String contacts;
            private String contactsSec;
            private String contactsSec_id;
            private String contactsSec_phone;
            private String contacts_id;
            private String contacts_phone;
            /**
             * Stored as given alongside customerLevel and customerPost; no lookup or check happens
             * here.
             */
            private String customerId;
            private String customerLevel;
            private String customerPost;
            /**
             * Read together with day_work_money_time and day_work_money_unit; the three are set
             * independently, and none is derived from the others.
             */
            private String day_work_money;
            private String day_work_money_time;
            private String day_work_money_unit;
            private String eatAndLive;
            private String education;
            /**
             * String.split on ";" drops trailing empty pieces, but an empty string still yields
             * one empty piece. So an empty value gives one blank picture entry unless it is
             * checked first.
             */
            private String environment;
            private String healthExamine;
            /**
             * Text: a value such as "3" is parsed to 3 months, while "0" has to be handled as its
             * own case, not as zero months to wait.
             */
            private String healthExamineClaim;
            /**
             * Set independently of healthExamine, so a fee may be present whatever that code says.
             */
            private String healthExamineMoney;
            /**
             * height1 and height2 are text, like the ages. Integer.parseInt on either throws
             * NumberFormatException on null, an empty string or non-digits.
             */
            private String height1;
            private String height2;
            /**
             * A single path string, kept apart from the pictures in environment.
             */
            private String image_path;
            private String job_category;
            /**
             * Age bounds come in begin and end pairs for each sex, all as text. A range such as
             * "18" to "45" is two strings that must be parsed before an age is checked against
             * them, and nothing here ensures begin is not above end.
             */
            private String man_age_begin;
            private String man_age_end;
            /**
             * One string even though the name is plural; this class does not split it.
             */
            private String manager_names;
            /**
             * name, short_name and post_name are three separate strings; nothing derives one from
             * another.
             */
            private String name;
            private String openTime;
            /**
             * Free text kept apart from welfareList; the two are not merged here.
             */
            private String otherWelfare;
            /**
             * Free text beside the coded requirements; nothing here parses it.
             */
            private String other_requirement;
            /**
             * Text with no day range checked here, so any value is kept.
             */
            private String payDay;
            /**
             * The codes are digits in text, so compare them with equals or switch on the String.
             * Rule out null first, since switching on a null String throws NullPointerException.
             */
            private String pose;
            private String post_classes;
            private String post_name;
            private String post_state;
            /**
             * Being a String, it must be decoded to bytes before it can be shown;
             * android.util.Base64.decode throws IllegalArgumentException on bad input.
             */
            private String qrCode;
            private String salaryMode;
            /**
             * score and commentCount are both text; nothing ties the score to the number of
             * comments.
             */
            private String score;
            /**
             * Held as text; the age pairs for each sex are separate fields, and this value does
             * not choose between them here.
             */
            private String sex;
            private String short_name;
            /**
             * A count held as text; parse it before comparing it with other counts.
             */
            private String staff_number;
            /**
             * "1".equals(takePhone) is a null-safe test, and any other value, null included,
             * counts as not "1".
             */
            private String takePhone;
            /**
             * type and job_category are separate strings; this class does not relate them.
             */
            private String type;
            /**
             * A date as plain text; no parsing or time zone is applied here.
             */
            private String update_date;
            private String woman_age_begin;
            private String woman_age_end;
            private String work_content;
            private String work_time;
            /**
             * Null until set; the getter returns the stored list, so a caller that edits it
             * changes this bean.
             */
            private List<String> welfareList;
            /**
             * Each work address carries its own coordinates; the list is null until set, and an
             * empty list means no address entries.
             */
            private List<AddressListBean> addressList;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAdvanceFlag() {
                return advanceFlag;
            }

            public void setAdvanceFlag(String advanceFlag) {
                this.advanceFlag = advanceFlag;
            }

            public String getAdvanceRequire() {
                return advanceRequire;
            }

            public void setAdvanceRequire(String advanceRequire) {
                this.advanceRequire = advanceRequire;
            }

            public String getAll_money() {
                return all_money;
            }

            public void setAll_money(String all_money) {
                this.all_money = all_money;
            }

            public String getBeOffMode() {
                return beOffMode;
            }

            public void setBeOffMode(String beOffMode) {
                this.beOffMode = beOffMode;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getContactsSec() {
                return contactsSec;
            }

            public void setContactsSec(String contactsSec) {
                this.contactsSec = contactsSec;
            }

            public String getContactsSec_id() {
                return contactsSec_id;
            }

            public void setContactsSec_id(String contactsSec_id) {
                this.contactsSec_id = contactsSec_id;
            }

            public String getContactsSec_phone() {
                return contactsSec_phone;
            }

            public void setContactsSec_phone(String contactsSec_phone) {
                this.contactsSec_phone = contactsSec_phone;
            }

            public String getContacts_id() {
                return contacts_id;
            }

            public void setContacts_id(String contacts_id) {
                this.contacts_id = contacts_id;
            }

            public String getContacts_phone() {
                return contacts_phone;
            }

            public void setContacts_phone(String contacts_phone) {
                this.contacts_phone = contacts_phone;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerLevel() {
                return customerLevel;
            }

            public void setCustomerLevel(String customerLevel) {
                this.customerLevel = customerLevel;
            }

            public String getCustomerPost() {
                return customerPost;
            }

            public void setCustomerPost(String customerPost) {
                this.customerPost = customerPost;
            }

            public String getDay_work_money() {
                return day_work_money;
            }

            public void setDay_work_money(String day_work_money) {
                this.day_work_money = day_work_money;
            }

            public String getDay_work_money_time() {
                return day_work_money_time;
            }

            public void setDay_work_money_time(String day_work_money_time) {
                this.day_work_money_time = day_work_money_time;
            }

            public String getDay_work_money_unit() {
                return day_work_money_unit;
            }

            public void setDay_work_money_unit(String day_work_money_unit) {
                this.day_work_money_unit = day_work_money_unit;
            }

            public String getEatAndLive() {
                return eatAndLive;
            }

            public void setEatAndLive(String eatAndLive) {
                this.eatAndLive = eatAndLive;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getEnvironment() {
                return environment;
            }

            public void setEnvironment(String environment) {
                this.environment = environment;
            }

            public String getHealthExamine() {
                return healthExamine;
            }

            public void setHealthExamine(String healthExamine) {
                this.healthExamine = healthExamine;
            }

            public String getHealthExamineClaim() {
                return healthExamineClaim;
            }

            public void setHealthExamineClaim(String healthExamineClaim) {
                this.healthExamineClaim = healthExamineClaim;
            }

            public String getHealthExamineMoney() {
                return healthExamineMoney;
            }

            public void setHealthExamineMoney(String healthExamineMoney) {
                this.healthExamineMoney = healthExamineMoney;
            }

            public String getHeight1() {
                return height1;
            }

            public void setHeight1(String height1) {
                this.height1 = height1;
            }

            public String getHeight2() {
                return height2;
            }

            public void setHeight2(String height2) {
                this.height2 = height2;
            }

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public String getJob_category() {
                return job_category;
            }

            public void setJob_category(String job_category) {
                this.job_category = job_category;
            }

            public String getMan_age_begin() {
                return man_age_begin;
            }

            public void setMan_age_begin(String man_age_begin) {
                this.man_age_begin = man_age_begin;
            }

            public String getMan_age_end() {
                return man_age_end;
            }

            public void setMan_age_end(String man_age_end) {
                this.man_age_end = man_age_end;
            }

            public String getManager_names() {
                return manager_names;
            }

            public void setManager_names(String manager_names) {
                this.manager_names = manager_names;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getOtherWelfare() {
                return otherWelfare;
            }

            public void setOtherWelfare(String otherWelfare) {
                this.otherWelfare = otherWelfare;
            }

            public String getOther_requirement() {
                return other_requirement;
            }

            public void setOther_requirement(String other_requirement) {
                this.other_requirement = other_requirement;
            }

            public String getPayDay() {
                return payDay;
            }

            public void setPayDay(String payDay) {
                this.payDay = payDay;
            }

            public String getPose() {
                return pose;
            }

            public void setPose(String pose) {
                this.pose = pose;
            }

            public String getPost_classes() {
                return post_classes;
            }

            public void setPost_classes(String post_classes) {
                this.post_classes = post_classes;
            }

            public String getPost_name() {
                return post_name;
            }

            public void setPost_name(String post_name) {
                this.post_name = post_name;
            }

            public String getPost_state() {
                return post_state;
            }

            public void setPost_state(String post_state) {
                this.post_state = post_state;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public String getSalaryMode() {
                return salaryMode;
            }

            public void setSalaryMode(String salaryMode) {
                this.salaryMode = salaryMode;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getStaff_number() {
                return staff_number;
            }

            public void setStaff_number(String staff_number) {
                this.staff_number = staff_number;
            }

            public String getTakePhone() {
                return takePhone;
            }

            public void setTakePhone(String takePhone) {
                this.takePhone = takePhone;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(String update_date) {
                this.update_date = update_date;
            }

            public String getWoman_age_begin() {
                return woman_age_begin;
            }

            public void setWoman_age_begin(String woman_age_begin) {
                this.woman_age_begin = woman_age_begin;
            }

            public String getWoman_age_end() {
                return woman_age_end;
            }

            public void setWoman_age_end(String woman_age_end) {
                this.woman_age_end = woman_age_end;
            }

            public String getWork_content() {
                return work_content;
            }

            public void setWork_content(String work_content) {
                this.work_content = work_content;
            }

            public String getWork_time() {
                return work_time;
            }

            public void setWork_time(String work_time) {
                this.work_time = work_time;
            }

            public List<String> getWelfareList() {
                return welfareList;
            }

            public void setWelfareList(List<String> welfareList) {
                this.welfareList = welfareList;
            }

            public List<AddressListBean> getAddressList() {
                return addressList;
            }

            /**
             * Stores the given reference, so later changes to that list show up here, and passing
             * null clears the addresses.
             */
            public void setAddressList(List<AddressListBean> addressList) {
                this.addressList = addressList;
            }

            /**
             * A work address of the post.
             */
            public static class AddressListBean {
                /**
                 * The address as one string, separate from the province, city and district fields
                 * below.
                 */
                private String work_address;
                /**
                 * Coordinates are text: Double.parseDouble throws NumberFormatException on bad
                 * text and NullPointerException on null, so check them before placing a point.
                 */
                private String lat;
                private String lng;
                /**
                 * Province, city and district are stored as given; nothing checks them against
                 * work_address or against PostInfoBean's own city.
                 */
                private String province;
                private String city;
                private String district;

                public String getWork_address() {
                    return work_address;
                }

                public void setWork_address(String work_address) {
                    this.work_address = work_address;
                }

                public String getLat() {
                    return lat;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public String getLng() {
                    return lng;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getDistrict() {
                    return district;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }
            }
        }
    }
}
