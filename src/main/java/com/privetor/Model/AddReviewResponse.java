/*
 * Holds the result of adding a review: an error code, a message and the stored review in data.
 */
package com.privetor.Model;

public class AddReviewResponse {
    private int error_code;
    private String message;
    private DataBean data;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    /**
     * The saved review as sent back. Only id is numeric; rating and package_id stay strings, so
     * callers must parse them if they need numbers.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String package_id;
        private String rating;
        private String text;
        private String title;
        private String updated_at;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPackage_id() { return package_id; }
        public String getRating() { return rating; }
        public String getText() { return text; }
        public String getTitle() { return title; }
        public String getUpdated_at() { return updated_at; }
    }
}
