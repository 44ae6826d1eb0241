/*
 * Holds a parsed response: an error code, a message and a nested DataBean whose one field is
 * pdf_url, exposed through getters only.
 */
package com.privetor.Model;

public class StaticData {
    private int error_code;
    private String message;
    private DataBean data;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String pdf_url;

        public String getPdf_url() { return pdf_url; }
    }
}
