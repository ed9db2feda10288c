package com.example.zterp.model;

import java.util.List;

/**
 * The rows of one folder of the signed-in user's own file library, and all of the user's folders
 * (the places a file can be moved to).
 */
public class FileListModel {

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
     * The rows of the folder, folders first, and every folder of the user.
     */
    public static class DataBean {

        private List<FilesBean> files;
        private List<FilesBean> folders;

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public List<FilesBean> getFolders() {
            return folders;
        }

        public void setFolders(List<FilesBean> folders) {
            this.folders = folders;
        }

        /**
         * One row: fileFlag 0 is a folder, any other value a file, with its id, name, type (its
         * extension), size, stored path and time. select is not sent; it opens the row's actions.
         */
        public static class FilesBean {

            private String fileId;
            private String fileName;
            private String type;
            private String fileSize;
            private String filePath;
            private String createTime;
            private int fileFlag;
            private boolean select;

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
