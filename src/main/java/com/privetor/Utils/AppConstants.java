/*
 * Shared constant strings: the API base address, a bearer prefix and a key.
 */
package com.privetor.Utils;

public class AppConstants {
    public static final String BASE_URL = "http://backend.example/api/";
    public static final String BEARER_TOKEN = "Bearer ";
    public static final String GOOGLE_KEY = "local-places-key";
}
