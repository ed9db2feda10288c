/*
 * Holds the dictionary answer: code and msg around a DataBean with seventeen lists, one per option
 * kind, each of its own small bean type. Most entry types carry only dictName; three (shift types,
 * contact methods and customer types) also carry an int id. Because each kind has its own class, a
 * list of one kind cannot be set where another is wanted, even when the shapes match, so code that
 * fills pickers reads each kind through its own getter.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The shared dictionary: code and msg beside data, which holds one list of entries per option
 * kind (education, shift types, customer types, cities, ...). The screens read data through
 * MyApplication.dictionary and show each entry's dictName.
 */
public class DictionaryModel {

    private String code;
    /**
     * Null until set, so getData().getEducation() throws NullPointerException if data has not
     * arrived; check data before reaching into it.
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
     * One list per option kind; a kind the answer leaves out stays null.
     */
    public static class DataBean {

        /**
         * Each setter keeps the caller's list and each getter returns that same list, so sorting
         * or filtering one in place changes what every other reader of this model sees.
         */
        private List<EducationBean> education;
        private List<RecruitmentChannelBean> recruitmentChannel;
        private List<SalaryModeBean> salaryMode;
        private List<AllMoneyBean> allMoney;
        private List<PostClassBean> postClass;
        private List<PostBrightBean> postBright;
        private List<CommunicateTypeBean> communicateType;
        private List<RegulationAgeBean> regulationAge;
        private List<RegulationsLabelBean> regulationsLabel;
        private List<CustomerTypeBean> customerType;
        private List<CustomerLevelBean> customerLevel;
        private List<ContractTypeBean> contractType;
        private List<WorkTypeBean> workType;
        private List<UserCityBean> userCity;
        private List<BillingProjectBean> billingProject;
        private List<BillingTypeBean> billingType;
        private List<TaxRateBean> taxRate;

        /**
         * A for-each loop over a null list throws NullPointerException, so callers test for null
         * or substitute an empty list first.
         */
        public List<EducationBean> getEducation() {
            return education;
        }

        public void setEducation(List<EducationBean> education) {
            this.education = education;
        }

        public List<RecruitmentChannelBean> getRecruitmentChannel() {
            return recruitmentChannel;
        }

        public void setRecruitmentChannel(List<RecruitmentChannelBean> recruitmentChannel) {
            this.recruitmentChannel = recruitmentChannel;
        }

        public List<SalaryModeBean> getSalaryMode() {
            return salaryMode;
        }

        public void setSalaryMode(List<SalaryModeBean> salaryMode) {
            this.salaryMode = salaryMode;
        }

        public List<AllMoneyBean> getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(List<AllMoneyBean> allMoney) {
            this.allMoney = allMoney;
        }

        /**
         * Entries of this kind carry an id, so a chosen shift can be sent by getId() rather than
         * by its display text.
         */
        public List<PostClassBean> getPostClass() {
            return postClass;
        }

        public void setPostClass(List<PostClassBean> postClass) {
            this.postClass = postClass;
        }

        public List<PostBrightBean> getPostBright() {
            return postBright;
        }

        public void setPostBright(List<PostBrightBean> postBright) {
            this.postBright = postBright;
        }

        /**
         * Like postClass, these entries pair text with an id, so a chosen contact method's id is
         * read from the same entry that supplied its name.
         */
        public List<CommunicateTypeBean> getCommunicateType() {
            return communicateType;
        }

        public void setCommunicateType(List<CommunicateTypeBean> communicateType) {
            this.communicateType = communicateType;
        }

        public List<RegulationAgeBean> getRegulationAge() {
            return regulationAge;
        }

        public void setRegulationAge(List<RegulationAgeBean> regulationAge) {
            this.regulationAge = regulationAge;
        }

        public List<RegulationsLabelBean> getRegulationsLabel() {
            return regulationsLabel;
        }

        public void setRegulationsLabel(List<RegulationsLabelBean> regulationsLabel) {
            this.regulationsLabel = regulationsLabel;
        }

