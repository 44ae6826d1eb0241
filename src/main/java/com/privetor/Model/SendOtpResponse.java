/*
 * Holds a status code, a message and a data block with one integer otp; an unfilled block leaves
 * getData null.
 */
package com.privetor.Model;

public class SendOtpResponse {
    private int error_code;
    private String message;
    private DataBean data;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int otp;

        public int getOtp() { return otp; }
    }
}
