/*
 * Trims the input, then matches it against Android's email pattern; null gives false.
 */
package com.privetor.Utils;

import android.util.Patterns;

public class EmailValidation {
    public static boolean checkEmailIsCorrect(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