        /**
         * No map from name to id is kept. Turning a chosen name into its id means scanning the
         * list for an entry with an equal dictName; picking row 1 of a picker built from this list
         * means reading getCustomerType().get(1).getId().
         */
        public List<CustomerTypeBean> getCustomerType() {
            return customerType;
        }

        public void setCustomerType(List<CustomerTypeBean> customerType) {
            this.customerType = customerType;
        }

        public List<CustomerLevelBean> getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(List<CustomerLevelBean> customerLevel) {
            this.customerLevel = customerLevel;
        }

        public List<ContractTypeBean> getContractType() {
            return contractType;
        }

        public void setContractType(List<ContractTypeBean> contractType) {
            this.contractType = contractType;
        }

        public List<WorkTypeBean> getWorkType() {
            return workType;
        }

        public void setWorkType(List<WorkTypeBean> workType) {
            this.workType = workType;
        }

        /**
         * A kind with no entries can arrive as an empty list or as null; both must be handled, for
         * example to keep a city picker from failing.
         */
        public List<UserCityBean> getUserCity() {
            return userCity;
        }

        public void setUserCity(List<UserCityBean> userCity) {
            this.userCity = userCity;
        }

        public List<BillingProjectBean> getBillingProject() {
            return billingProject;
        }

        public void setBillingProject(List<BillingProjectBean> billingProject) {
            this.billingProject = billingProject;
        }

        public List<BillingTypeBean> getBillingType() {
            return billingType;
        }

        public void setBillingType(List<BillingTypeBean> billingType) {
            this.billingType = billingType;
        }

        public List<TaxRateBean> getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(List<TaxRateBean> taxRate) {
            this.taxRate = taxRate;
        }

        /**
         * An education level: dictName.
         */
        public static class EducationBean {

            /**
             * Concatenating a null dictName into a String gives the text "null", so an unset entry
             * would show that word in a list.
             */
            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A recruitment channel: dictName.
         */
        public static class RecruitmentChannelBean {

            /**
             * A plain label entry; two entries with equal dictName are kept as two separate rows,
             * since nothing here removes duplicates.
             */
            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A wage accounting period: dictName.
         */
        public static class SalaryModeBean {

            /**
             * Display text only; this entry has no id, so the text itself is what identifies the
             * choice.
             */
            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * An overall-pay period: dictName.
         */
        public static class AllMoneyBean {

            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A shift type: dictName, with its numeric id.
         */
        public static class PostClassBean {

            /**
             * An int, so an entry whose id was never set reads 0, and that cannot be told apart
             * here from a real id of 0.
             */
            private int id;
            private String dictName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A staff benefit: dictName.
         */
        public static class PostBrightBean {

            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A contact method: dictName, with its numeric id.
         */
        public static class CommunicateTypeBean {

            /**
             * Same id rule as the shift type: unset reads 0.
             */
            private int id;
            private String dictName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * An age range: dictName.
         */
        public static class RegulationAgeBean {

            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A post label: dictName.
         */
        public static class RegulationsLabelBean {

            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A customer type: dictName, with its numeric id.
         */
        public static class CustomerTypeBean {

            /**
             * dictName and id belong to one entry; keep them together when copying an entry so the
             * shown name and the sent id stay matched.
             */
            private int id;
            private String dictName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A customer level: dictName.
         */
        public static class CustomerLevelBean {

            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A contract type: dictName.
         */
        public static class ContractTypeBean {

            /**
             * Text only; any matching against a stored contract type compares dictName with
             * equals.
             */
            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A work type: dictName.
         */
        public static class WorkTypeBean {

            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A city (area): dictName.
         */
        public static class UserCityBean {

            /**
             * A city is identified only by its dictName text, so matching is exact: text differing
             * only in case or spacing names a different city.
             */
            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A billing item: dictName.
         */
        public static class BillingProjectBean {

            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A billing type: dictName.
         */
        public static class BillingTypeBean {

            /**
             * Billing types and billing items are separate lists with separate classes; a choice
             * from one does not look up the other.
             */
            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        /**
         * A tax rate: dictName.
         */
        public static class TaxRateBean {

            /**
             * The rate is display text; any numeric use must parse it, and its format is not fixed
             * by this class.
             */
            private String dictName;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }
    }
}
