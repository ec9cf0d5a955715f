/*
 * Mirrors the moment-list response body as a result list of ResultDTO entries. Each entry
 * describes one moment: its id, record time, picture, text, address and first-image size, all
 * strings except the int id.
 */
package com.brataren.shiguangjiniance.bean;

import java.util.List;

/**
 * The raw body of moment/getAll.
 */
public class MomentResponse {
    /**
     * This field has no initializer, so it stays null unless the parsed body fills it; check for
     * null before iterating.
     */
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        /**
         * id defaults to 0 when the body leaves it out.
         */
        private int id;
        private String recordTime;
        private String pic;
        private String content;
        private String address;
        private String firstImgSize;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setFirstImgSize(String firstImgSize) {
            this.firstImgSize = firstImgSize;
        }
    }
}
