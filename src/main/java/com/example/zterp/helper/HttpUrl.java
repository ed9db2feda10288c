/*
 * Joins one fixed endpoint name to a base URL that is read once, giving the full address for each
 * server call. A single instance, made on the first getInstance call, holds the base. Every getter
 * passes its name to url, which appends the name to the base. getNoticeDetail is the only getter
 * that adds query parameters. The other getters return the bare endpoint, so callers send any
 * request data separately.
 */
package com.example.zterp.helper;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;

/**
 * The backend's addresses. Each one is the base URL, a setting (the string resource base_url),
 * followed by the endpoint's name.
 */
public class HttpUrl {

    /**
     * The single shared instance. It stays null until the first getInstance call and is never
     * replaced after that.
     */
    private static HttpUrl httpUrl;
    /**
     * Read once in the constructor and final, so every URL from this instance uses the same base
     * for the life of the process, even if the resource could later resolve to another value.
     */
    private final String baseUrl;

    private HttpUrl() {
        // Needs MyApplication to have a context before the first getInstance call, because the
        // resource is looked up here and nowhere else.
        baseUrl = MyApplication.getContext().getString(R.string.base_url);
    }

    /**
     * Synchronized so that two threads making the first call at the same moment still create only
     * one instance. Each later call also takes the class lock, but it only returns the stored
     * field.
     */
    public static synchronized HttpUrl getInstance() {
        // Lazy creation, so nothing reads the resource until some code first asks for a URL.
        if (httpUrl == null) {
            httpUrl = new HttpUrl();
        }
        return httpUrl;
    }

    private String url(String name) {
        // Plain concatenation with no separator added, so the base must already end the way the
        // server expects. For example, a base "B/" with "login" gives "B/login", but a base "B"
        // gives "Blogin". A new String is built on every call.
        return baseUrl + name;
    }

    //公告详情页面
    public String getNoticeDetail(String userId, String id) {
        // The values are inserted as given, with no encoding, so callers pass values that are
        // already valid in a query string. Java turns a null argument into the text "null". For
        // example, userId "7" and id "12" give base + "noticeDetail?userId=7&id=12".
        return url("noticeDetail?userId=" + userId + "&id=" + id);
    }

    /**
     * This is the first of the getters without arguments. Each one returns base + a constant name
     * that is the method name without "get" and with a lowercase first letter, here
     * "addBlackList".
     */
    public String getAddBlackList() {
        return url("addBlackList");
    }

    public String getAddCompany() {
        return url("addCompany");
    }

    public String getAddContract() {
        return url("addContract");
    }

    public String getAddPerson() {
        return url("addPerson");
    }

    public String getAddPostChange() {
        return url("addPostChange");
    }

    public String getAddressList() {
        return url("addressList");
    }

    public String getAdvanceMoney() {
        return url("advanceMoney");
    }

    public String getAdvanceSalaryChange() {
        return url("advanceSalaryChange");
    }

    public String getAdvanceSalaryTranspond() {
        return url("advanceSalaryTranspond");
    }

    public String getAdviserApply() {
        return url("adviserApply");
    }

    public String getAdviserList() {
        return url("adviserList");
    }

    public String getAdviserManager() {
        return url("adviserManager");
    }

    public String getApplyHandle() {
        return url("applyHandle");
    }

    public String getApproveAgree() {
        return url("approveAgree");
    }

    /**
     * approveApplyList and approveApplySure share a prefix and differ only in the suffix. They are
     * separate endpoints, so a caller must pick the exact getter rather than one with a similar
     * name.
     */
    public String getApproveApplyList() {
        return url("approveApplyList");
    }

    public String getApproveApplySure() {
        return url("approveApplySure");
    }

    public String getApproveComment() {
        return url("approveComment");
    }

    public String getApproveCompanyAccountList() {
        return url("approveCompanyAccountList");
    }

    public String getApproveCompanyList() {
        return url("approveCompanyList");
    }

    public String getApprovePayList() {
        return url("approvePayList");
    }

    public String getApprovePeople() {
        return url("approvePeople");
    }

    public String getApproveRecall() {
        return url("approveRecall");
    }

    public String getApproveRefuse() {
        return url("approveRefuse");
    }

    public String getApproveSalarySend() {
        return url("approveSalarySend");
    }

    public String getApproveSalaryTable() {
        return url("approveSalaryTable");
    }

    public String getApproveTranspond() {
        return url("approveTranspond");
    }

