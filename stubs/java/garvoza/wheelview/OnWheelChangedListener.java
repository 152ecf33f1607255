// Stand-in for the android-wheel library's listener (package garvoza.wheelview), which no registry serves. Its
// callers hand it to WheelView.addScrollingListener, so it carries the scrolling callbacks.
package garvoza.wheelview;

public interface OnWheelChangedListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
