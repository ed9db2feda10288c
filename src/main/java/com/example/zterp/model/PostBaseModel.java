/*
 * Carries the base data of a post between the steps of the post form using Android's Parcelable.
 * writeToParcel writes the nine strings in a fixed order, and the Parcel constructor reads them
 * back in that same order, so the two lists must match field by field. All values are strings, and
 * the setters do no checks.
 */
package com.example.zterp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The base data of a post being added or edited, handed from the first step of the post form to
 * the second: the post's id (empty for a new post), its company, its type (for example 临时工),
 * coefficient, guarantee days, days without commission, continuing days and the offline state
 * ("1" switches automatically).
 */
public class PostBaseModel implements Parcelable {

    private String postId;
    private String companyId;
    private String companyName;
    private String postType;
    private String postCoefficient;
    private String guaranteeDay;
    private String moneyStopDay;
    private String continueDay;
    private String offlineState;

    /**
     * Builds a model field by field before it is parcelled; every field starts as null.
     */
    public PostBaseModel() {
    }

    /**
     * Reads by position, not by name: each readString takes the next value, so this order must
     * match writeToParcel exactly. Swapping the companyId and companyName reads, for example,
     * would silently put the company name into companyId.
     */
    protected PostBaseModel(Parcel in) {
        postId = in.readString();
        companyId = in.readString();
        companyName = in.readString();
        postType = in.readString();
        postCoefficient = in.readString();
        guaranteeDay = in.readString();
        moneyStopDay = in.readString();
        continueDay = in.readString();
        offlineState = in.readString();
    }

    /**
     * Android finds this through the public static final field named CREATOR when it rebuilds the
     * object, so the name and modifiers must stay as they are.
     */
    public static final Creator<PostBaseModel> CREATOR = new Creator<PostBaseModel>() {
        @Override
        public PostBaseModel createFromParcel(Parcel in) {
            return new PostBaseModel(in);
        }

        @Override
        public PostBaseModel[] newArray(int size) {
            // The new array holds only nulls until it is filled.
            return new PostBaseModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields come back
        // unset.
        dest.writeString(postId);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(postType);
        dest.writeString(postCoefficient);
        dest.writeString(guaranteeDay);
        dest.writeString(moneyStopDay);
        dest.writeString(continueDay);
        dest.writeString(offlineState);
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getPostCoefficient() {
        return postCoefficient;
    }

    public void setPostCoefficient(String postCoefficient) {
        this.postCoefficient = postCoefficient;
    }

    public String getGuaranteeDay() {
        return guaranteeDay;
    }

    public void setGuaranteeDay(String guaranteeDay) {
        this.guaranteeDay = guaranteeDay;
    }

    public String getMoneyStopDay() {
        return moneyStopDay;
    }

    public void setMoneyStopDay(String moneyStopDay) {
        this.moneyStopDay = moneyStopDay;
    }

    public String getContinueDay() {
        return continueDay;
    }

    public void setContinueDay(String continueDay) {
        this.continueDay = continueDay;
    }

    public String getOfflineState() {
        return offlineState;
    }

    public void setOfflineState(String offlineState) {
        this.offlineState = offlineState;
    }
}
