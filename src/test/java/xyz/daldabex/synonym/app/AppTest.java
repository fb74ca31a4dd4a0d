package xyz.daldabex.synonym.app;

import android.os.Looper;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: they run the app under Robolectric against the Parse Server on this
 * machine (server/), as a user who signs up there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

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
     * Runs the main looper, where the app's callbacks land, until condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
