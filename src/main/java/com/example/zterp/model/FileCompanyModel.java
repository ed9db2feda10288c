/*
 * Holds one folder listing of the company library. It carries code and msg, plus a DataBean whose
 * files list has one FilesBean per row. Only the int fileFlag tells folders from files; every
 * other field is text. It has the same shape as FileInfoModel but its own nested types, so rows
 * cannot move between the two lists without copying field by field.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The rows of one folder of the company file library of the file cabinet.
 */
public class FileCompanyModel {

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
     * The rows, folders first.
     */
    public static class DataBean {

        /**
         * Null until set; rows keep the order they were given, since this class neither sorts nor
         * regroups them.
         */
        private List<FilesBean> files;

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        /**
         * One row: fileFlag 0 is a folder, any other value a file, with its id, name, type (its
         * extension), size, stored path and time.
         */
        public static class FilesBean {

            private String fileId;
            private String fileName;
            private String type;
            /**
             * Text, so sorting rows by it compares characters: "9" sorts after "10". Parse the
             * size to compare by amount.
             */
            private String fileSize;
            private String filePath;
            private String createTime;
            /**
             * An int, so a row whose flag was never set reads 0 and is therefore taken as a
             * folder.
             */
            private int fileFlag;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            /**
             * Stored exactly as given; turning it into a full address is left to the code that
             * uses it.
             */
            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getFileFlag() {
                return fileFlag;
            }

            public void setFileFlag(int fileFlag) {
                this.fileFlag = fileFlag;
            }
        }
    }
}
