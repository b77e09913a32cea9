package status.attitudestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.king.attitudestatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.attitudestatus.activity.CategoryActivity;
import status.attitudestatus.activity.StatusActivity;

/**
 * Runs the app as a user does: the launcher's activity first, then each screen with the intent
 * that the one before it started. AppTest#start is also the app's start: it prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> home = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(home, launcher).setup().get();
    }

    /** Clicks the row's view with that id and returns the screen it opened. */
    private <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        click(from, row, View.NO_ID);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private Intent click(Activity screen, int row, int id) {
        RecyclerView list = screen.findViewById(screen instanceof CategoryActivity || screen instanceof StatusActivity ? R.id.rv_category : R.id.rv_home);
        View view = list.getChildAt(row);
        (id == View.NO_ID ? view : view.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> rows(Activity screen, int listId, int textId) {
        RecyclerView list = screen.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return rows;
    }

    @Test
    public void start() throws Exception {
        Activity home = launch();
        List<String> languages = rows(home, R.id.rv_home, R.id.tv_lang_name_home);
        System.out.println(text(home, R.id.tv_toolbar_title_CT) + ": " + languages);

        assertTrue(app instanceof MyApp);
        assertEquals("Language", text(home, R.id.tv_toolbar_title_CT));
        assertEquals(Arrays.asList("English", "Hindi"), languages);
        assertEquals(View.GONE, home.findViewById(R.id.iv_back_CT).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_more_CT).getVisibility());
        assertEquals("Ad", text(home, R.id.adView));
    }
}
