package com.example.zterp.verification;

/**
 * The slider captcha's answer, for both the picture request and the check: repCode and repMsg
 * (the message shown when the check fails), success ("true" when passed) and repData, which holds
 * the pictures as base64 PNG, the token and the AES key of this picture.
 */
public class CaptchaGetIt {

    private String repCode;
    private String repMsg;
    private String success;
    private RepDataBean repData;

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public RepDataBean getRepData() {
        return repData;
    }

    public void setRepData(RepDataBean repData) {
        this.repData = repData;
    }

    /**
     * originalImageBase64: the background with the gap; jigsawImageBase64: the piece, as tall as
     * the background, to slide over it.
     */
    public static class RepDataBean {

        private String captchaType;
        private String originalImageBase64;
        private String jigsawImageBase64;
        private String token;
        private String secretKey;

        public String getCaptchaType() {
            return captchaType;
        }

        public void setCaptchaType(String captchaType) {
            this.captchaType = captchaType;
        }

        public String getOriginalImageBase64() {
            return originalImageBase64;
        }

        public void setOriginalImageBase64(String originalImageBase64) {
            this.originalImageBase64 = originalImageBase64;
        }

        public String getJigsawImageBase64() {
            return jigsawImageBase64;
        }

        public void setJigsawImageBase64(String jigsawImageBase64) {
            this.jigsawImageBase64 = jigsawImageBase64;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }
    }
}
