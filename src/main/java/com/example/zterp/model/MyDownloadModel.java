/*
 * Holds the parsed reply listing downloaded files: code and msg sit beside a DataBean whose files
 * list holds one FilesBean per file. Every file value is a String, fileSize and createTime
 * included, and the list is kept in the order received.
 */
package com.example.zterp.model;

import java.util.List;

/**
 * The files the signed-in user has downloaded, newest first.
 */
public class MyDownloadModel {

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
     * The downloaded files.
     */
    public static class DataBean {

        /**
         * Stored and returned by reference, with no copy. A null list and an empty one are
         * different cases for a reader.
         */
        private List<FilesBean> files;

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        /**
         * One downloaded file: its name, type (its extension), size, stored path and download time.
         */
        public static class FilesBean {

            private String fileName;
            /**
             * type is its own field, not derived from fileName, so a file named "a.pdf" may sit
             * beside any type text.
             */
            private String type;
            /**
             * fileSize is text with no unit fixed here, so both "1024" and "1 KB" can be stored.
             * Sizes can only be compared once they are parsed.
             */
            private String fileSize;
            private String filePath;
            private String createTime;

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
        }
    }
}
