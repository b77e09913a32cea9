/*
 * Robolectric tests that drive the real activities. launch resolves the home screen from the
 * package's launcher intent, open clicks a row's text and builds the activity named by the intent
 * that click started, and rows reads the texts of the rows the RecyclerView has laid out. Expected
 * values come from the bundled status.sql and from the ads classes in use: the banner shows the
 * text Ad, and the interstitial closes as soon as it is shown. Each test gets a fresh application,
 * so the clipboard and the started-intent queues don't carry over between tests.
 */
package status.attitudestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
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
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import status.attitudestatus.activity.CategoryActivity;
import status.attitudestatus.activity.HomeActivity;
import status.attitudestatus.activity.StatusActivity;

/**
 * Runs the app as a user does: the launcher's activity first, then each screen with the intent
 * that the one before it started. AppTest#start is also the app's start: it prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * rateApp's link for the package com.king.attitudestatus; the share text and the exit dialog's
     * positive button lead to the same URL.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.king.attitudestatus";

    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() throws Exception {
        // Resolves the activity that the merged manifest marks MAIN/LAUNCHER, so the tests start
        // where the app starts instead of naming HomeActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // buildActivity needs a Class, and asSubclass fails at once if the launcher component is
        // not an Activity.
        Class<? extends Activity> home = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, postCreate, resume and visible, so the RecyclerView has
        // laid out its rows before they are read.
        return Robolectric.buildActivity(home, launcher).setup().get();
    }

    /** Clicks the row's view with that id and returns the intent that it started, if any. */
    private static Intent click(Activity screen, int row, int id) {
        // row counts laid-out children, not adapter positions; after a scroll, index 0 is the
        // first visible row, not the first item.
        list(screen).getChildAt(row).findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the oldest intent this activity started, or null if there is none; each call
        // consumes one.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        // Home and category rows both carry their clicked text at R.id.tv_lang_name_home, so this
        // one helper walks both levels.
        Intent next = click(from, row, R.id.tv_lang_name_home);
        // A click that started nothing gives null here and fails with a NullPointerException.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static RecyclerView list(Activity screen) {
        // The category and status screens share rv_category, so any screen other than HomeActivity
        // is looked up by that id.
        return screen.findViewById(screen instanceof HomeActivity ? R.id.rv_home : R.id.rv_category);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> rows(Activity screen, int textId) {
        RecyclerView list = list(screen);
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so rows scrolled out of view are missing from the
        // result.
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return rows;
    }

    @Test
    public void start() throws Exception {
        Activity home = launch();
        List<String> languages = rows(home, R.id.tv_lang_name_home);
        // With this data it prints Language: [English, Hindi].
        System.out.println(text(home, R.id.tv_toolbar_title_CT) + ": " + languages);

        assertTrue(app instanceof MyApp);
        assertEquals("Language", text(home, R.id.tv_toolbar_title_CT));
        assertEquals(Arrays.asList("English", "Hindi"), languages);
        assertEquals(View.GONE, home.findViewById(R.id.iv_back_CT).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_more_CT).getVisibility());
        // Ad is the text that AdView.loadAd sets, so this shows the banner was loaded.
        assertEquals("Ad", text(home, R.id.adView));
    }

    @Test
    public void languageOpensItsCategoriesThroughTheInterstitialOnce() throws Exception {
        Activity home = launch();
        // The interstitial is loaded: the row opens from its closed callback.
        CategoryActivity hindi = open(home, 1, CategoryActivity.class);
        // Row 1 (Hindi) passes languageId 2 in the intent it started.
        assertEquals(2, hindi.getIntent().getIntExtra("languageId", 0));
        assertEquals("Category", text(hindi, R.id.tv_toolbar_title_CT));
        assertEquals(Arrays.asList("एटीट्यूड", "दोस्ती"), rows(hindi, R.id.tv_lang_name_home));
        // It was shown and is gone: the next click opens its own row at once.
        assertEquals(1, open(home, 0, CategoryActivity.class).getIntent().getIntExtra("languageId", 0));
    }

    @Test
    public void categoryOpensItsStatuses() throws Exception {
        StatusActivity status = open(open(launch(), 0, CategoryActivity.class), 1, StatusActivity.class);
        assertEquals(2, status.getIntent().getIntExtra("cateId", 0));
        assertEquals("Status", text(status, R.id.tv_toolbar_title_CT));
        assertEquals(Arrays.asList("A good friend is the shortest road home.", "Old friends, new jokes, same laughter.",
                "Friends are the family we pick ourselves."), rows(status, R.id.tv_status));
    }

    @Test
    public void categoryWithoutLanguageIsEmpty() {
        // Built without an intent, so no languageId extra arrives; the screen must still start and
        // show no rows.
        assertEquals(0, list(Robolectric.buildActivity(CategoryActivity.class).setup().get()).getAdapter().getItemCount());
    }

    @Test
    public void statusActionsUseTheirRowsText() throws Exception {
        StatusActivity status = open(open(launch(), 0, CategoryActivity.class), 0, StatusActivity.class);
        // The second row's text is read first, so each action below is checked against its own
        // row.
        String second = rows(status, R.id.tv_status).get(1);
        click(status, 1, R.id.iv_copy);
        assertEquals(second, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        Intent chooser = click(status, 1, R.id.iv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and the text is read from
        // there.
        assertEquals(second, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        Intent whatsApp = click(status, 1, R.id.iv_wa);
        // Robolectric records this intent even though WhatsApp is not installed, so the toast for
        // a missing app is not reached here.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(second, whatsApp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreMenuRatesSharesAndOpensThePolicy() throws Exception {
        Activity home = launch();
        home.findViewById(R.id.iv_more_CT).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Runs the item's click listener as if the item had been chosen from the shown menu.
        menu.getMenu().performIdentifierAction(R.id.menu_rate_app, 0);
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
        menu.getMenu().performIdentifierAction(R.id.menu_share_app, 0);
        Intent shared = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE, shared.getStringExtra(Intent.EXTRA_TEXT));
        menu.getMenu().performIdentifierAction(R.id.menu_privacy_policy, 0);
        assertEquals("https://policy.example/privacy.html", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOnHomeAsksBeforeExit() throws Exception {
        Activity home = launch();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens the store link and keeps home open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The negative button of the same dialog finishes home.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backButtonsGoBack() throws Exception {
        CategoryActivity category = open(launch(), 0, CategoryActivity.class);
        StatusActivity status = open(category, 0, StatusActivity.class);
        status.findViewById(R.id.iv_back_CT).performClick();
        category.findViewById(R.id.iv_back_CT).performClick();
        // Each back arrow finishes only its own activity; isFinishing is read without driving the
        // rest of the lifecycle.
        assertTrue(status.isFinishing());
        assertTrue(category.isFinishing());
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void scrollingRunsTheEffectOnRowsComingIntoView() throws Exception {
        RecyclerView list = list(open(open(launch(), 0, CategoryActivity.class), 0, StatusActivity.class));
        assertNull(list.findViewHolderForAdapterPosition(2));
        // Scrolling calls onScrolled, which runs the effect on rows that have newly come into
        // view.
        list.scrollBy(0, 1000);
        // Alpha 0 shows that the fade ran on this row (the grow effect changes only scale) and
        // that its animation has not advanced by the time it is read.
        assertEquals(0f, list.findViewHolderForAdapterPosition(2).itemView.getAlpha(), 0f);
    }
}
