/*
 * Drives the editor as a user would, across the screens it opens. A photo is picked from a
 * generated one-colour file, then a background, text, colour and font are chosen. The result is
 * saved and listed in My Creation, and effects are tried, dropped and confirmed. The editor's
 * ActivityController is kept so the test can stop the editor while another screen covers it and
 * restart it afterwards, the order Android uses. The other screens hand their choices back through
 * activity results and ConstData.
 */
package com.garnoren.collagephotoeditor2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.activity.ActivityEffect;
import com.garnoren.collagephotoeditor2020.activity.ActivityMain;
import com.garnoren.collagephotoeditor2020.activity.ActivityMyCreation;
import com.garnoren.collagephotoeditor2020.activity.ActivitySelectBG;
import com.garnoren.collagephotoeditor2020.activity.ActivityStartMain;
import com.garnoren.collagephotoeditor2020.utility.ConstData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The editor, the background picker and the effects. */
public class EditorTest extends AppTestBase {
    /**
     * The single colour of the picked photo. The save test looks for it in the saved image, and
     * the effect test checks that a confirmed effect changed it.
     */
    private static final int PHOTO = 0xFF2050C0;
    /**
     * Kept as a controller, not just the activity, so pickPhoto, openOver and comeBack can move
     * the editor through pause, stop, restart and resume.
     */
    private ActivityController<ActivityStartMain> editor;

    /** Opens the editor from Home's Start. */
    private ActivityStartMain openEditor() {
        start(ActivityMain.class).findViewById(R.id.ivStart).performClick();
        // Built from the intent Home started rather than through open, because open returns only
        // the activity and the controller is needed later.
        editor = Robolectric.buildActivity(ActivityStartMain.class, started(ActivityStartMain.class)).setup();
        idle(0);
        return editor.get();
    }