    public String getApproveUnread() {
        return url("approveUnread");
    }

    public String getApprovedList() {
        return url("approvedList");
    }

    public String getBankList() {
        return url("bankList");
    }

    public String getBankName() {
        return url("bankName");
    }

    /**
     * The name keeps its exact capitals, "bindWXOrAli". The matching unbind address comes from
     * getUnBindWXOrAli further down.
     */
    public String getBindWXOrAli() {
        return url("bindWXOrAli");
    }

    public String getCapital() {
        return url("capital");
    }

    public String getCapitalAccount() {
        return url("capitalAccount");
    }

    public String getCapitalDetail() {
        return url("capitalDetail");
    }

    public String getCapitalDetailList() {
        return url("capitalDetailList");
    }

    public String getCashList() {
        return url("cashList");
    }

    public String getChangeMoney() {
        return url("changeMoney");
    }

    public String getChangeMoneyList() {
        return url("changeMoneyList");
    }

    public String getChangeResume() {
        return url("changeResume");
    }

    public String getChangeVisitLabel() {
        return url("changeVisitLabel");
    }

    public String getCheckName() {
        return url("checkName");
    }

    public String getCheckPhone() {
        return url("checkPhone");
    }

    public String getCheckVisit() {
        return url("checkVisit");
    }

    public String getCollect() {
        return url("collect");
    }

    public String getCommentResume() {
        return url("commentResume");
    }

    public String getCommonCity() {
        return url("commonCity");
    }

    public String getCommunityAgreement() {
        return url("communityAgreement");
    }

    public String getCompanyAdvanceRecord() {
        return url("companyAdvanceRecord");
    }

    public String getCompanyDelete() {
        return url("companyDelete");
    }

    public String getCompanyFinancial() {
        return url("companyFinancial");
    }

    public String getCompanyInfo() {
        return url("companyInfo");
    }

    public String getCompanyInquire() {
        return url("companyInquire");
    }

    public String getCompanyIntroduce() {
        return url("companyIntroduce");
    }

    public String getCompanyList() {
        return url("companyList");
    }

    public String getCompanyManager() {
        return url("companyManager");
    }

    public String getCompanyOption() {
        return url("companyOption");
    }

    public String getCompanySetting() {
        return url("companySetting");
    }

    public String getContractDetail() {
        return url("contractDetail");
    }

    public String getContractEnd() {
        return url("contractEnd");
    }

    public String getContractManage() {
        return url("contractManage");
    }

    public String getDetailArea() {
        return url("detailArea");
    }

    public String getDetailDelete() {
        return url("detailDelete");
    }

    public String getDetailDetail() {
        return url("detailDetail");
    }

    public String getDetailRemark() {
        return url("detailRemark");
    }

    public String getDetailReply() {
        return url("detailReply");
    }

    public String getDynamicList() {
        return url("dynamicList");
    }

    public String getDynamicNotificationRed() {
        return url("dynamicNotificationRed");
    }

    public String getFileCompanyList() {
        return url("fileCompanyList");
    }

    /**
     * Only the endpoint name is returned. The file to fetch is not part of this URL, so the caller
     * must supply it in the request.
     */
    public String getFileDownload() {
        return url("fileDownload");
    }

    public String getFileInfo() {
        return url("fileInfo");
    }

    public String getFilePersonDelete() {
        return url("filePersonDelete");
    }

    public String getFilePersonList() {
        return url("filePersonList");
    }

    public String getFilePersonMove() {
        return url("filePersonMove");
    }

    public String getFilePersonRename() {
        return url("filePersonRename");
    }

    public String getFinancialInfoTable() {
        return url("financialInfoTable");
    }

    public String getFinancialInfoTableEdit() {
        return url("financialInfoTableEdit");
    }

    public String getGroupPerson() {
        return url("groupPerson");
    }

    public String getHandleApply() {
        return url("handleApply");
    }

    public String getImportantNotification() {
        return url("importantNotification");
    }

    public String getIncomeRank() {
        return url("incomeRank");
    }

    /**
     * Returns base + "infoByKey" without any key. The key a caller looks up is not added here and
     * must travel in the request itself.
     */
    public String getInfoByKey() {
        return url("infoByKey");
    }

    public String getIntermediaryIntegral() {
        return url("intermediaryIntegral");
    }

    public String getIntermediaryList() {
        return url("intermediaryList");
    }

    public String getInterviewRecord() {
        return url("interviewRecord");
    }

