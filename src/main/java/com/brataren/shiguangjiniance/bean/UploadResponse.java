package com.brataren.shiguangjiniance.bean;

/**
 * The raw body of the picture upload; data.lookUrl is the uploaded file's address.
 */
public class UploadResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String lookUrl;

        public String getLookUrl() {
            return lookUrl;
        }
    }
}
