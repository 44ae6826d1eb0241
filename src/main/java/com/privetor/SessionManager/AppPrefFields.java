/*
 * Key names under which SessionManager stores each session value in its preference file.
 */
package com.privetor.SessionManager;

public class AppPrefFields
{
    public static String SHARED_ISLOGGEDIN = "login";
    public static final String PARAM_PROFILE = "profile_pic";
    public static String PARAM_TOKEN = "token";
    public static String USER_ID = "user_id";

    public static final String COUNTRY_CODE = "country_code";

    public static String SEARCH_KEYWORD = "search_keyword";

    public static String SEARCH_KEYWORD_THEAM = "search_theam";

    public static String DOMASTIC = "domestic";
    public static String DURATION = "duration";
    public static String THEAMES = "themes";
    public static String PRICE = "price";

    /**
     * Each key must keep one value type, because COUNT is written and read as an int, while
     * NOTI_COUNT and NOTIFICATION_COUNT are written and read as Strings.
     */
    public static String NOTIFICATION_COUNT = "notTotalCount";

    public static  String COUNT = "count";
    public static  String NOTI_COUNT = "not_count";

}
