/*
 * Holds the error code and message of the add-view response.
 */
package com.privetor.Model;

public class AddViewResponse {
    private int error_code;
    private String message;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
}
