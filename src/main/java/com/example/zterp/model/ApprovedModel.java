/*
 * Gson builds this tree from the approveApplyList answer. The outer class holds the common code,
 * msg and data envelope, DataBean holds the list of forms, and ListBean holds one form with its
 * InfoBean fields. Only InfoBean and its four inner row types implement Parcelable, so a form's
 * fields can travel between screens in an Intent or Bundle but the outer levels can't. Each
 * Parcelable writes its fields in one fixed order, and its Parcel constructor reads them back in
 * that same order. The four inner lists travel inside InfoBean's parcel through their own
 * CREATORs.
 */
package com.example.zterp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The approval forms one can start (approveApplyList): each row names its form (modelName), its kind
 * (approveType: other, invoice, salary), whether it pays out (isPay "Y"/"N"), the approval setting and
 * its first step (settingId, orderSort) and the form's fields (info).
 */
public class ApprovedModel {

    /**
     * "0" on success, the value MyxUtilsHttp checks before handing on the parsed model.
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
     * The forms, in the server's order.
     */
    public static class DataBean {

        /**
         * Stays null when the answer has no list, because Gson leaves missing fields unset.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One form. Its info rows are handed to InitiateApplyActivity as they come.
         */
        public static class ListBean {

            private String modelName;
            /**
             * A plain string, so compare it with equals against the kinds named above.
             */
            private String approveType;
            /**
             * approveId, settingId and orderSort are ids kept as text and passed on unchanged;
             * this orderSort names the form's first step, not a field's position as InfoBean's
             * orderSort does.
             */
            private String approveId;
            private String settingId;
            private String orderSort;
            /**
             * Text, not a boolean: test it with "Y".equals(getIsPay()), which also gives false
             * when the field is missing.
             */
            private String isPay;
            /**
             * The fields come in the order the server sent them; each also carries its own
             * orderSort, which nothing here sorts by.
             */
            private List<InfoBean> info;

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getApproveType() {
                return approveType;
            }

            public void setApproveType(String approveType) {
                this.approveType = approveType;
            }

            public String getApproveId() {
                return approveId;
            }

