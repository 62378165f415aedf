/*
 * A table of product properties built row by row. addItem inflates a name label, tints its
 * background with the given colour resource, and attaches the caller's click listener. When the
 * level has a non-zero sensitivity, it adds a three-star rating bar whose tap shows a tooltip with
 * the level name. Each row is appended to the TableLayout found in init, so init must run first,
 * which every constructor does.
 */
package ua.fendelia.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import it.sephiroth.android.library.tooltip.Tooltip;

import ua.fendelia.R;
import ua.fendelia.model.SensitivityLevel;
import ua.fendelia.utils.ViewUtils;

public class ProductPropertyView extends RelativeLayout {

    private static final String TAG = "ProductPropertyView";

    private TableLayout table;
    /**
     * A single params instance is shared by every row this view adds.
     */
    private TableLayout.LayoutParams tableParams;
    private TableRow.LayoutParams rowParams;

    public ProductPropertyView(Context context) {
        super(context);
        init();
    }

    public ProductPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.product_property_view, this);
        table = (TableLayout) findViewById(R.id.product_property_root);
        tableParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
        rowParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
    }

    public void addItem(
            SensitivityLevel level, String property, @ColorRes int backgroundColor,
            View.OnClickListener onClickListener) {

        //product Property name
        RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_product_name, null);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        // 15 passed through ViewUtils.convertDpToPixels becomes the space below each label.
        layoutParams.bottomMargin = ViewUtils.convertDpToPixels(getContext(), 15);
        linearLayout.setLayoutParams(layoutParams);
        TextView textView = linearLayout.findViewById(R.id.txt_product_name);
        textView.setText(property);
        // Fixed label width (175 via convertDpToPixels) keeps name cells aligned, so the bars in
        // the second column line up.
        textView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewUtils.convertDpToPixels(getContext(), 175), RelativeLayout.LayoutParams.MATCH_PARENT));
        // SRC_IN keeps the background's shape and alpha but replaces its colour with the resolved
        // resource colour.
        textView.getBackground().setColorFilter(
                ContextCompat.getColor(getContext(), backgroundColor),
                PorterDuff.Mode.SRC_IN);
        textView.setOnClickListener(onClickListener);

        TableRow tableRow = new TableRow(getContext());
        tableRow.setLayoutParams(tableParams);
        tableRow.addView(linearLayout);

        // A null level or sensitivity 0 leaves the row with the name label only.
        if (level != null && level.getSensitivity() != 0) {
            //sensitivity bar
            TableRow.LayoutParams ratingBarParams = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

            ratingBarParams.leftMargin = ViewUtils.convertDpToPixels(getContext(), 57);
            ratingBarParams.topMargin = ViewUtils.convertDpToPixels(getContext(), 8);

            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.sensitivity_bar, null);
            relativeLayout.setLayoutParams(ratingBarParams);
            RatingBar ratingBar = (RatingBar) relativeLayout.findViewById(R.id.sensitivity_bar);
            // The lambda captures level, so each bar's tooltip shows its own row's name. It is
            // anchored above the tapped view, has maxWidth 550, and closes on an outside touch
            // under the 2000 passed to ClosePolicy.
            relativeLayout.setOnClickListener((anchorView) -> {
                Tooltip.make(getContext(),
                        new Tooltip.Builder()
                                .anchor(anchorView, Tooltip.Gravity.TOP)
                                .text(level.getName())
                                .withArrow(true)
                                .withOverlay(false)
                                .withStyleId(R.style.ToolTipLayoutCustomStyle)
                                .closePolicy(new Tooltip.ClosePolicy()
                                        .outsidePolicy(true, true), 2000)
                                .maxWidth(550)
                                .build()
                ).show();
            });

            // Sensitivity is shown as filled stars out of three; for example, 2 shows two of three
            // in whole steps.
            ratingBar.setNumStars(3);
            ratingBar.setStepSize(1);
            ratingBar.setRating(level.getSensitivity());
            tableRow.addView(relativeLayout);
        }
        table.addView(tableRow);
    }
}
