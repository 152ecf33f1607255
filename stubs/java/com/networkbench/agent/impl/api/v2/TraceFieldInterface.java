// Stand-in for the Tingyun (NetworkBench) APM SDK: the marker interface its build plugin adds to
// instrumented activities. It has no members here.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
