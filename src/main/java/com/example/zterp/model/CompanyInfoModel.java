/*
 * Carries one level of a company's file tree: a code, a message and a DataBean whose folderList
 * mixes folder rows and file rows. Each row says by fileType which kind it is, and the file fields
 * matter only for file rows. Getters return the fields themselves and setters replace them
 * unchecked.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * A company's folders and files at one level of its file tree.
 */
public class CompanyInfoModel {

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
     * The rows of the level asked for, folders first.
     */
    public static class DataBean {

        /**
         * Null until set. getFolderList returns this same list, so sorting it in place changes the
         * model's order.
         */
        private List<FolderListBean> folderList;

        public List<FolderListBean> getFolderList() {
            return folderList;
        }

        public void setFolderList(List<FolderListBean> folderList) {
            this.folderList = folderList;
        }

        /**
         * One row: fileType 0 is a folder (folderId names it), any other value a file, with its
         * name, size, stored path, type (its extension) and time.
         */
        public static class FolderListBean {

            /**
             * Names a folder row; file rows carry their data in the fields below instead.
             */
            private String folderId;
            /**
             * An int, so a row whose type was never set reads 0 and is taken for a folder; a file
             * row missing fileType would be treated that way.
             */
            private int fileType;
            private String customerFileName;
            /**
             * Size as text, not a number; sizes can be compared only after parsing.
             */
            private String customerFileSize;
            private String customerFilePath;
            /**
             * The extension as text; its case, and whether it has a leading dot, are whatever was
             * stored.
             */
            private String type;
            /**
             * Time as text, with no parsing here.
             */
            private String createTime;

            public String getFolderId() {
                return folderId;
            }

            public void setFolderId(String folderId) {
                this.folderId = folderId;
            }

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public String getCustomerFileName() {
                return customerFileName;
            }

            public void setCustomerFileName(String customerFileName) {
                this.customerFileName = customerFileName;
            }

            public String getCustomerFileSize() {
                return customerFileSize;
            }

            public void setCustomerFileSize(String customerFileSize) {
                this.customerFileSize = customerFileSize;
            }

            public String getCustomerFilePath() {
                return customerFilePath;
            }

            public void setCustomerFilePath(String customerFilePath) {
                this.customerFilePath = customerFilePath;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
