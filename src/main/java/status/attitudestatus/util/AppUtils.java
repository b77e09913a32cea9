/*
 * Static helpers that hand text or a URL to another app through an intent started from the given
 * activity, or put the text on the clipboard. Shared text travels in a text/plain ACTION_SEND
 * intent built by textIntent, either wrapped in the system chooser or aimed at the WhatsApp
 * package. Only shareOnWhatsApp catches a missing handler, showing a toast; openUrl and rateApp
 * throw ActivityNotFoundException when nothing can open the link.
 */
package status.attitudestatus.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.king.attitudestatus.R;

public class AppUtils {

    public static void rateApp(Activity activity) {
        // The link is built from the running package name, so it follows the installed
        // applicationId.
        openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void shareText(Activity activity, String text) {
        activity.startActivity(Intent.createChooser(textIntent(text), null));
    }

    public static void shareOnWhatsApp(Activity activity, String text) {
        try {
            activity.startActivity(textIntent(text).setPackage("com.whatsapp"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_whatsapp, Toast.LENGTH_SHORT).show();
        }
    }

    public static void copyText(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("status", text));
        Toast.makeText(activity, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    private static Intent textIntent(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }
}
