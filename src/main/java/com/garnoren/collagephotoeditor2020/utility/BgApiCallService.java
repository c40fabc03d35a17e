/*
 * Fetches app data over the network and parses it into the shared static lists in ConstData.
 * onCreate sends a GET to ConstData.SdkUrl through ConstData.callVolley. The response callback
 * stores ads_show_flag in ConstData and keeps three JSON arrays in fields. It then starts only the
 * first BackGroundData task. Each task parses its array off the main thread, and its onPostExecute
 * starts the task for the next array. The order is Cross_platform_data, then All_hotlink, then
 * Accountwise_App, and the last step stops the service.
 */
package com.garnoren.collagephotoeditor2020.utility;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnoren.collagephotoeditor2020.model.ModelSdk;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the SDK data when the service is created, fills the static lists in ConstData and then
 * stops itself. onBind returns null, so the service can only be started, not bound.
 */
public class BgApiCallService extends Service {
    /**
     * These arrays are set in the response callback before the first task runs, and are read later
     * in onPostExecute to start the next task in the chain.
     */
    private JSONArray Cross_platform_data, All_hotlink, Accountwise_App;

    public BgApiCallService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The fetch starts once for each creation of the service. A start that arrives while the
        // service is still running does not call onCreate again.
        getSDkData();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    //Get Data

