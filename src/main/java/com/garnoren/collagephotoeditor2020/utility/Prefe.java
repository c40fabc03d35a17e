/*
 * Reads and writes one string key in a named private SharedPreferences file. The file is opened
 * again on each call, so callers pick it per call.
 */
package com.garnoren.collagephotoeditor2020.utility;

import android.content.Context;

/**
 * Strings kept in a private preferences file of the caller's choosing.
 */
public class Prefe {

    public static String getString(Context context, String file, String key, String defValue) {
        // defValue comes back when the key was never written.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String file, String key, String value) {
        // apply writes to disk in the background, but the value is in memory at once, so an
        // immediate getString already sees it.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
