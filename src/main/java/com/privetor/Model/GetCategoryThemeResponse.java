/*
 * Holds the error code, the message and the list of category or theme entries, each an id and a
 * name.
 */
package com.privetor.Model;

import java.util.List;

public class GetCategoryThemeResponse {
    private int error_code;
    private String message;
    private List<DataBean> data;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    /**
     * One entry pairing a numeric id with its name.
     */
    public static class DataBean {
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