    public String getInvalidResumeDynamic() {
        return url("invalidResumeDynamic");
    }

    public String getInviteDetailData() {
        return url("inviteDetailData");
    }

    public String getInvoiceRecordDetail() {
        return url("invoiceRecordDetail");
    }

    public String getInvoiceRecordList() {
        return url("invoiceRecordList");
    }

    public String getJudgePersonCard() {
        return url("judgePersonCard");
    }

    public String getLeaveRank() {
        return url("leaveRank");
    }

    public String getMatchingVisit() {
        return url("matchingVisit");
    }

    public String getMinisterAndHistory() {
        return url("ministerAndHistory");
    }

    public String getMinisterManager() {
        return url("ministerManager");
    }

    public String getMinisterRecordState() {
        return url("ministerRecordState");
    }

    public String getMyApply() {
        return url("myApply");
    }

    public String getMyDownload() {
        return url("myDownload");
    }

    public String getMyFollowAdd() {
        return url("myFollowAdd");
    }

    public String getMyFollowList() {
        return url("myFollowList");
    }

    public String getMyPeopleAdd() {
        return url("myPeopleAdd");
    }

    public String getMyPeopleDelete() {
        return url("myPeopleDelete");
    }

    public String getMyPeopleDetail() {
        return url("myPeopleDetail");
    }

    public String getMyPeopleUpdate() {
        return url("myPeopleUpdate");
    }

    public String getMyPerson() {
        return url("myPerson");
    }

    public String getMyRecordUpdate() {
        return url("myRecordUpdate");
    }

    public String getNewInterviewRecord() {
        return url("newInterviewRecord");
    }

    public String getNoopsychePerson() {
        return url("noopsychePerson");
    }

    public String getNotepadDelete() {
        return url("notepadDelete");
    }

    public String getNotepadList() {
        return url("notepadList");
    }

    public String getNotepadSave() {
        return url("notepadSave");
    }

    public String getNoticeList() {
        return url("noticeList");
    }

    public String getPaymentApplyDetail() {
        return url("paymentApplyDetail");
    }

    public String getPeopleDetail() {
        return url("peopleDetail");
    }

    public String getPeopleManager() {
        return url("peopleManager");
    }

    public String getPersonBack() {
        return url("personBack");
    }

    public String getPersonInfo() {
        return url("personInfo");
    }

    public String getPersonProductCheck() {
        return url("personProductCheck");
    }

    public String getPersonProductDetail() {
        return url("personProductDetail");
    }

    public String getPersonProductList() {
        return url("personProductList");
    }

    public String getPersonToPost() {
        return url("personToPost");
    }

    /**
     * The phone number is not part of this URL and must be sent in the request body or query by
     * the caller.
     */
    public String getPhoneCode() {
        return url("phoneCode");
    }

    public String getPostAreaList() {
        return url("postAreaList");
    }

    public String getPostComment() {
        return url("postComment");
    }

    public String getPostCommentAdd() {
        return url("postCommentAdd");
    }

    public String getPostDetail() {
        return url("postDetail");
    }

    public String getPostInquire() {
        return url("postInquire");
    }

    public String getPrivateAgreement() {
        return url("privateAgreement");
    }

    public String getProgressList() {
        return url("progressList");
    }

    public String getReceptionList() {
        return url("receptionList");
    }

    public String getRecordUpdate() {
        return url("recordUpdate");
    }

    public String getRegister() {
        return url("register");
    }

    public String getRemindDismiss() {
        return url("remindDismiss");
    }

    public String getRemindSetting() {
        return url("remindSetting");
    }

    public String getRemindSettingSave() {
        return url("remindSettingSave");
    }

    public String getReportPerson() {
        return url("reportPerson");
    }

    public String getResumeCall() {
        return url("resumeCall");
    }

    public String getResumeDetail() {
        return url("resumeDetail");
    }

    public String getResumeDict() {
        return url("resumeDict");
    }

    public String getResumeInquire() {
        return url("resumeInquire");
    }

    public String getResumeToPerson() {
        return url("resumeToPerson");
    }

    public String getReturnOffline() {
        return url("returnOffline");
    }

    public String getReturnOnline() {
        return url("returnOnline");
    }

    public String getSalaryRecordList() {
        return url("salaryRecordList");
    }

    public String getSaveCheckVisit() {
        return url("saveCheckVisit");
    }

    public String getSaveMatchingVisit() {
        return url("saveMatchingVisit");
    }

