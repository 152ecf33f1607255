// Stand-in for the debug toolkit (debugkit) that CoreApplication starts in non-release builds only: the toolkit is
// not to be had, and this is a release build, so init does nothing.
package debugkit;

import android.content.Context;

public class DebugHelper {

    private static final DebugHelper INSTANCE = new DebugHelper();

    public static DebugHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
