// Stand-in for the Tingyun (NetworkBench) APM SDK: the marker annotation its build plugin puts on
// instrumented classes. It has no effect here.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
