// Stand-in for the Easemob chat SDK: the listener for chat events.
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
