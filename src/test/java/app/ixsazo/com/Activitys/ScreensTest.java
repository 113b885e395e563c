/*
 * Robolectric tests for the crop screen, the video preview screen and the privacy agreement
 * screen. The crop helper presses save and then waits, because the result arrives later through
 * the main looper. Crop results are checked through the PNG written in the files dir and the
 * screen's result intent. Within the second test the steps share one output file, so they depend
 * on their order.
 */
package app.ixsazo.com.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import app.ixsazo.com.Constant.Constant;
import app.ixsazo.com.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Crops a 40 x 20 image with the shape and waits for the screen to finish or show a message. */
    private Activity_crop crop(String shape, File image) throws Exception {
        // These are the extras WebViewMain sends after a pick.
        Intent intent = new Intent().putExtra("imageUri", Uri.fromFile(image)).putExtra("CropShape", shape);
        Activity_crop screen = Robolectric.buildActivity(Activity_crop.class, intent).setup().get();
        screen.findViewById(R.id.image_crop_save).performClick();
        // Waits at most 500 × 10 ms, about 5 s. It stops early when the screen finishes, meaning
        // success, or when a toast appears, meaning failure.
        for (int i = 0; i < 500 && !screen.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            // Runs work posted to the main looper, so the screen's result can be delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private File image() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Writes a black 40-wide, 20-high image, replacing the same cache file on each call.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void cropSavesProfileAndReturnsIt() throws Exception {
        Activity_crop screen = crop("profile", image());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("profile", shadowOf(screen).getResultIntent().getStringExtra("BitmapImage"));
        File saved = new File(screen.getFilesDir(), "profile.PNG");
        // The "profile" shape turns the 40-pixel-wide input into a 20-pixel-wide result.
        assertEquals(20, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void cropShapesGiveTheirCropsAndUnreadableImageOrFailedSaveShowsErr() throws Exception {
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "profile.PNG");
        crop("post", image());
        // Every shape writes to profile.PNG. "post" also gives width 20, while "free" keeps the
        // full 40.
        assertEquals(20, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        crop("free", image());
        assertEquals(40, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        // An image that cannot be read keeps the screen open and shows R.string.err.
        Activity_crop screen = crop("profile", new File("missing.png"));
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.err), ShadowToast.getTextOfLatestToast());
        // Clears the last toast; otherwise the helper's loop would stop at once on the old
        // message.
        ShadowToast.reset();
        saved.delete();
        // A directory now has the output file's name, so the save fails.
        saved.mkdir();
        screen = crop("profile", image());
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPreviewReturnsItsUri() {
        Uri video = Uri.parse("content://media/video/1");
        Activity_video_play screen = Robolectric.buildActivity(Activity_video_play.class,
                new Intent().putExtra("imageUri", video)).setup().get();
        screen.findViewById(R.id.image_crop_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(video, shadowOf(screen).getResultIntent().getParcelableExtra("video_uri"));
    }

    @Test
    public void privacyAgreementShowsPolicyAndGoesOnOnlyWhenAgreed() {
        privacy_agreement screen = Robolectric.buildActivity(privacy_agreement.class).setup().get();
        assertEquals(Constant.privacy(), shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        screen.findViewById(R.id.not_agree).performClick();
        // Refusing stores "true" under "not_agree" and leaves the screen open with a message.
        assertEquals("true", PreferenceStore.getString("not_agree", "null"));
        assertFalse(screen.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        screen.findViewById(R.id.agree).performClick();
        // Agreeing sets the flag back to the string "null" and starts permission_agreement.
        assertEquals("null", PreferenceStore.getString("not_agree", "true"));
        assertEquals(permission_agreement.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
