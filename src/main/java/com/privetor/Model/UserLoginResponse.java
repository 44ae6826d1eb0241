/*
 * Read-only holder for a login reply: an error code, a message and a DataBean carrying the user
 * id, token, numeric otp and mobile number. Nothing in the class sets these fields; it only has
 * getters.
 */
package com.privetor.Model;

public class UserLoginResponse {
    private int error_code;
    private String message;
    private DataBean data;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int id;
        private String token;
        private int otp;
        private String mobile_number;

        public int getId() { return id; }
        public String getToken() { return token; }
        public int getOtp() { return otp; }
        public String getMobile_number() { return mobile_number; }
    }
}
