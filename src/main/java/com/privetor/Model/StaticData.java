package com.privetor.Model;

import java.io.InputStream;

public class StaticData {
    private int error_code;
    private String message;
    private DataBean data;

    public int getError_code() { return error_code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    // Only HomeAllPackageDetailActivity.writeResponseBodyToDisk reads these, and nothing calls it.
    public long contentLength() { return 0; }
    public InputStream byteStream() { return null; }

    public static class DataBean {
        private String pdf_url;

        public String getPdf_url() { return pdf_url; }
    }
}
