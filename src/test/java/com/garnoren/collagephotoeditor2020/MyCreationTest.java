/*
 * Fills the save folder with small generated PNG files, opens My Creation and checks how it shows
 * and acts on them. The grid shows one item per file, and each item hides its actions until its
 * toggle is tapped. Deleting asks first through an AlertDialog, which answer clicks. The empty
 * state, a message with the grid hidden plus a toast, must appear for a missing folder, for an
 * empty folder and once the last file is deleted.
 */
package com.garnoren.collagephotoeditor2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.garnoren.collagephotoeditor2020.activity.ActivityMyCreation;
import com.garnoren.collagephotoeditor2020.utility.ConstData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** My Creation lists the saved images, and deletes, shares or sets them as wallpaper. */
public class MyCreationTest extends AppTestBase {

    /**
     * Writes an 8 by 8 PNG into ImgSavePath, creating the folder first, so My Creation finds the
     * file when it loads.
     */
    private static File savedImage(String name) throws IOException {
        File folder = new File(ConstData.ImgSavePath);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void assertEmptyState(ActivityMyCreation creation) {
        assertEquals(View.VISIBLE, creation.findViewById(R.id.tvNoImg).getVisibility());
        assertEquals(View.GONE, creation.findViewById(R.id.gridCreation).getVisibility());
        assertEquals("No Image...!!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks one button of the latest dialog, cast to the androidx AlertDialog, and then runs the
     * work it posted.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(0);
    }

    /**
     * Idles first so the grid has laid out its children. getChildAt counts visible children, which
     * match adapter positions only while the grid isn't scrolled.
     */
    private static View item(ActivityMyCreation creation, int position, int id) {
        idle(0);
        return ((GridView) creation.findViewById(R.id.gridCreation)).getChildAt(position).findViewById(id);
    }

    @Test
    public void missingOrEmptyFolderShowsTheEmptyState() {
        assertEmptyState(start(ActivityMyCreation.class));
        // Once with no folder at all and once with an empty folder, the screen must show the same
        // empty state.
        new File(ConstData.ImgSavePath).mkdirs();
        assertEmptyState(start(ActivityMyCreation.class));
    }

    @Test
    public void eachImageShowsWithActionsBehindItsToggle() throws IOException {
        savedImage("a.png");
        savedImage("b.png");
        ActivityMyCreation creation = start(ActivityMyCreation.class);
        assertEquals(2, ((GridView) creation.findViewById(R.id.gridCreation)).getAdapter().getCount());
        assertEquals(View.GONE, creation.findViewById(R.id.tvNoImg).getVisibility());

        // ivAdd hides itself and shows the actions in llMain, and ivClose reverses both.
        item(creation, 0, R.id.ivAdd).performClick();
        assertEquals(View.VISIBLE, item(creation, 0, R.id.llMain).getVisibility());
        assertEquals(View.GONE, item(creation, 0, R.id.ivAdd).getVisibility());
        item(creation, 0, R.id.ivClose).performClick();
        assertEquals(View.GONE, item(creation, 0, R.id.llMain).getVisibility());
        assertEquals(View.VISIBLE, item(creation, 0, R.id.ivAdd).getVisibility());
    }

    @Test
    public void deleteAsksFirstAndEmptiesOnlyWhenTheLastIsGone() throws IOException {
        File[] files = {savedImage("a.png"), savedImage("b.png")};
        ActivityMyCreation creation = start(ActivityMyCreation.class);
        GridView grid = creation.findViewById(R.id.gridCreation);

        item(creation, 0, R.id.llDelete).performClick();
        // The negative button must leave both files and both grid items in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(files[0].exists() && files[1].exists());

        item(creation, 0, R.id.llDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, grid.getAdapter().getCount());
        // After one delete, the adapter and the folder must each hold one file, and the grid must
        // stay shown.
        assertEquals(1, new File(ConstData.ImgSavePath).listFiles().length);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, creation.findViewById(R.id.tvNoImg).getVisibility());

        item(creation, 0, R.id.llDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Deleting the last file must remove both files from disk and switch the screen to the
        // empty state.
        assertFalse(files[0].exists() || files[1].exists());
        assertEmptyState(creation);
    }

    @Test
    public void shareGoesThroughTheProviderAndWallpaperIsSet() throws IOException {
        savedImage("a.png");
        ActivityMyCreation creation = start(ActivityMyCreation.class);

        item(creation, 0, R.id.llShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The stream sent through the chooser must be a content URI from the app's provider, not a
        // file URI.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.garnoren.collagephotoeditor2020.provider", stream.getAuthority());

        item(creation, 0, R.id.llWallpaper).performClick();
        // The wallpaper action must set a system wallpaper bitmap and show a toast.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Set Wallpaper", ShadowToast.getTextOfLatestToast());
    }
}
