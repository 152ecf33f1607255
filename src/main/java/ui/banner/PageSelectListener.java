/*
 * One-method callback that receives an int index through onIndexChanged.
 */
package ui.banner;

public interface PageSelectListener {

    public void onIndexChanged(int i);

}
