/*
 * Carries the approval flow of one application: a text code and message, plus a data block whose
 * info gives the application's current position and its list of steps. Each step in turn holds two
 * name lists: the users it waits for and the users it is copied to. All values are text or lists,
 * and nothing is parsed here. Every accessor only sets or returns its field, so a reader must
 * allow for null at every level and convert amounts or positions itself.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The approval flow of an application (progressList): where it stands and each step so far.
 */
public class ProgressDetailModel {

    /**
     * Held as text, so compare it as a string with equals.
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

    /**
     * The flow.
     */
    public static class DataBean {

        /**
         * Null until set. The whole flow is reached only through it, so check it first.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * The application's current step (detailId is the step the user acts on, settingId/orderSort its
         * place in the setting), the customer, the pay flag, the amount in cents and the kind, how many
         * applications the applicant sent this month, and the steps.
         */
        public static class InfoBean {

            /**
             * Each step also carries settingId and orderSort, so the step matching the current
             * position can be found by comparing those two strings with the ones held here.
             */
            private String detailId;
            private String applyId;
            /**
             * A count held as text, so any limit checked against it needs parsing first: "3"
             * becomes 3 only after Integer.parseInt.
             */
            private String submitNum;
            private String customerId;
            private String settingId;
            private String orderSort;
            /**
             * A flag held as a string rather than a boolean, so test it by comparing strings.
             */
            private String isPay;
            /**
             * The amount is in cents and held as text. For example, "12345" becomes 123.45 after
             * parsing to 12345 and dividing by 100. Integer division would drop the 45, so divide
             * as a decimal.
             */
            private String approveMoney;
            private String approveType;
            /**
             * The steps, in the order this list holds them. Null until set, so check it before
             * walking the steps.
             */
            private List<FlowListBean> flowList;

            public String getDetailId() {
                return detailId;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

            public String getApplyId() {
                return applyId;
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
            }

            public String getSubmitNum() {
                return submitNum;
            }

            public void setSubmitNum(String submitNum) {
                this.submitNum = submitNum;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getSettingId() {
                return settingId;
            }

            public void setSettingId(String settingId) {
                this.settingId = settingId;
            }

            public String getOrderSort() {
                return orderSort;
            }

            public void setOrderSort(String orderSort) {
                this.orderSort = orderSort;
            }

            public String getIsPay() {
                return isPay;
            }

            public void setIsPay(String isPay) {
                this.isPay = isPay;
            }

            public String getApproveMoney() {
                return approveMoney;
            }

            public void setApproveMoney(String approveMoney) {
                this.approveMoney = approveMoney;
            }

            public String getApproveType() {
                return approveType;
            }

            public void setApproveType(String approveType) {
                this.approveType = approveType;
            }

            public List<FlowListBean> getFlowList() {
                return flowList;
            }

            public void setFlowList(List<FlowListBean> flowList) {
                this.flowList = flowList;
            }

            /**
             * One step: its name and time, status ("0" waiting for the dealing users, "1" done, "2"
             * refused or recalled, other values plain notes), the status text, who dealt with it and their
             * picture, the opinion, the users copied and the step's place in the setting.
             */
            public static class FlowListBean {

                private String detailName;
                private String showTime;
                /**
                 * Status is a String, so compare it with "0", "1" or "2" using equals, not ==. Any
                 * other value falls through to the plain-note case.
                 */
                private String status;
                /**
                 * Held apart from status and not derived from it here, so the two can be set
                 * independently.
                 */
                private String statusNote;
                private String approveName;
                private String approveImg;
                private String content;
                private String settingId;
                private String orderSort;
                /**
                 * Both user lists stay null until set, so check each before looping over it.
                 */
                private List<DealUserListBean> dealUserList;
                private List<CopyUserListBean> copyUserList;

                public String getDetailName() {
                    return detailName;
                }

                public void setDetailName(String detailName) {
                    this.detailName = detailName;
                }

                public String getShowTime() {
                    return showTime;
                }

                public void setShowTime(String showTime) {
                    this.showTime = showTime;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getStatusNote() {
                    return statusNote;
                }

                public void setStatusNote(String statusNote) {
                    this.statusNote = statusNote;
                }

                public String getApproveName() {
                    return approveName;
                }

                public void setApproveName(String approveName) {
                    this.approveName = approveName;
                }

                public String getApproveImg() {
                    return approveImg;
                }

                public void setApproveImg(String approveImg) {
                    this.approveImg = approveImg;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getSettingId() {
                    return settingId;
                }

                public void setSettingId(String settingId) {
                    this.settingId = settingId;
                }

                public String getOrderSort() {
                    return orderSort;
                }

                public void setOrderSort(String orderSort) {
                    this.orderSort = orderSort;
                }

                public List<DealUserListBean> getDealUserList() {
                    return dealUserList;
                }

                public void setDealUserList(List<DealUserListBean> dealUserList) {
                    this.dealUserList = dealUserList;
                }

                public List<CopyUserListBean> getCopyUserList() {
                    return copyUserList;
                }

                public void setCopyUserList(List<CopyUserListBean> copyUserList) {
                    this.copyUserList = copyUserList;
                }

                /**
                 * A user the step waits for.
                 */
                public static class DealUserListBean {

                    /**
                     * Only the user's name is kept, with no id, so two users with the same name
                     * cannot be told apart here.
                     */
                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * A user the step is copied to.
                 */
                public static class CopyUserListBean {

                    /**
                     * Has the same shape as DealUserListBean but is a separate type, so a list of
                     * one kind cannot stand in for a list of the other.
                     */
                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