            public void setApproveId(String approveId) {
                this.approveId = approveId;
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

            public List<InfoBean> getInfo() {
                return info;
            }

            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            /**
             * One field of a form. labelType names the kind of input (textfield, numberfield, phone, idCard,
             * textareafield, textnote, enterprise, dddatefield, dddaterangefield, ddselectfield,
             * ddmultiselectfield, paymentFlag, tablefield, ddattachment); the server sends the label, the
             * placeholder, requiredFlag ("Y"/"N"), orderSort and, for choices, selectValue (a JSON array of
             * {"text"}). The other fields hold what the user enters; flag is the adapter's view type.
             */
            public static class InfoBean implements Parcelable {

                /**
                 * The input kind as the server's text; checks against it are exact, case-sensitive
                 * string comparisons.
                 */
                private String labelType;
                private String labelValue;
                private String labelPlaceholder;
                /**
                 * "Y" or "N" as text; it is null when missing, so test it with "Y".equals(...).
                 */
                private String requiredFlag;
                /**
                 * The field's position as text. Sorting by it needs a numeric parse, because as
                 * text "10" comes before "9".
                 */
                private String orderSort;
                /**
                 * Kept as raw JSON text and never parsed in this class; each reader has to parse
                 * the array itself, so a malformed string only fails at that point.
                 */
                private String selectValue;
                /**
                 * "Y" lets a table field take more than one payment row.
                 */
                private String paymentMoreFlag;
                /**
                 * The date format of a date field, e.g. yyyy-MM-dd.
                 */
                private String dateType;
                private String manageCustomerFlag;
                private String content;
                private String companyId;
                /**
                 * dateStart and dateEnd are plain text; nothing here checks that the start comes
                 * before the end.
                 */
                private String dateStart;
                private String dateEnd;
                /**
                 * 0 until set, whether Gson left it out or a parcel carried 0.
                 */
                private int flag;
                /**
                 * The four lists start null, both when Gson finds them missing from the answer and
                 * after a parcel round trip of a null list.
                 */
                private List<SingleSelect> singleSelectList;
                private List<MoreSelect> moreSelectList;
                private List<ChildRecycler> childRecyclerList;
                private List<FileRecycler> fileRecyclerList;

                /**
                 * The only constructor, so Gson creates InfoBean without running any constructor,
                 * and unset fields stay null or 0. The reads must follow writeToParcel field for
                 * field: a parcel has no names, so one read out of place shifts every later value
                 * into the wrong field.
                 */
                public InfoBean(Parcel in) {
                    labelType = in.readString();
                    labelValue = in.readString();
                    labelPlaceholder = in.readString();
                    requiredFlag = in.readString();
                    orderSort = in.readString();
                    selectValue = in.readString();
                    paymentMoreFlag = in.readString();
                    dateType = in.readString();
                    manageCustomerFlag = in.readString();
                    content = in.readString();
                    companyId = in.readString();
                    dateStart = in.readString();
                    dateEnd = in.readString();
                    // readInt here matches the single writeInt of flag, which sits between dateEnd
                    // and the lists.
                    flag = in.readInt();
                    // createTypedArrayList returns null when writeTypedList was given null.
                    // Otherwise it rebuilds each item through the CREATOR passed in, so each list
                    // has to be read with the CREATOR of the type it was written as.
                    singleSelectList = in.createTypedArrayList(SingleSelect.CREATOR);
                    moreSelectList = in.createTypedArrayList(MoreSelect.CREATOR);
                    childRecyclerList = in.createTypedArrayList(ChildRecycler.CREATOR);
                    fileRecyclerList = in.createTypedArrayList(FileRecycler.CREATOR);
                }

                /**
                 * Android looks up this public static final field by the name CREATOR when it
                 * rebuilds an InfoBean, for example from Intent extras; renaming it breaks
                 * unparcelling.
                 */
                public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
                    @Override
                    public InfoBean createFromParcel(Parcel in) {
                        return new InfoBean(in);
                    }

                    @Override
                    public InfoBean[] newArray(int size) {
                        // Returns an array of the requested size whose slots are null until
                        // filled.
                        return new InfoBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    // 0 because the parcel holds no file descriptors.
                    return 0;
                }

                /**
                 * flags is ignored, so every field is written the same way whatever the caller
                 * passes.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Strings are written first, in the order the constructor reads them;
                    // writeString keeps null, so a null field comes back as null.
                    dest.writeString(labelType);
                    dest.writeString(labelValue);
                    dest.writeString(labelPlaceholder);
                    dest.writeString(requiredFlag);
                    dest.writeString(orderSort);
                    dest.writeString(selectValue);
                    dest.writeString(paymentMoreFlag);
                    dest.writeString(dateType);
                    dest.writeString(manageCustomerFlag);
                    dest.writeString(content);
                    dest.writeString(companyId);
                    dest.writeString(dateStart);
                    dest.writeString(dateEnd);
                    dest.writeInt(flag);
                    // Each list is written as its size followed by each item's own writeToParcel;
                    // a null list is written as a marker that reads back as null, not as an empty
                    // list.
                    dest.writeTypedList(singleSelectList);
                    dest.writeTypedList(moreSelectList);
                    dest.writeTypedList(childRecyclerList);
                    dest.writeTypedList(fileRecyclerList);
                }

                public String getLabelType() {
                    return labelType;
                }

                public void setLabelType(String labelType) {
                    this.labelType = labelType;
                }

                public String getLabelValue() {
                    return labelValue;
                }

                public void setLabelValue(String labelValue) {
                    this.labelValue = labelValue;
                }

                public String getLabelPlaceholder() {
                    return labelPlaceholder;
                }

                public void setLabelPlaceholder(String labelPlaceholder) {
                    this.labelPlaceholder = labelPlaceholder;
                }

                public String getRequiredFlag() {
                    return requiredFlag;
                }

                public void setRequiredFlag(String requiredFlag) {
                    this.requiredFlag = requiredFlag;
                }

                public String getOrderSort() {
                    return orderSort;
                }

                public void setOrderSort(String orderSort) {
                    this.orderSort = orderSort;
                }

                public String getSelectValue() {
                    return selectValue;
                }

                public void setSelectValue(String selectValue) {
                    this.selectValue = selectValue;
                }

                public String getPaymentMoreFlag() {
                    return paymentMoreFlag;
                }

                public void setPaymentMoreFlag(String paymentMoreFlag) {
                    this.paymentMoreFlag = paymentMoreFlag;
                }

                public String getDateType() {
                    return dateType;
                }

                public void setDateType(String dateType) {
                    this.dateType = dateType;
                }

                public String getManageCustomerFlag() {
                    return manageCustomerFlag;
                }

                public void setManageCustomerFlag(String manageCustomerFlag) {
                    this.manageCustomerFlag = manageCustomerFlag;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
                }

                public String getDateStart() {
                    return dateStart;
                }

                public void setDateStart(String dateStart) {
                    this.dateStart = dateStart;
                }

                public String getDateEnd() {
                    return dateEnd;
                }

                public void setDateEnd(String dateEnd) {
                    this.dateEnd = dateEnd;
                }

                public int getFlag() {
                    return flag;
                }

                public void setFlag(int flag) {
                    this.flag = flag;
                }

                /**
                 * Returns the stored list itself, not a copy, so changes made through it change
                 * this bean; the same holds for the other list getters.
                 */
                public List<SingleSelect> getSingleSelectList() {
                    return singleSelectList;
                }

                /**
                 * Keeps the caller's list, so later changes the caller makes to that list show up
                 * here.
                 */
                public void setSingleSelectList(List<SingleSelect> singleSelectList) {
                    this.singleSelectList = singleSelectList;
                }

                public List<MoreSelect> getMoreSelectList() {
                    return moreSelectList;
                }

                public void setMoreSelectList(List<MoreSelect> moreSelectList) {
                    this.moreSelectList = moreSelectList;
                }

                public List<ChildRecycler> getChildRecyclerList() {
                    return childRecyclerList;
                }

                public void setChildRecyclerList(List<ChildRecycler> childRecyclerList) {
                    this.childRecyclerList = childRecyclerList;
                }

                public List<FileRecycler> getFileRecyclerList() {
                    return fileRecyclerList;
                }

                public void setFileRecyclerList(List<FileRecycler> fileRecyclerList) {
                    this.fileRecyclerList = fileRecyclerList;
                }

                /**
                 * One option of a single choice.
                 */
                public static class SingleSelect implements Parcelable {

                    private String content;
                    /**
                     * False by default. Each option holds its own flag, and no code here keeps
                     * just one option of a list selected.
                     */
                    private boolean select;

                    /**
                     * Reads the two fields in the order writeToParcel writes them.
                     */
                    public SingleSelect(Parcel in) {
                        content = in.readString();
                        // A byte carries the boolean: true is written as 1 and false as 0, and any
                        // non-zero byte reads back as true.
                        select = in.readByte() != 0;
                    }

                    /**
                     * InfoBean passes this to createTypedArrayList to rebuild each option of
                     * singleSelectList.
                     */
                    public static final Creator<SingleSelect> CREATOR = new Creator<SingleSelect>() {
                        @Override
                        public SingleSelect createFromParcel(Parcel in) {
                            return new SingleSelect(in);
                        }

                        @Override
                        public SingleSelect[] newArray(int size) {
                            return new SingleSelect[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        // 0 because only a string and a byte are written.
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(content);
                        // Written right after content, which is where the constructor reads it
                        // with readByte.
                        dest.writeByte((byte) (select ? 1 : 0));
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
                }

                /**
                 * One option of a multiple choice.
                 */
                public static class MoreSelect implements Parcelable {

                    private String content;
                    /**
                     * Each option carries its own select flag, and several options of a list may
                     * be true at once.
                     */
                    private boolean select;

                    /**
                     * Reads content and then the select byte, in the order writeToParcel writes
                     * them.
                     */
                    public MoreSelect(Parcel in) {
                        content = in.readString();
                        select = in.readByte() != 0;
                    }

                    /**
                     * Rebuilds the items of InfoBean's moreSelectList.
                     */
                    public static final Creator<MoreSelect> CREATOR = new Creator<MoreSelect>() {
                        @Override
                        public MoreSelect createFromParcel(Parcel in) {
                            return new MoreSelect(in);
                        }

                        @Override
                        public MoreSelect[] newArray(int size) {
                            return new MoreSelect[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes content first, then the select flag as a single byte of 1 or 0.
                        dest.writeString(content);
                        dest.writeByte((byte) (select ? 1 : 0));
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
                }

                /**
                 * One payment row of a table field: amount, receiver, account and the receiver's bank.
                 */
                public static class ChildRecycler implements Parcelable {

                    /**
                     * The amount is kept as text, so nothing here rounds or checks it; anything
                     * that sums rows has to parse it first.
                     */
                    private String money;
                    private String receive;
                    private String account;
                    private String bankName;
                    private String bankCode;
                    private String bankCounty;
                    private String bankCity;

                    /**
                     * Reads the seven strings in exactly the order writeToParcel writes them:
                     * money, receive, account, bankName, bankCode, bankCounty, bankCity.
                     */
                    public ChildRecycler(Parcel in) {
                        money = in.readString();
                        receive = in.readString();
                        account = in.readString();
                        bankName = in.readString();
                        bankCode = in.readString();
                        bankCounty = in.readString();
                        bankCity = in.readString();
                    }

                    /**
                     * Rebuilds the rows of InfoBean's childRecyclerList.
                     */
                    public static final Creator<ChildRecycler> CREATOR = new Creator<ChildRecycler>() {
                        @Override
                        public ChildRecycler createFromParcel(Parcel in) {
                            return new ChildRecycler(in);
                        }

                        @Override
                        public ChildRecycler[] newArray(int size) {
                            return new ChildRecycler[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        // 0 because only strings are written.
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // A new field has to be added both here and in the constructor at the same
                        // position, or every later value is read into the wrong field.
                        dest.writeString(money);
                        dest.writeString(receive);
                        dest.writeString(account);
                        dest.writeString(bankName);
                        dest.writeString(bankCode);
                        dest.writeString(bankCounty);
                        dest.writeString(bankCity);
                    }

                    public String getMoney() {
                        return money;
                    }

                    public void setMoney(String money) {
                        this.money = money;
                    }

                    public String getReceive() {
                        return receive;
                    }

                    public void setReceive(String receive) {
                        this.receive = receive;
                    }

                    public String getAccount() {
                        return account;
                    }

                    public void setAccount(String account) {
                        this.account = account;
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

                /**
                 * One attached picture: its path on the device (or the server), its name and size.
                 */
                public static class FileRecycler implements Parcelable {

                    /**
                     * Plain text rather than a File, so the same field can hold a device path or a
                     * server path.
                     */
                    private String file;
                    private String name;
                    /**
                     * The size as text; nothing here computes or formats it.
                     */
                    private String size;

                    /**
                     * Reads file, name and size in the order writeToParcel writes them.
                     */
                    public FileRecycler(Parcel in) {
                        file = in.readString();
                        name = in.readString();
                        size = in.readString();
                    }

                    /**
                     * Rebuilds the items of InfoBean's fileRecyclerList.
                     */
                    public static final Creator<FileRecycler> CREATOR = new Creator<FileRecycler>() {
                        @Override
                        public FileRecycler createFromParcel(Parcel in) {
                            return new FileRecycler(in);
                        }

                        @Override
                        public FileRecycler[] newArray(int size) {
                            return new FileRecycler[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes the three strings in the constructor's read order; a null one
                        // comes back as null.
                        dest.writeString(file);
                        dest.writeString(name);
                        dest.writeString(size);
                    }

                    public String getFile() {
                        return file;
                    }

                    public void setFile(String file) {
                        this.file = file;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getSize() {
                        return size;
                    }

                    public void setSize(String size) {
                        this.size = size;
                    }
                }
            }
        }
    }
}
