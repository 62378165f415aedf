/*
 * Horizontally scrolling strip of colored group chips used as a single-choice filter. setData
 * appends groups and inflates one chip per new group, tagging each chip with its position and
 * group id. Tapping a chip or calling select highlights that chip with white text, resets the
 * others to their own colors, and reports the group id to the OnGroupClickListener. lastPosition
 * is saved and restored so the selection is reapplied after the view is recreated. Chip order must
 * match data order, because deselectAllItems reads colors by child index.
 */
package ua.fendelia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.utils.ViewUtils;

public class GroupView extends HorizontalScrollView implements View.OnClickListener {

    private static final String TAG = "ProductFilterView";
    public static final int GROUP_ID_ALL = -1;
    /**
     * Left margin before each chip, in dp, converted to pixels for every chip.
     */
    public static final int MARGIN_LEFT_DP = 8;
    private LinearLayout itemsContainer;
    /**
     * Position of the chip selected last, 0 by default; it is the value saved and restored.
     */
    private int lastPosition;
    private List<Group> data;

    private OnGroupClickListener onGroupClickListener;

    public GroupView(Context context) {
        super(context);
        init();
    }

    public GroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // In the layout editor preview, itemsContainer and data stay null.
        if (isInEditMode()) {
            return;
        }

        // A HorizontalScrollView holds a single child, so the layout's single root must contain
        // group_view_root.
        inflate(getContext(), R.layout.product_group_filter, this);
        itemsContainer = findViewById(R.id.group_view_root);
        data = new ArrayList<>();
    }

    public void setData(List<Group> data) {
        if (data == null) {
            return;
        }

        // New groups are appended to the existing ones, and the loop inflates a chip only for
        // the entries that do not have one yet.
        this.data.addAll(data);

        // Starting at the current chip count creates chips only for new entries: with 3 chips
        // present and 2 groups added, data holds 5 and only i = 3 and 4 are inflated.
        for (int i = itemsContainer.getChildCount(); i < this.data.size(); i++) {
            RelativeLayout item = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_group_view, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = ViewUtils.convertDpToPixels(getContext(), MARGIN_LEFT_DP);
            item.setLayoutParams(layoutParams);
            // The tag lets onClick report the position and id without searching the list.
            item.setTag(new Tag(i, this.data.get(i).getId()));
            item.setBackgroundResource(R.drawable.item_selector_group_view);
            // SRC_IN tints the selector drawable with the group color. Groups built without a
            // color keep 0, which as ARGB is fully transparent, for both the background and the
            // text.
            item.getBackground().setColorFilter(this.data.get(i).getColor(), PorterDuff.Mode.SRC_IN);
            item.setOnClickListener(this);
            ((TextView) item.findViewById(R.id.txt_product_filter_name)).setText(this.data.get(i).getName());
            ((TextView) item.findViewById(R.id.txt_product_filter_name)).setTextColor(this.data.get(i).getColor());
            itemsContainer.addView(item);
        }
    }

    public void select(int position) {
        // Out-of-range positions are ignored, which covers every position while data is empty.
        if ((position < 0) || (position >= data.size())) {
            return;
        }

        lastPosition = position;
        View view = itemsContainer.getChildAt(position);
        // Also runs onClick, so a programmatic selection notifies the listener exactly as a tap
        // would.
        selectItemView(view);
        onClick(view);
    }

    private void selectItemView(final View view) {
        if (data.size() > 0) {
            deselectAllItems();
            view.setSelected(true);
            ((TextView) view.findViewById(R.id.txt_product_filter_name)).setTextColor(Color.WHITE);
        }
    }

    private void deselectAllItems() {
        final int childCount = itemsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = itemsContainer.getChildAt(i);
            view.setSelected(false);
            ((TextView) view.findViewById(R.id.txt_product_filter_name)).setTextColor(data.get(i).getColor());
        }
    }

    @Override
    public void onClick(View v) {
        selectItemView(v);
        Tag tag = (Tag) v.getTag();
        lastPosition = tag.position;

        if (onGroupClickListener != null) {
            onGroupClickListener.onFilterSelect(tag.id);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        // Calls select, which fires the listener during restore; if no chips exist yet, select
        // does nothing.
        this.lastPosition = ss.position;
        select(lastPosition);
        Log.d(TAG, "onRestoreInstanceState: ss.position - " + ss.position);

        // The superclass state is restored only after the selection is reapplied.
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.position = lastPosition;
        Log.d(TAG, "onSaveInstanceState: ss.position - " + ss.position);
        return ss;
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    public interface OnGroupClickListener {
        void onFilterSelect(int id);
    }

    private static class Tag {
        int position;
        int id;
        Tag(int position, int id){
            this.position = position;
            this.id = id;
        }
    }

    /**
     * color is an ARGB value used directly, not a resource id; the two-argument constructor leaves
     * it 0.
     */
    public static class Group {

        private int id;
        private String name;
        private int color;

        public Group(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public Group(int id, String name, int color) {
            this.id = id;
            this.name = name;
            this.color = color;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    private static class SavedState extends BaseSavedState {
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
        int position;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * The position is read in the same order writeToParcel writes it.
         */
        private SavedState(Parcel in) {
            super(in);
            this.position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.position);
        }

    }
}
