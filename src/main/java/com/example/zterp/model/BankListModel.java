/*
 * Holds one answer of a bank search: a status code and message around a DataBean with a page count
 * and a list of BankListBean entries. Only BankListBean implements Parcelable, so one chosen bank
 * can be passed between Android components while the outer wrappers cannot. Each bean is a mutable
 * holder. Its getters return the stored references and its setters replace them without copying.
 */
package com.example.zterp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of banks (bankList) matching the name searched for; total is the number of pages.
 */
public class BankListModel {

    /**
     * The status code is kept as a String, so callers compare it as text, not as a number.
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
     * The page of banks.
     */
    public static class DataBean {

        private int total;
        private List<BankListBean> bankList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands out this same list, so a caller's changes show up in the model; it is null until
         * something sets it.
         */
        public List<BankListBean> getBankList() {
            return bankList;
        }

        public void setBankList(List<BankListBean> bankList) {
            this.bankList = bankList;
        }

        /**
         * One bank branch: name, bank code and where it is (county, city). Handed back to the form as a Parcelable.
         */
        public static class BankListBean implements Parcelable {

            private String bankName;
            private String bankCode;
            private String bankCounty;
            private String bankCity;

            /**
             * Reads the four strings in the order writeToParcel writes them: name, code, county,
             * city. Changing one order without the other shifts values into the wrong fields. This
             * is the only constructor the class declares.
             */
            public BankListBean(Parcel in) {
                bankName = in.readString();
                bankCode = in.readString();
                bankCounty = in.readString();
                bankCity = in.readString();
            }

            /**
             * Android uses CREATOR to rebuild a bean when it is read back from a Parcel, such as
             * an Intent extra or a Bundle. Each call delegates to the Parcel constructor, and
             * newArray only allocates an empty array of the asked size.
             */
            public static final Creator<BankListBean> CREATOR = new Creator<BankListBean>() {
                @Override
                public BankListBean createFromParcel(Parcel in) {
                    return new BankListBean(in);
                }

                @Override
                public BankListBean[] newArray(int size) {
                    return new BankListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Zero says the parcel holds no file descriptors; the bean writes only strings.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Null fields are allowed here: Parcel.writeString records a null and readString
                // gives it back as null, so an unset field survives the round trip unchanged.
                dest.writeString(bankName);
                dest.writeString(bankCode);
                dest.writeString(bankCounty);
                dest.writeString(bankCity);
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankCode() {
                return bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public String getBankCounty() {
                return bankCounty;
            }

            public void setBankCounty(String bankCounty) {
                this.bankCounty = bankCounty;
            }

            public String getBankCity() {
                return bankCity;
            }

            public void setBankCity(String bankCity) {
                this.bankCity = bankCity;
            }
        }
    }
}
