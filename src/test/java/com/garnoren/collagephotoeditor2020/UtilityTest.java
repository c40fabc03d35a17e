/*
 * Checks the stored-string helpers and ConstData's check and conversion methods on their own,
 * outside any screen.
 */
package com.garnoren.collagephotoeditor2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.garnoren.collagephotoeditor2020.AdmopOnly.AppPrefs;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.Prefe;

import org.junit.Test;

/** The stored strings and the rules of ConstData. */
public class UtilityTest extends AppTestBase {

    @Test
    public void storedStringsKeepTheirDefaultsUntilSet() {
        // Each call uses a new AppPrefs object, so the value read back after setting must come
        // from storage. Before it is set, the value reads back empty.
        assertEquals("", new AppPrefs(app).getAlterNetInter());
        new AppPrefs(app).setAlterNetInter("1");
        assertEquals("1", new AppPrefs(app).getAlterNetInter());
        // Prefe returns the default passed in until a value is stored.
        assertEquals("0", Prefe.getString(app, ConstData.isStartApp, ConstData.isStartAppStatus, "0"));
        Prefe.setString(app, ConstData.isStartApp, ConstData.isStartAppStatus, "1");
        assertEquals("1", Prefe.getString(app, ConstData.isStartApp, ConstData.isStartAppStatus, "0"));
    }

    @Test
    public void constDataRules() {
        EditText text = new EditText(app);
        text.setText(" \t ");
        assertTrue(ConstData.isEmpty(text));
        assertTrue(ConstData.isEmpty(null));
        // By these checks, nine digits pass as a mobile number and ten digits don't.
        text.setText("123456789");
        assertTrue(ConstData.isValidMobile(text));
        text.setText("1234567890");
        assertFalse(ConstData.isValidMobile(text));
        assertTrue(ConstData.isValidEmail("me@example.org"));
        assertFalse(ConstData.isValidEmail("me@"));
        assertFalse(ConstData.isValidEmail(""));

        // CAMERA isn't granted in a fresh app until the shadow grants it.
        assertFalse(ConstData.hasPermissions(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(ConstData.hasPermissions(app, Manifest.permission.CAMERA));
        assertTrue(ConstData.isNetworkAvailable(app));

        TextView view = new TextView(app);
        // The view is laid out first so it has a size. The bitmap must take the width and height
        // passed in.
        view.layout(0, 0, 30, 20);
        Bitmap bitmap = ConstData.viewToBitmap(view, 30, 20);
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
    }
}
