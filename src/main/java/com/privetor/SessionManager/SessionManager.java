/*
 * Persists the user's session and app state in one private SharedPreferences file named by
 * PREF_NAME, using the key names from AppPrefFields. That state covers the auth token, login flag,
 * user id, profile picture, search and filter choices, country code and notification counters.
 * Every setter writes through an Editor and commits synchronously, and every getter falls back to
 * an empty string, false or 0 when its key is absent. Most methods catch any exception and only
 * print its stack trace, so a failed write is silent and a failed read returns the default.
 * clearAppSession wipes every key in the file at once.
 */
package com.privetor.SessionManager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager
{
    /**
     * Every method opens the file by this name, so changing it would leave values saved under the
     * old name unread.
     */
    private static final String PREF_NAME = "Trip Gateway Session";

    public static ProgressDialog progressDialog;

    static PendingIntent pendingIntent;
    static AlarmManager alarmManager;


    //Set User token
    public static void setToken(Context context, String token)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(AppPrefFields.PARAM_TOKEN, token);
            // commit writes to disk before returning, which blocks the calling thread, and its
            // boolean result is ignored, so a failed write goes unreported.
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    //Get User token
    public static String getToken(Context context)
    {
        String token = "";

        try
        {
            // The application context opens the same named file as the context passed in, so
            // setToken and getToken share data.
            SharedPreferences settings =  context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Yields an empty string when no token has been stored, including after
            // clearAppSession.
            token = settings.getString(AppPrefFields.PARAM_TOKEN, "");
            return token;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return token;

    }

    public static void setIsUserLoggedin(Context context, boolean isLoggedin)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(AppPrefFields.SHARED_ISLOGGEDIN, isLoggedin);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static boolean getIsUserLoggedin(Context context)
    {
        boolean isLoggedin = false;

        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // Returns false when the flag was never set; with no try block here, any exception reaches
        // the caller.
        isLoggedin = settings.getBoolean(AppPrefFields.SHARED_ISLOGGEDIN, false);

        return isLoggedin;
    }


    public static void setUserId(Context context, String user_id) 
    {
        try 
        {
            SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(AppPrefFields.USER_ID, user_id);
            editor.commit();
        }
            catch (Exception e) 
        {
            e.printStackTrace();
        } 
    }


    public static String getUserId(Context context) {
        String user_id = "";
        SharedPreferences settings =  context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // An absent id reads back as an empty string, which Integer.parseInt rejects with a
        // NumberFormatException, so a caller converting it for an int user_id parameter must check
        // for that case first.
        user_id = settings.getString(AppPrefFields.USER_ID, "");
        return user_id;
    }

    /**
     * Keyword and theme are written in one commit, so they are always replaced together.
     */
    public static void setSearchKeyword(Context context, String search_keyword, String search_theam)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(AppPrefFields.SEARCH_KEYWORD, search_keyword);
            editor.putString(AppPrefFields.SEARCH_KEYWORD_THEAM, search_theam);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static String getSearchTheam(Context context)
    {
        String search_theam = "";

        try
        {
            SharedPreferences settings =  context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            search_theam = settings.getString(AppPrefFields.SEARCH_KEYWORD_THEAM, "");
            return search_theam;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return search_theam;
    }

    public static String getSearchKeyword(Context context)
    {
        String search_keyword = "";

        try
        {
            SharedPreferences settings =  context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            search_keyword = settings.getString(AppPrefFields.SEARCH_KEYWORD, "");
            return search_keyword;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return search_keyword;
    }

    public static void setUserProfilePic(Context context, String user_profile) {
        try {
            SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(AppPrefFields.PARAM_PROFILE, user_profile);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getUserProfilePic(Context context) {
        String user_profile = "";
        try {
            SharedPreferences settings =
                    context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            user_profile = settings.getString(AppPrefFields.PARAM_PROFILE, "");
            return user_profile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user_profile;

    }

    public static void clearAppSession(Context context) {
        try {
            SharedPreferences settings = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // clear removes every key in the file, not just the login data, so the token, flag,
            // id, search, country code, filter values and counters all return to their defaults.
            editor.clear();
            // Unlike the setters, which use commit, apply schedules the disk write in the
            // background and returns at once.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCountryCode(Context context, int country_code) {
        try {
            SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(AppPrefFields.COUNTRY_CODE, country_code);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int getCountryCode(Context context) {
        int country_code = 0;
        try {
            SharedPreferences settings =
                    context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // 0 also stands for "never stored", so a saved country code of 0 cannot be told apart
            // from none.
            country_code = settings.getInt(AppPrefFields.COUNTRY_CODE, 0);
            return country_code;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return country_code;

    }

    /**
     * The four values are stored under keys named like the domestic, duration, themes and price
     * query parameters of ApiInterface.getAlertFilteredPackages.
     */
    public static void setInspiremeData(Context context,int domestic,String duration,String themes, String price)
    {
        try
        {
            SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(AppPrefFields.DOMASTIC, domestic);
            editor.putString(AppPrefFields.DURATION, duration);
            editor.putString(AppPrefFields.THEAMES, themes);
            editor.putString(AppPrefFields.PRICE, price);
            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Writes notCount as a String under NOTI_COUNT and count as an int under COUNT,
     * together in one commit.
     */
    public static void savePreferenceLong(String notCount, int count, Context context) {
        SharedPreferences settings;

        try
        {
            settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString(AppPrefFields.NOTI_COUNT, notCount);

            editor.putInt(AppPrefFields.COUNT, count);

            editor.commit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Reads the int count stored by savePreferenceLong
    public static int getPreferenceInt(String bookKey, Context context) {
        int count = 0;

        try
        {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Gives 0 when nothing was saved or when the read throws.
            count = prefs.getInt(AppPrefFields.COUNT, 0);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return count;

    }

    public static void addNotificationCount(Context context, String notificationCount) {
        try {
            SharedPreferences settings = context.getSharedPreferences
                    (PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // The count is stored as a String, so a caller doing arithmetic must parse it, and an
            // empty string from getNotificationCount would make Integer.parseInt throw.
            editor.putString(AppPrefFields.NOTIFICATION_COUNT, notificationCount);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getNotificationCount(Context context) {
        // This starts as null, so null is returned only when reading throws; an absent key yields
        // an empty string instead.
        String notificationCount = null;
        try {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            notificationCount = prefs.getString(AppPrefFields.NOTIFICATION_COUNT,
                    "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationCount;
    }
}
