/*
 * Click listener set on the guide popup's whole content view. Any tap on it is forwarded to
 * MainGuidePopupWindow.leftButtonClicked, so tapping the overlay acts exactly like the left
 * button. The private constructor plus static create keep the popup reference final. The forward
 * is wrapped by the NBS enter and exit hooks and the GrowingIO click hook.
 */
package com.garvoza.dispensers.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class MainGuideClickListener implements View.OnClickListener {
    private final MainGuidePopupWindow popupWindow;

    private MainGuideClickListener(MainGuidePopupWindow mainGuidePopupWindow) {
        this.popupWindow = mainGuidePopupWindow;
    }

    public static View.OnClickListener create(MainGuidePopupWindow mainGuidePopupWindow) {
        return new MainGuideClickListener(mainGuidePopupWindow);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.popupWindow.leftButtonClicked(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
