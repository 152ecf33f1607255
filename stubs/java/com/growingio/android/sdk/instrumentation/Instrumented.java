// Stand-in for the GrowingIO analytics SDK: the marker annotation its build plugin puts on
// instrumented methods. It has no effect here.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