    /** Picks, from the gallery, a photo file of one colour that the test makes. */
    private void pickPhoto() throws IOException {
        // A 40 by 40 bitmap filled with one colour makes every pixel of the photo equal PHOTO, so
        // later checks don't depend on where they sample.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.get().findViewById(R.id.btnPhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The editor is stopped before the result arrives and resumed after it, as when the
        // gallery covered it, so receiveResult reaches a stopped editor.
        editor.pause().stop();
        shadowOf(editor.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        comeBack();
    }

    /** Opens a screen over the editor, which stops meanwhile. */
    private <T extends Activity> T openOver(Class<T> screen) {
        editor.pause().stop();
        return open(screen);
    }

    private void comeBack() {
        editor.restart().resume();
        idle(0);
    }

    private Bitmap shownPhoto() {
        ViewGroup photo = editor.get().findViewById(R.id.flPhoto);
        // The photo view sits inside the first child of flPhoto. The cast assumes its drawable is
        // a BitmapDrawable and fails otherwise.
        ImageView imageView = photo.getChildAt(0).findViewById(R.id.imageview);
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    @Test
    public void photoBackgroundAndTextAreSavedIntoMyCreation() throws IOException {
        ActivityStartMain activity = openEditor();
        pickPhoto();
        // assertSame checks identity: the editor must show the very bitmap stored in ConstData.
        assertSame(ConstData.SelectedImageBitmap, shownPhoto());

        activity.findViewById(R.id.btnBg).performClick();
        ActivitySelectBG selectBg = openOver(ActivitySelectBG.class);
        RecyclerView backgrounds = selectBg.findViewById(R.id.rvBg);
        assertEquals(12, backgrounds.getAdapter().getItemCount());
        // Position 3 of the 12 backgrounds is clicked. The picker must store that position in
        // isSelectedBgImg, toast and finish itself.
        backgrounds.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, ConstData.isSelectedBgImg);
        assertEquals("Background Select..!!", ShadowToast.getTextOfLatestToast());
        assertTrue(selectBg.isFinishing());
        comeBack();

        ((EditText) activity.findViewById(R.id.etText)).setText("Hi");
        activity.findViewById(R.id.btnText).performClick();
        TextView text = activity.findViewById(R.id.tvText);
        assertEquals("Hi", text.getText().toString());
        RecyclerView colours = activity.findViewById(R.id.rvColor);
        // Colour position 2 must give the colour parsed below, and font position 1 a bold
        // typeface.
        colours.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Color.parseColor("#E53935"), text.getCurrentTextColor());
        RecyclerView fonts = activity.findViewById(R.id.rvFont);
        fonts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(text.getTypeface().isBold());
        idle(0);

        activity.findViewById(R.id.btnSave).performClick();
        // Exactly one file must be in the save folder after saving.
        File[] saved = new File(ConstData.ImgSavePath).listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // Pixel (2, 2) must hold the given background colour. The point 60 px below the centre
        // must hold the photo's colour.
        assertEquals(0xFF7CB342, picture.getPixel(2, 2));
        assertEquals(PHOTO, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2 + 60));
        int textPixels = 0;
        // A pixel counts only if it equals the text colour exactly, so blended glyph edges are
        // left out. More than 20 such pixels shows the text was drawn into the saved image.
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                textPixels += picture.getPixel(x, y) == 0xFFE53935 ? 1 : 0;
            }
        }
        assertTrue(textPixels > 20);
        assertEquals("Image Saved..!!", ShadowToast.getTextOfLatestToast());
        // My Creation, opened over the editor, must list the one saved file.
        ActivityMyCreation creation = openOver(ActivityMyCreation.class);
        assertEquals(1, ((GridView) creation.findViewById(R.id.gridCreation)).getAdapter().getCount());
    }

    @Test
    public void effectsChangeThePhotoOnlyWhenConfirmed() throws IOException {
        ActivityStartMain activity = openEditor();
        pickPhoto();
        Bitmap original = ConstData.SelectedImageBitmap;

        activity.findViewById(R.id.btnEffect).performClick();
        ActivityEffect effect = openOver(ActivityEffect.class);
        // The effect list's first child is the row with one view per effect, 18 in all. Child 0 is
        // the plain photo and carries no filter.
        ViewGroup row = (ViewGroup) ((ViewGroup) effect.findViewById(R.id.hlvEffect)).getChildAt(0);
        assertEquals(18, row.getChildCount());
        assertNull(((ImageView) row.getChildAt(0).findViewById(R.id.effect_thumb)).getColorFilter());
        Set<List<Float>> filters = new HashSet<>();
        for (int i = 1; i < 18; i++) {
            ColorMatrix matrix = new ColorMatrix();
            ImageView thumb = row.getChildAt(i).findViewById(R.id.effect_thumb);
            ((ColorMatrixColorFilter) thumb.getColorFilter()).getColorMatrix(matrix);
            // The matrix values are copied into lists because List compares by value and float[]
            // doesn't. 17 distinct lists in the set prove that no two effects share a matrix.
            List<Float> values = new ArrayList<>();
            for (float value : matrix.getArray()) {
                values.add(value);
            }
            filters.add(values);
        }
        assertEquals(17, filters.size());

        row.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, row.getChildAt(1).findViewById(R.id.llCheck).getVisibility());
        assertEquals(View.GONE, row.getChildAt(0).findViewById(R.id.llCheck).getVisibility());
        assertTrue(((ImageView) effect.findViewById(R.id.imageview)).getColorFilter() != null);
        // Back must leave the photo untouched: SelectedImageBitmap stays the same object as
        // before.
        effect.findViewById(R.id.ivBack).performClick();
        assertTrue(effect.isFinishing());
        comeBack();
        assertSame(original, ConstData.SelectedImageBitmap);

        activity.findViewById(R.id.btnEffect).performClick();
        effect = openOver(ActivityEffect.class);
        row = (ViewGroup) ((ViewGroup) effect.findViewById(R.id.hlvEffect)).getChildAt(0);
        row.getChildAt(1).performClick();
        idle(0);
        // Confirming swaps in a new bitmap. Its middle pixel differs from PHOTO and has equal red,
        // green and blue, so effect 1 turns the photo grey. The editor then shows that new bitmap.
        effect.findViewById(R.id.ivCheck).performClick();
        assertTrue(effect.isFinishing());
        comeBack();
        Bitmap edited = ConstData.SelectedImageBitmap;
        assertNotSame(original, edited);
        int middle = edited.getPixel(edited.getWidth() / 2, edited.getHeight() / 2);
        assertNotEquals(PHOTO, middle);
        assertTrue(Color.red(middle) == Color.green(middle) && Color.green(middle) == Color.blue(middle));
        assertSame(edited, shownPhoto());
    }

    @Test
    public void effectWithoutPhotoAndEmptyTextOnlyToast() {
        ActivityStartMain activity = openEditor();
        // Without a picked photo, Effect only toasts and starts no screen.
        activity.findViewById(R.id.btnEffect).performClick();
        assertEquals("Choose a photo first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.etText)).setText("   ");
        // Text of only spaces is rejected with a toast, and tvText stays empty.
        activity.findViewById(R.id.btnText).performClick();
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.tvText)).getText().toString());
    }
}
