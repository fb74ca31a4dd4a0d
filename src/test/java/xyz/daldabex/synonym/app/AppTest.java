package xyz.daldabex.synonym.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import bolts.Task;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseSession;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: they run the app under Robolectric against the Parse Server on this
 * machine (server/), as a user who signs up there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The Lost cards' CircularProgressView spins for ever, and unpaused frames would keep the main
     * looper busy for good: frames are drawn only as the clock moves on (waitFor).
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Parse keeps static state that a second Parse.initialize in the same class loader refuses.
     */
    @After
    public void destroyParse() throws Exception {
        Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }

    /**
     * Signs a new user up on the server; the user becomes the current user.
     */
    protected static ParseUser signUp() throws ParseException {
        ParseUser user = new ParseUser();
        user.setUsername("user_" + UUID.randomUUID());
        user.setPassword("secret");
        user.put("firstName", "Asha");
        user.signUp();
        return user;
    }

    /**
     * Runs the main looper, where the app's callbacks land, until condition holds. Each round
     * moves the clock on by a few frames, so that paused frames (ShadowChoreographer) draw too.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The text of the view with id inside card.
     */
    protected static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the dialog a form shows once the server has saved its request.
     */
    protected static AlertDialog successDialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Waits until the progress dialog of a submission is gone.
     */
    protected static void waitForDismissedProgress() throws Exception {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && !dialog.isShowing();
        });
    }

    /**
     * The records of className that user's requests saved on the server.
     */
    protected static List<ParseObject> savedBy(ParseUser user, String className) throws ParseException {
        return ParseQuery.getQuery(className).whereEqualTo("userName", user.getUsername()).find();
    }

    /**
     * Ends the current user's session on the server: the app still sends its token, and the
     * server refuses every save.
     */
    protected static void endSession() throws Exception {
        Task<ParseSession> session = ParseSession.getCurrentSessionInBackground();
        session.waitForCompletion();
        session.getResult().delete();
    }

    /**
     * Ends the session once a className record made since then is on the server, leaving the main
     * looper, where the app learns of that first save, untouched: the app's next save is refused.
     */
    protected static void endSessionOnceCreated(String className, Date since) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (ParseQuery.getQuery(className).whereGreaterThanOrEqualTo("createdAt", since).count() == 0) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
        endSession();
    }

    /**
     * A PNG picture of the given size.
     */
    protected static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", picture);
        return picture.toByteArray();
    }

    /**
     * A PNG picture of the given size behind a content Uri, as a picker hands a picked one on.
     */
    protected static Uri pictureUri(int width, int height) throws Exception {
        byte[] picture = png(width, height);
        Uri uri = Uri.parse("content://media/picked/" + width + "x" + height);
        Robolectric.setupContentProvider(StreamOnlyProvider.class, uri.getAuthority());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(picture));
        return uri;
    }

    /**
     * A provider that hands its pictures out as streams only, not as file descriptors: the preview
     * then decodes them from openInputStream.
     */
    public static class StreamOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Taps the image button and answers the picker's request with picture, or with no data.
     */
    protected static void pick(Activity activity, int imageButtonId, Uri picture) {
        activity.findViewById(imageButtonId).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        shadow.receiveResult(request, Activity.RESULT_OK, picture == null ? null : new Intent().setData(picture));
    }
}
