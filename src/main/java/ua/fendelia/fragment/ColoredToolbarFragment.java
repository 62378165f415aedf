/*
 * Base for fragments that tint the toolbar and the status bar. Subclasses return their toolbar
 * from initToolbar, which runs once the view is created, and the color methods then act on it.
 * Both color methods need onViewCreated to have run first, since toolbar is null until then.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import ua.fendelia.R;
import ua.fendelia.utils.StatusBarColorChanger;
import ua.fendelia.view.Toolbar;

public abstract class ColoredToolbarFragment extends BaseFragment {

    Toolbar toolbar;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar = initToolbar();
    }

    public abstract Toolbar initToolbar();

    /**
     * color is a resource id, passed unchanged to the toolbar and to the status bar changer.
     */
    public void setToolbarColor(@ColorRes int color) {
        toolbar.setBackgroundColor(color);
        StatusBarColorChanger.change(getActivity(), color);
    }

    public void setDefaultColorToolbar() {
        toolbar.setDefaultBackgroundColor();
        toolbar.setStarVisibility(true);
        toolbar.showCart();
        StatusBarColorChanger.change(getActivity(), R.color.colorPrimaryDark);
    }
}
