/*
 * Connects the views of PersonalOfficeFragment's layout to its fields and click handlers, and
 * undoes that link on request. The constructor looks up each required view by id in the source
 * view, casts it to the field's type and stores it on the target. For the four clickable views it
 * also keeps its own reference and installs a listener that calls the matching fragment method.
 * unbind reverses this: it clears the target's fields and removes the listeners through the kept
 * references. It may run once per instance; a second call throws.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class PersonalOfficeFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private PersonalOfficeFragment target;

    /**
     * Kept only so unbind can detach the listeners set here; each refers to one of the four
     * clickable views.
     */
    private View view7f09007f;
    private View view7f090080;
    private View view7f090082;
    private View view7f09033d;

    @UiThread
    public PersonalOfficeFragment_ViewBinding(PersonalOfficeFragment target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing id or a wrong view type makes binding fail, and the quoted
        // text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btnEditCredentials, "field 'btnEditCredentials' and method 'onClickEditCredentials'");
        target.btnEditCredentials = Utils.castView(view, R.id.btnEditCredentials, "field 'btnEditCredentials'", LinearLayout.class);
        view7f09007f = view;
        // A debouncing listener ignores repeated clicks that arrive before it is re-enabled, so a
        // quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onClickEditCredentials(); }
        });
        view = Utils.findRequiredView(source, R.id.btnEditPassword, "field 'btnEditPassword' and method 'onClickEditPassword'");
        target.btnEditPassword = Utils.castView(view, R.id.btnEditPassword, "field 'btnEditPassword'", LinearLayout.class);
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onClickEditPassword(); }
        });
        view = Utils.findRequiredView(source, R.id.btnGoToHistory, "field 'btnGoToHistory' and method 'onClickGoTOOrderHistory'");
        target.btnGoToHistory = Utils.castView(view, R.id.btnGoToHistory, "field 'btnGoToHistory'", LinearLayout.class);
        view7f090082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onClickGoTOOrderHistory(); }
        });
        // Plain display views get only a field, with no listener.
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvHousehold = Utils.findRequiredViewAsType(source, R.id.tvHousehold, "field 'tvHousehold'", TextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvExitFromCabinet, "field 'tvExitFromCabinet' and method 'onClickExitFromCabinet'");
        target.tvExitFromCabinet = Utils.castView(view, R.id.tvExitFromCabinet, "field 'tvExitFromCabinet'", TextView.class);
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onClickExitFromCabinet(); }
        });
        // Container rows are bound so setupLayout can hide a whole row, not just its text.
        target.pibContainer = Utils.findRequiredViewAsType(source, R.id.pibContainer, "field 'pibContainer'", LinearLayout.class);
        target.phoneContainer = Utils.findRequiredViewAsType(source, R.id.phoneContainer, "field 'phoneContainer'", LinearLayout.class);
        target.emailContainer = Utils.findRequiredViewAsType(source, R.id.emailContainer, "field 'emailContainer'", LinearLayout.class);
        target.householdContainer = Utils.findRequiredViewAsType(source, R.id.householdContainer, "field 'householdContainer'", LinearLayout.class);
        target.regionContainer = Utils.findRequiredViewAsType(source, R.id.regionContainer, "field 'regionContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalOfficeFragment target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views held by the fragment once its view is gone.
        target.btnEditCredentials = null;
        target.btnEditPassword = null;
        target.btnGoToHistory = null;
        target.tvFullName = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvHousehold = null;
        target.tvRegion = null;
        target.tvExitFromCabinet = null;
        target.pibContainer = null;
        target.phoneContainer = null;
        target.emailContainer = null;
        target.householdContainer = null;
        target.regionContainer = null;

        // Listeners are removed through the kept references, because the target's fields are
        // already null at this point.
        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
    }
}
