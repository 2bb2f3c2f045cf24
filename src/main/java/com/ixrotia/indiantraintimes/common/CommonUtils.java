/*
 * Static helpers shared by the screens: a blocking spinner dialog, a readable line of day
 * availability, and tables of day names.
 */
package com.ixrotia.indiantraintimes.common;

import android.app.Activity;
import android.app.ProgressDialog;

import com.ixrotia.indiantraintimes.R;

import java.util.HashMap;
import java.util.Map;

public class CommonUtils {

    /**
     * Sunday-first, so index 0 is Sun and index 6 is Sat.
     */
    public static String[] DAYS_STR = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /**
     * Maps each three-letter name to a shorter form; filled once by the static block below.
     */
    public static Map<String, String> DAYS_SHORT_STR = new HashMap<>();

    static {
        DAYS_SHORT_STR.put("Sun", "Su");
        DAYS_SHORT_STR.put("Mon", "M");
        DAYS_SHORT_STR.put("Tue", "Tu");
        DAYS_SHORT_STR.put("Wed", "W");
        DAYS_SHORT_STR.put("Thu", "Th");
        DAYS_SHORT_STR.put("Fri", "F");
        DAYS_SHORT_STR.put("Sat", "Sa");
    }

    /**
     * The dialog is already showing when returned, so the caller keeps the reference to dismiss
     * it. Touches outside it do not cancel it.
     */
    public static ProgressDialog getProgressDialog(Activity activity, String title) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIcon(R.mipmap.ic_launcher);
        progressDialog.setMessage(title);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }

    public static String getDayStr(String days) {
        StringBuilder buffer = new StringBuilder();
        if (days != null) {
            // Example: "mon/wed" becomes "Availability (Days): MON, WED"; null input yields "".
            buffer.append("Availability (Days): ").append(days.toUpperCase().replace("/", ", "));
        }

        return buffer.toString();
    }
}
