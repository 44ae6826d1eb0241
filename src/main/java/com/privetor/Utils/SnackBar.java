/*
 * Shows a long Snackbar tinted by message kind: error, success, validation, in-progress, or a
 * fixed no-internet text, all with white action text. Every public method funnels into show, which
 * logs instead of throwing when the Snackbar cannot be made.
 */
package com.privetor.Utils;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackBar {
    private static final int COLOR_ERROR = 0xFFD32F2F;
    private static final int COLOR_SUCCESS = 0xFF388E3C;
    private static final int COLOR_VALIDATION = 0xFFF57C00;
    private static final int COLOR_IN_PROGRESS = 0xFF1976D2;
    private static final int COLOR_INTERNET = 0xFF455A64;

    public static void showError(Context context, View view, String message) {
        show(view, message, COLOR_ERROR);
    }

    public static void showSuccess(Context context, View view, String message) {
        show(view, message, COLOR_SUCCESS);
    }

    public static void showValidationError(Context context, View view, String message) {
        show(view, message, COLOR_VALIDATION);
    }

    public static void showInProgressError(Context context, View view, String message) {
        show(view, message, COLOR_IN_PROGRESS);
    }

    public static void showInternetError(Context context, View view) {
        show(view, "Please check your internet connection", COLOR_INTERNET);
    }

    private static void show(View view, String message, int color) {
        try {
            // String.valueOf shows a null message as the text null instead of failing.
            Snackbar snackbar = Snackbar.make(view, String.valueOf(message), Snackbar.LENGTH_LONG);
            // Colouring the Snackbar's own view replaces its default background.
            snackbar.getView().setBackgroundColor(color);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.show();
        } catch (Exception e) {
            // The message and the exception go to Applog, so a failed display still leaves a
            // trace.
            Applog.E("SnackBar: " + message + " " + e);
        }
    }
}
