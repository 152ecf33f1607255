package testsupport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/** Reading and typing the texts the user sees, finding views by them, and clicking them. */
public final class ViewText {

    public static String of(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String of(Activity activity, int id) {
        return of(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The first view under root, shown within it, whose text is exactly this, or null. Root itself may be hidden:
     * an opened drawer stays so under Robolectric, which runs no animation.
     */
    public static View find(View root, String text) {
        return find(root, text, true);
    }

    /** The first view under root whose text is exactly this, shown or hidden, or null. */
    public static View findAny(View root, String text) {
        return find(root, text, false);
    }

    private static View find(View root, String text, boolean shown) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            View found = shown && child.getVisibility() != View.VISIBLE ? null : find(child, text, shown);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a user would, once it is shown: the nearest view with a click listener gets the click. */
    public static void click(View root, String text) throws Exception {
        TestApp.waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Clicks the view. Butter Knife's click debouncing is global and is switched back on only by a posted runnable,
     * which is lost when a test ends right after a click; so it is switched on before and after the click.
     */
    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            view.performClick();
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
