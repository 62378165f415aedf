/*
 * Single-method callback that passes a title string to its implementer.
 */
package ua.fendelia.view.bottompanel;

public interface OnChangeToolbar {
    void change(String title);
}
