/*
 * Clickable header row that collapses or expands an ExpandableLayout found by id, swapping an
 * arrow icon and tinting the text and icon with a color resource. XML attributes set the initial
 * text, target id and group id, and the setters can override them after inflation. isExpanded
 * starts true; each click toggles the target and flips the flag. The flag, target id and group id
 * are kept across save and restore through SavedState. Only the constructors taking an
 * AttributeSet call init, so the setters need one of those constructors to have inflated the child
 * views.
 */
package ua.fendelia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import ua.fendelia.R;
import ua.fendelia.view.expandablelayout.ExpandableLayout;

public class ExpandableViewHeader extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "ExpandableViewHeader";
    /**
     * 0 means no target, and onClick then only swaps the icon.
     */
    int expandableViewId = 0;
    /**
     * -1 when the attribute is absent.
     */
    int groupId = -1;
    /**
     * Starts true to match the ic_expand_opened icon set in init.
     */
    boolean isExpanded = true;
    private ImageView viewBackground;
    private View root;
    private TextView headerText;
    /**
     * Used as the icon tint on every click, so a header never given setColorText is tinted red on
     * its first click.
     */
    @ColorRes
    private int color = R.color.red;

    public ExpandableViewHeader(Context context) {
        super(context);
    }

    public ExpandableViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        // In the layout editor preview nothing is inflated, and the view fields stay null.
        if (isInEditMode())
            return;

        // Passing this as the parent attaches the layout's views as children, so root is this view
        // itself.
        root = inflate(getContext(), R.layout.expandable_view_header, this);

        // Attributes are read by raw index, so the indices must match the entry order of the
        // ExpandableViewHeader styleable array; 0 is the target id, 1 the group id and 2 the text.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandableViewHeader, 0, 0);
        final String text = attributes.getString(2);
        expandableViewId = attributes.getResourceId(0, 0);
        groupId = attributes.getInteger(1, -1);

        viewBackground = root.findViewById(R.id.img_btn_header_expand);
        // The opened icon matches isExpanded being true at start.
        viewBackground.setImageResource(R.drawable.ic_expand_opened);
        headerText = root.findViewById(R.id.txt_expand_header);
        headerText.setText(text);

        // Goes through the overridden setOnClickListener, registering the header as its own
        // listener.
        setOnClickListener(this);
    }

    public void setText(final String text) {
        headerText.setText(text);
    }

    public void setExpandableViewId(int expandableViewId) {
        this.expandableViewId = expandableViewId;
    }

    public void setColorText(@ColorRes final int color) {
        this.color = color;
        // The resource id is resolved to an ARGB color against the current Context each time.
        headerText.setTextColor(ContextCompat.getColor(getContext(), this.color));
        viewBackground.setColorFilter(ContextCompat.getColor(getContext(), this.color), PorterDuff.Mode.SRC_ATOP);
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
        // Picks the icon from the current isExpanded value with the same choice onClick makes,
        // then reapplies the tint.
        viewBackground.setImageResource(isExpanded ? R.drawable.ic_expand_closed : R.drawable.ic_expand_opened);
        changeColorButton();
    }

    private void changeColorButton() {
        viewBackground.setColorFilter(ContextCompat.getColor(getContext(), this.color), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onClick(final View v) {
        // The icon is chosen from the state before the toggle: an expanded header shows the closed
        // icon after the click.
        viewBackground.setImageResource(isExpanded ? R.drawable.ic_expand_closed : R.drawable.ic_expand_opened);
        changeColorButton();
        if (expandableViewId != 0) {
            try {
                // findViewById searches the parent's subtree, so the target must live under the
                // same parent. A missing id leads to a NullPointerException on collapse, and a
                // view of another type leads to a ClassCastException; both are caught below and
                // printed.
                final ExpandableLayout expandableLayout = (ExpandableLayout) ((View) getParent()).findViewById(expandableViewId);
                if (isExpanded) {
                    expandableLayout.collapse();
                } else {
                    expandableLayout.expand();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The flag flips after the toggle, so the branch above sees the pre-click state. It flips
        // even when the lookup failed, keeping the flag in step with the icon.
        isExpanded = !isExpanded;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // State saved by something other than this class goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        this.groupId = ss.groupId;
        this.expandableViewId = ss.expandableViewId;
        // Only the fields are restored here; the icon and the target layout are not redrawn or
        // toggled.
        this.isExpanded = ss.isExpanded;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.groupId = groupId;
        ss.expandableViewId = expandableViewId;
        ss.isExpanded = isExpanded;
        return ss;
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // A null listener re-registers the header itself, while a non-null listener replaces the
        // header's own toggle handling entirely.
        if (l != null)
            super.setOnClickListener(l);
        else
            super.setOnClickListener(this);
    }

    static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel source) {
                        return new SavedState(source);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }

                };
        int groupId;
        int expandableViewId;
        boolean isExpanded;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read in the same order writeToParcel writes them: groupId, expandableViewId,
         * then isExpanded as one byte.
         */
        private SavedState(Parcel in) {
            super(in);
            this.groupId = in.readInt();
            this.expandableViewId = in.readInt();
            this.isExpanded = (in.readByte() != 0);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.groupId);
            out.writeInt(this.expandableViewId);
            // Stored as one byte, 1 for true, and read back as true when non-zero.
            out.writeByte((byte) (this.isExpanded ? 1 : 0));
        }

    }
}
