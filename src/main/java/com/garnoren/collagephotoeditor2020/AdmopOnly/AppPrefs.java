/*
 * Wraps the app's private "USER PREFS" SharedPreferences file with string getters and setters for
 * three keys. Each getter returns "" when its key has never been written. One Editor is created in
 * the constructor and reused by every setter, and each setter commits synchronously.
 */
package com.garnoren.collagephotoeditor2020.AdmopOnly;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    /**
     * These are the key names used in the file, kept as instance fields rather than constants.
     */
    public String isFirstTime = "isFirstTime";
    public String ads_show_flag = "ads_show_flag";

    public String AlterNetInter = "AlterNetInter";






    public AppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }


    public String getAlterNetInter() {
        return appSharedPref.getString(AlterNetInter, "");
    }

    public void setAlterNetInter(String AlterNetInter) {
        // this.AlterNetInter is the key, and the bare name is the parameter value; swapping them
        // would store the value under the wrong key. The boolean result of commit() is dropped.
        prefEditor.putString(this.AlterNetInter, AlterNetInter).commit();
    }


    public String getads_show_flag() {
        return appSharedPref.getString(ads_show_flag, "");
    }

    public void setads_show_flag(String ads_show_flag) {
        prefEditor.putString(this.ads_show_flag, ads_show_flag).commit();
    }

    public String getisFirstTime() {
        return appSharedPref.getString(isFirstTime, "");
    }

    public void setisFirstTime(String isFirstTime) {
        prefEditor.putString(this.isFirstTime, isFirstTime).commit();
    }


}
