/*
 * Callback with a single back() hook, taking and returning nothing.
 */
package ua.fendelia.manager;

public interface OnBackPressureListener {

    void back();
}
