/*
 * Shows at most one non-cancellable "Please wait..." dialog at a time through a static field.
 * Showing first dismisses any current dialog, and hiding always clears the field.
 */
package com.privetor.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog {
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        try {
            hideProgressDialog();
            // An activity that is finishing gets no new dialog.
            if (context instanceof Activity && ((Activity) context).isFinishing()) return;
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            progressDialog = null;
            e.printStackTrace();
        }
    }

    public static void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The field is cleared even if dismiss throws, so the next show starts fresh.
            progressDialog = null;
        }
    }
}
