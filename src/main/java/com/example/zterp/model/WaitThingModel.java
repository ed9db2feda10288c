/*
 * Holds one server reply for a list of applications: the reply's code and msg, and data with the
 * page count and the rows. Each row is a ListBean, which implements Parcelable so it can be passed
 * between Android components and rebuilt on the other side. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, because that order is what lets a row
 * survive the trip. The select and show flags travel through the parcel along with the server's
 * fields. Every getter and setter only stores or returns a value, with no checks.
 */
package com.example.zterp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of to-do items (waitThing) or of handled ones (thingRecord, myApply); total is the number
 * of pages.
 */
public class WaitThingModel {

    /**
     * The reply's status and message are kept as text, and nothing in this class reads or checks
     * them.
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
     * The page of items.
     */
    public static class DataBean {

        /**
         * This is a primitive int, so it stays 0 when it is never set.
         */
        private int total;
        /**
         * This has no default list and stays null until set.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that adds, removes or
         * reorders rows changes this page.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One application waiting for (or past) its handling: its kind (flag; project_flag tells report
         * from resignation), the talent it is about, who applied (from_name) and who handled it (toName),
         * times, result and reason. select and show are the list's own marks for batch handling.
         */
        public static class ListBean implements Parcelable {

            /**
             * Every field up to content is a String, including status, flag and the two times.
             * None is parsed here, so a caller must compare codes as strings, for example
             * "1".equals(status).
             */
            private String id;
            private String flag;
            private String project_flag;
            private String relationId;
            private String postId;
            private String talent_name;
            private String talent_ID_card;
            private String customer_post;
            private String from_name;
            private String toName;
            private String start_time;
            private String end_time;
            private String status;
            private String back_reason;
            private String message_status;
            private String content;
            /**
             * Plain booleans start as false for a row made without a parcel.
             */
            private boolean select;
            private boolean show;

            /**
             * Reads 16 strings and then two bytes, in the exact order writeToParcel writes them. A
             * new field must go in at the same place in both methods. If a string were written
             * before status but not read here, its value would land in status, and every later
             * field would shift by one.
             */
            public ListBean(Parcel in) {
                id = in.readString();
                flag = in.readString();
                project_flag = in.readString();
                relationId = in.readString();
                postId = in.readString();
                talent_name = in.readString();
                talent_ID_card = in.readString();
                customer_post = in.readString();
                from_name = in.readString();
                toName = in.readString();
                start_time = in.readString();
                end_time = in.readString();
                status = in.readString();
                back_reason = in.readString();
                message_status = in.readString();
                content = in.readString();
                // Any byte other than 0 counts as true. writeToParcel only ever writes 1 or 0.
                select = in.readByte() != 0;
                show = in.readByte() != 0;
            }

            /**
             * Android looks up this static field by the name CREATOR when it rebuilds a row from a
             * parcel, so the name and the modifiers must stay as they are.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of the given size holding only nulls, which Android then
                    // fills.
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Returning 0 says the row carries no file descriptors or other special objects.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the contract with the Parcel constructor above, and the two
                // must change together.
                dest.writeString(id);
                dest.writeString(flag);
                dest.writeString(project_flag);
                dest.writeString(relationId);
                dest.writeString(postId);
                dest.writeString(talent_name);
                dest.writeString(talent_ID_card);
                dest.writeString(customer_post);
                dest.writeString(from_name);
                dest.writeString(toName);
                dest.writeString(start_time);
                dest.writeString(end_time);
                dest.writeString(status);
                dest.writeString(back_reason);
                dest.writeString(message_status);
                dest.writeString(content);
                // Each boolean is written as a single byte, 1 for true and 0 for false.
                dest.writeByte((byte) (select ? 1 : 0));
                dest.writeByte((byte) (show ? 1 : 0));
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getProject_flag() {
                return project_flag;
            }

            public void setProject_flag(String project_flag) {
                this.project_flag = project_flag;
            }

            public String getRelationId() {
                return relationId;
            }

            public void setRelationId(String relationId) {
                this.relationId = relationId;
            }

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public String getTalent_name() {
                return talent_name;
            }

            public void setTalent_name(String talent_name) {
                this.talent_name = talent_name;
            }

            public String getTalent_ID_card() {
                return talent_ID_card;
            }

            public void setTalent_ID_card(String talent_ID_card) {
                this.talent_ID_card = talent_ID_card;
            }

            public String getCustomer_post() {
                return customer_post;
            }

            public void setCustomer_post(String customer_post) {
                this.customer_post = customer_post;
            }

            public String getFrom_name() {
                return from_name;
            }

            public void setFrom_name(String from_name) {
                this.from_name = from_name;
            }

            public String getToName() {
                return toName;
            }

            public void setToName(String toName) {
                this.toName = toName;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBack_reason() {
                return back_reason;
            }

            public void setBack_reason(String back_reason) {
                this.back_reason = back_reason;
            }

            public String getMessage_status() {
                return message_status;
            }

            public void setMessage_status(String message_status) {
                this.message_status = message_status;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}
