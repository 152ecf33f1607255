/*
 * Opens the app-private preferences file "xkanalyse"; apply writes an editor's changes in the
 * background.
 */
package analyseutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 事件统计自己的SharedPreferences
 */
public class PrefsUtils {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("xkanalyse", Context.MODE_PRIVATE);
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
