/*
 * Static state and helper methods shared across the app. BgApiCallService fills the two app lists
 * and the ads flag, and other code reads them from here. The helpers cover opening a store page,
 * rendering a view to a bitmap, checking text input, a fade-in animation, network and permission
 * checks, and sending Volley string requests whose results go back through CallBackListener.
 */
package com.garnoren.collagephotoeditor2020.utility;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.model.ModelSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConstData {

    /**
     * Both lists are null until BgApiCallService runs. They are then replaced and filled from
     * background tasks, so readers may see them empty or partly filled.
     */
    public static ArrayList<ModelSdk> listSdkAllData, allHotAppDataBens;
    /**
     * Twelve drawable resource ids, in order bg1 to bg12.
     */
    public static int[] imgBGList = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
            R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8,
            R.drawable.bg9, R.drawable.bg10, R.drawable.bg11, R.drawable.bg12};
    public static Bitmap CompareBitmap, SelectedImageBitmap;
    public static int isSelectedBgImg = 0;
    public static String SdkUrl = "https://sdk.example/sdk/Web-services/Displayrecord.php?PackageName=com.garnoren.collagephotoeditor2020&&DAId=127";
    /**
     * Holds "0" until a successful response replaces it with the server's ads_show_flag string.
     */
    public static String Ads_show_flag = "0";
    /**
     * Built once at class load from the external storage root, and it ends with a separator so
     * that a file name can be appended directly.
     */
    public static String ImgSavePath = Environment.getExternalStorageDirectory() + File.separator + "Photo Blenders Editor" + File.separator;
    public static String isStartApp = "isStartApp";
    public static String isStartAppStatus = "isStartAppStatus";

    public static void getApp(Context context, String id) {
        // The market scheme needs an installed app that handles it. Otherwise startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
    }

    /**
     * Draws the view at its current layout into a new ARGB_8888 bitmap of the given size, and
     * anything outside that size is clipped. width and height must be positive, or createBitmap
     * throws.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static boolean isValidMobile(EditText editText) {
        // Returns true when the field is null or its trimmed text has 9 or fewer characters. For
        // example, "123456789" gives true and "1234567890" gives false.
        return editText == null || editText.getText().toString().trim().length() <= 9;
    }

    public static boolean isEmpty(EditText editText) {
        // Whitespace-only text counts as empty, as does a null field.
        return editText == null || editText.getText().toString().trim().length() == 0;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input gives false, and otherwise the result is true only when the whole
        // text matches Android's EMAIL_ADDRESS pattern.
        return !(TextUtils.isEmpty(target) || !Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    public static void setFadeAnimation(View view) {
        // A fade from fully transparent to fully opaque over 500 ms.
        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(500);
        view.startAnimation(animation1);
    }

    public static boolean isNetworkAvailable(Context applicationContext) {
        // True only when there is an active network that is connected or connecting. A device with
        // no active network gives false.
        return ((ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null &&
                ((ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnectedOrConnecting();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or with a null context or permissions array, the check is skipped and the
        // result is true. An empty array also gives true.
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Returns at the first permission that is not granted, so later permissions
                    // are not checked.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Call Volley Request
     *
     * @param mcontext            Context Parameter
     * @param method              Request method
     * @param url                 URL Parameter
     * @param params              Params Parameter
     * @param mCallBackInterface  Callback Parameter
     */
    public static void callVolley(final Context mcontext, final int method, final String url, final HashMap<String, String> params, final CallBackListener mCallBackInterface) {
        StringRequest mRequest = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers both callbacks on the main thread, and exactly one of them runs
                // for each request.
                mCallBackInterface.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mCallBackInterface.onErrorResponse(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends getParams only as a body for requests that have one, such as POST.
                // For GET the map is not added to the URL.
                return params;
            }
        };
        // Sets a 5000 ms initial timeout with Volley's default retry count and backoff multiplier.
        // An error reaches the callback only after the retries run out.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is added to the queue held by MySingleton for this context.
        MySingleton.getInstance(mcontext).addToRequestQueue(mRequest);
    }

    /**
     * The contract between callVolley and its callers. For a successful request the raw response
     * string is passed as str.
     */
    public interface CallBackListener {
        void onResponse(String str);

        void onErrorResponse(VolleyError error);
    }
}
