/*
 * Downloads one URL into a file with HttpURLConnection. It returns true only after a 200 reply has
 * been copied in full, and false for any other status or any exception. The connection is
 * disconnected in finally whenever it was opened.
 */
package com.privetor.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    private static final int BUFFER_SIZE = 8192;

    /** Saves the file at fileUrl as file; true only when the whole body was written. */
    public static boolean downloadFile(String fileUrl, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            // The connect step waits up to 15 s and each read waits up to 30 s; a timeout throws
            // and ends in false.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // getResponseCode sends the request; any code other than 200 returns false before the
            // file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Applog.E("FileDownloader: HTTP " + connection.getResponseCode() + " for " + fileUrl);
                return false;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