    public String getSaveReport() {
        return url("saveReport");
    }

    public String getSkillAll() {
        return url("skillAll");
    }

    public String getSunCode() {
        return url("sunCode");
    }

    public String getThingRecord() {
        return url("thingRecord");
    }

    public String getUnBindWXOrAli() {
        return url("unBindWXOrAli");
    }

    public String getUpdatePerson() {
        return url("updatePerson");
    }

    public String getUpdatePostChange() {
        return url("updatePostChange");
    }

    /**
     * The upload address only. The request content, such as the file and its fields, is built by
     * the caller.
     */
    public String getUploadFile() {
        return url("uploadFile");
    }

    public String getUserAgreement() {
        return url("userAgreement");
    }

    public String getVerification() {
        return url("verification");
    }

    public String getVerificationCheck() {
        return url("verificationCheck");
    }

    public String getVisitLabel() {
        return url("visitLabel");
    }

    public String getVisitRecordDetail() {
        return url("visitRecordDetail");
    }

    public String getWaitCount() {
        return url("waitCount");
    }

    public String getWaitDetailSalary() {
        return url("waitDetailSalary");
    }

    public String getWaitThing() {
        return url("waitThing");
    }

    public String getWorkNotice() {
        return url("workNotice");
    }

    public String getWorkReport() {
        return url("workReport");
    }

    public String getWorkReportData() {
        return url("workReportData");
    }

    public String getWorkReportSave() {
        return url("workReportSave");
    }

    /**
     * This is the one getter without the "get" prefix, so callers write scanCode(). From here to
     * the end the getters are not kept in name order, so find an endpoint by searching for its
     * name.
     */
    public String scanCode() {
        return url("scanCode");
    }

    public String getPostManagerList() {
        return url("postManagerList");
    }

    public String getPostRefresh() {
        return url("postRefresh");
    }

    public String getPostState() {
        return url("postState");
    }

    public String getPostTask() {
        return url("postTask");
    }

    public String getPostApplyList() {
        return url("postApplyList");
    }

    public String getPostApplyState() {
        return url("postApplyState");
    }

    public String getPostApplyDelete() {
        return url("postApplyDelete");
    }

    public String getPostApplySetting() {
        return url("postApplySetting");
    }

    public String getNoopsychePost() {
        return url("noopsychePost");
    }

    /**
     * Returns base + "checkVersion" like the others. Any version value the server needs is not in
     * this URL.
     */
    public String getCheckVersion() {
        return url("checkVersion");
    }

    /**
     * Returns base + "login". Credentials are never part of this string; the caller sends them in
     * the request.
     */
    public String getLogin() {
        return url("login");
    }

    public String getDictionary() {
        return url("dictionary");
    }

    public String getPostFiltrate() {
        return url("postFiltrate");
    }

    public String getRemindDialog() {
        return url("remindDialog");
    }

    public String getImportantNotificationAdd() {
        return url("importantNotificationAdd");
    }

    public String getDynamicCity() {
        return url("dynamicCity");
    }

    public String getImportantCompany() {
        return url("importantCompany");
    }

    public String getMyDynamic() {
        return url("myDynamic");
    }

    public String getMyDynamicRefresh() {
        return url("myDynamicRefresh");
    }

    public String getMyDynamicDelete() {
        return url("myDynamicDelete");
    }

    public String getMyDynamicValid() {
        return url("myDynamicValid");
    }

    public String getReleaseDetail() {
        return url("releaseDetail");
    }

    public String getPostSelect() {
        return url("postSelect");
    }

    public String getPerformanceRank() {
        return url("performanceRank");
    }

    public String getResumeExperience() {
        return url("resumeExperience");
    }

    public String getResumeCallDetail() {
        return url("resumeCallDetail");
    }

    public String getResumeCallOut() {
        return url("resumeCallOut");
    }

    public String getAddVisit() {
        return url("addVisit");
    }

    public String getCommonResume() {
        return url("commonResume");
    }

    public String getInvalidResume() {
        return url("invalidResume");
    }

    public String getResumeStateChange() {
        return url("resumeStateChange");
    }

    public String getNetworkData() {
        return url("networkData");
    }

    public String getNetworkInvalid() {
        return url("networkInvalid");
    }

    public String getMyPeople() {
        return url("myPeople");
    }

    /**
     * The last getter follows the same rule as the rest: base + "checkRepetition".
     */
    public String getCheckRepetition() {
        return url("checkRepetition");
    }
}
