package testsupport;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code under the host (robolectric.properties): Robolectric's own shadow keeps the tab specs
 * and never makes their indicator views, so the main screen had no tab bar.
 */
@Implements(TabHost.class)
public class ShadowOwnTabHost extends ShadowViewGroup {

    /** Lets TabHost.TabSpec run its own code too. */
    @Implements(TabHost.TabSpec.class)
    public static class ShadowOwnTabSpec {
    }
}
