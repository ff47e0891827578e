/*
 * Stateless helpers for the UI layer: a bold title span, the current screen orientation, hiding
 * the soft keyboard, and the build's version name.
 */
package bradano.addmedica.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import bradano.addmedica.BuildConfig;

public class Utils {

    /**
     * The title in bold, as toolbars show it.
     */
    public static SpannableString getSpannableTitle(Context context, String title) {
        SpannableString spannableTitle = new SpannableString(title);
        // The span runs from index 0 to the length, covering the whole title. EXCLUSIVE_EXCLUSIVE
        // leaves text later inserted at either end unbolded.
        spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableTitle;
    }

    /**
     * One of Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
     */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies a window token. Flag 0 sets no HIDE_IMPLICIT_ONLY restriction, so
        // a keyboard that was shown explicitly is hidden as well.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getApplicationVersion(Context context) {
        // Read from the generated BuildConfig, so the value is fixed when the app is built.
        return BuildConfig.VERSION_NAME;
    }
}
