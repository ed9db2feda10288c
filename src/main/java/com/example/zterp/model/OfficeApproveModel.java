/*
 * Carries an application's list context and identifiers from one screen to another as a
 * Parcelable. The constructor reads seven strings in a fixed order and writeToParcel writes the
 * same seven in the same order. A Parcel stores no field names, so the two orders must stay
 * identical, or each value lands in its neighbour's field. CREATOR rebuilds the object on the
 * receiving side through that same constructor.
 */
package com.example.zterp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a list screen hands to an application's detail screen ("paramsModel"): which list it
 * came from (statusType, e.g. 待我处理 or 企业详情), the application's ids, kind, pay flag and status.
 * Callers build it with new OfficeApproveModel(Parcel.obtain()) and fill it through the setters.
 */
public class OfficeApproveModel implements Parcelable {

    private String statusType;
    private String applyId;
    private String forwardId;
    private String salaryId;
    private String approveType;
    private String isPay;
    private String status;

    /**
     * Adding a field means adding a read here and a write in writeToParcel at the same position in
     * both.
     */
    public OfficeApproveModel(Parcel in) {
        statusType = in.readString();
        applyId = in.readString();
        forwardId = in.readString();
        salaryId = in.readString();
        approveType = in.readString();
        isPay = in.readString();
        status = in.readString();
    }

    /**
     * Android finds this field by its name CREATOR when unparcelling, so it has to stay public
     * static final with that name.
     */
    public static final Creator<OfficeApproveModel> CREATOR = new Creator<OfficeApproveModel>() {
        @Override
        public OfficeApproveModel createFromParcel(Parcel in) {
            return new OfficeApproveModel(in);
        }

        @Override
        public OfficeApproveModel[] newArray(int size) {
            return new OfficeApproveModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the contents hold only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusType);
        dest.writeString(applyId);
        dest.writeString(forwardId);
        dest.writeString(salaryId);
        dest.writeString(approveType);
        dest.writeString(isPay);
        dest.writeString(status);
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getForwardId() {
        return forwardId;
    }

    public void setForwardId(String forwardId) {
        this.forwardId = forwardId;
    }

    public String getSalaryId() {
        return salaryId;
    }

    public void setSalaryId(String salaryId) {
        this.salaryId = salaryId;
    }

    public String getApproveType() {
        return approveType;
    }

    public void setApproveType(String approveType) {
        this.approveType = approveType;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