    /**
     * Used to get SDK Data.
     */
    private void getSDkData() {
        // Both lists are replaced with new empty lists before the request is sent, so earlier
        // results are dropped and readers see empty lists until the tasks add to them.
        ConstData.listSdkAllData = new ArrayList<>();
        ConstData.allHotAppDataBens = new ArrayList<>();
        HashMap<String, String> sendData = new HashMap<String, String>();
        // The params map is empty and the method is GET.
        ConstData.callVolley(BgApiCallService.this, Request.Method.GET, ConstData.SdkUrl, sendData, new ConstData.CallBackListener() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject mainJObj = new JSONObject(response);
                        // getString and getJSONArray throw JSONException when a key is missing. So
                        // all four keys are required, and a missing array stops the service before
                        // any task starts. The flag may already be updated when a later key is
                        // missing.
                        ConstData.Ads_show_flag = mainJObj.getString("ads_show_flag");
                        Cross_platform_data = mainJObj.getJSONArray("Cross_platform_data");
                        All_hotlink = mainJObj.getJSONArray("All_hotlink");
                        Accountwise_App = mainJObj.getJSONArray("Accountwise_App");
                        // Only the first section is started here, and the later sections are
                        // started one at a time from onPostExecute.
                        new BackGroundData(Cross_platform_data, "Cross_platform_data").execute();
                    } catch (JSONException e) {
                        // On a malformed response both lists stay empty.
                        stopSelf();
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Called by Volley once its retries run out or the request fails, and the lists
                // stay empty.
                stopSelf();
            }
        });
    }

    /**
     * Background Task Class
     */
    public class BackGroundData extends AsyncTask<Object, Integer, String> {
        /**
         * The array to parse, taken from the service fields when the task is built.
         */
        private JSONArray jsonArray;
        /**
         * Selects the parsing branch in doInBackground and the next step in onPostExecute, matched
         * without regard to case.
         */
        private String type;

        /**
         * Used to Background Task
         *
         * @param jsonArray  JSON array of apps to parse
         * @param type       name of the section the array came from
         */
        public BackGroundData(JSONArray jsonArray, String type) {
            this.jsonArray = jsonArray;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... objects) {
            try {
                // Each element must have all thirteen keys. A missing key throws and ends the loop
                // for this section.
                if (jsonArray != null && type.equalsIgnoreCase("Cross_platform_data")) {
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(k);

                        ModelSdk data = new ModelSdk();
                        data.setAppName(jsonObject.getString("AppName"));
                        data.setPackageName(jsonObject.getString("PackageName"));
                        data.setAId(jsonObject.getString("AId"));
                        data.setDAId(jsonObject.getString("DAId"));
                        data.setDownloads(jsonObject.getString("Downloads"));
                        data.setViews(jsonObject.getString("Views"));
                        data.setPromoBanner(jsonObject.getString("PromoBanner"));
                        data.setLogo(jsonObject.getString("Logo"));
                        data.setShortDiscription(jsonObject.getString("ShortDiscription"));
                        data.setPrimaryLogos(jsonObject.getString("PrimaryLogos"));
                        data.setSsbanner(jsonObject.getString("ssbanner"));
                        data.setIcon(jsonObject.getString("Icon"));
                        data.setTId(jsonObject.getString("TId"));
                        // Cross-platform entries go only into listSdkAllData.
                        ConstData.listSdkAllData.add(data);
                    }
                } else if (jsonArray != null && type.equalsIgnoreCase("All_hotlink")) {
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(k);

                        ModelSdk data = new ModelSdk();
                        data.setAppName(jsonObject.getString("AppName"));
                        data.setPackageName(jsonObject.getString("PackageName"));
                        data.setAId(jsonObject.getString("AId"));
                        data.setDAId(jsonObject.getString("DAId"));
                        data.setDownloads(jsonObject.getString("Downloads"));
                        data.setViews(jsonObject.getString("Views"));
                        data.setPromoBanner(jsonObject.getString("PromoBanner"));
                        data.setLogo(jsonObject.getString("Logo"));
                        data.setShortDiscription(jsonObject.getString("ShortDiscription"));
                        data.setPrimaryLogos(jsonObject.getString("PrimaryLogos"));
                        data.setSsbanner(jsonObject.getString("ssbanner"));
                        data.setIcon(jsonObject.getString("Icon"));
                        data.setTId(jsonObject.getString("TId"));
                        ConstData.listSdkAllData.add(data);
                        // Hotlink entries go into both lists as the same object, so a change made
                        // through one list shows in the other.
                        ConstData.allHotAppDataBens.add(data);
                    }
                } else if (jsonArray != null && type.equalsIgnoreCase("Accountwise_App")) {
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(k);

                        ModelSdk data = new ModelSdk();
                        data.setAppName(jsonObject.getString("AppName"));
                        data.setPackageName(jsonObject.getString("PackageName"));
                        data.setAId(jsonObject.getString("AId"));
                        data.setDAId(jsonObject.getString("DAId"));
                        data.setDownloads(jsonObject.getString("Downloads"));
                        data.setViews(jsonObject.getString("Views"));
                        data.setPromoBanner(jsonObject.getString("PromoBanner"));
                        data.setLogo(jsonObject.getString("Logo"));
                        data.setShortDiscription(jsonObject.getString("ShortDiscription"));
                        data.setPrimaryLogos(jsonObject.getString("PrimaryLogos"));
                        data.setSsbanner(jsonObject.getString("ssbanner"));
                        data.setIcon(jsonObject.getString("Icon"));
                        data.setTId(jsonObject.getString("TId"));
                        ConstData.listSdkAllData.add(data);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
            }
            // The return value is not read by onPostExecute.
            return null;
        }


        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);

            // Because each task starts the next one, each section is fully added before the next
            // begins. For example, 2 cross-platform, 3 hotlink and 1 account-wise entry give
            // listSdkAllData 6 entries, indices 0–1, 2–4 and 5 in that order, and give
            // allHotAppDataBens 3 entries.
            if (type.equalsIgnoreCase("Cross_platform_data")) {
                new BackGroundData(All_hotlink, "All_hotlink").execute();
            } else if (type.equalsIgnoreCase("All_hotlink")) {
                new BackGroundData(Accountwise_App, "Accountwise_App").execute();
            } else if (type.equalsIgnoreCase("Accountwise_App")) {
                // The service stops itself only after the third section has been parsed.
                stopSelf();
            }
        }
    }
}
