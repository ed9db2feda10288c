package com.example.zterp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The values one screen hands to the next as a Parcelable extra ("paramsModel"): the record id,
 * the applicant's and the handler's names, the time, the flag and state, and the reason. Screens
 * build it with new ParamsModel(Parcel.obtain()), whose fields start null, and fill it through
 * the setters.
 */
public class ParamsModel implements Parcelable {

    private String id;
    private String name;
    private String nameEnd;
    private String time;
    private String flag;
    private String state;
    private String reason;

    public ParamsModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        nameEnd = in.readString();
        time = in.readString();
        flag = in.readString();
        state = in.readString();
        reason = in.readString();
    }

    public static final Creator<ParamsModel> CREATOR = new Creator<ParamsModel>() {
        @Override
        public ParamsModel createFromParcel(Parcel in) {
            return new ParamsModel(in);
        }

        @Override
        public ParamsModel[] newArray(int size) {
            return new ParamsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nameEnd);
        dest.writeString(time);
        dest.writeString(flag);
        dest.writeString(state);
        dest.writeString(reason);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEnd() {
        return nameEnd;
    }

    public void setNameEnd(String nameEnd) {
        this.nameEnd = nameEnd;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
