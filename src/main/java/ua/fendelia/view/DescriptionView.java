/*
 * Builds a vertical description screen by inflating small layouts, filling in their text and
 * appending them to a LinearLayout. The constructor stores the default container and the Context.
 * Methods without a container argument append to that default container, while the overloads that
 * take a LinearLayout append to the one given, such as the section returned by
 * addRecommendationRoot. Expandable entries link an ExpandableViewHeader to its ExpandableLayout
 * by id and render their body text as HTML.
 */
package ua.fendelia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import ua.fendelia.R;

public class DescriptionView {

    private Context context;
    private LinearLayout root;

    public DescriptionView(LinearLayout root, final Context context) {
        this.root = root;
        this.context = context;
    }

    public void addHeader(final String label) {
        // With a null parent, the layout's own XML width and height are dropped, so addView gives
        // the view the container's default LinearLayout params.
        final ViewGroup recommendationHeaderView = (ViewGroup) LayoutInflater
                .from(context)
                .inflate(R.layout.header_recommendations_for_use, null);

        final TextView txtHeader = recommendationHeaderView.findViewById(R.id.txt_header);
        txtHeader.setText(label);
        root.addView(recommendationHeaderView);
    }

    /**
     * The root parameter shadows the field, so the header goes into the given container and not
     * into the one passed to the constructor.
     */
    public void addHeader(final LinearLayout root, final String label) {
        final ViewGroup recommendationHeaderView = (ViewGroup) LayoutInflater
                .from(context)
                .inflate(R.layout.header_recommendations_for_use, null);

        final TextView txtHeader = recommendationHeaderView.findViewById(R.id.txt_header);
        txtHeader.setText(label);
        root.addView(recommendationHeaderView);
    }

    /**
     * As with the addHeader overload, the root parameter shadows the field, so the title lands in
     * the given container.
     */
    public void addTitle(final LinearLayout root, final String label) {
        final View itemRecommendationView = LayoutInflater.from(context)
                .inflate(R.layout.item_latin_name, null);
        final TextView txtLatinName = itemRecommendationView.findViewById(R.id.txt_item_latin_name);
        txtLatinName.setText(label);
        root.addView(itemRecommendationView);
    }

    /**
     * The inflated view is cast to LinearLayout, so the top-level element of
     * item_recommendations_root must be a LinearLayout or this throws ClassCastException. The
     * returned section is already attached to the default container and is meant to be filled
     * through addRecommendationItem.
     */
    public LinearLayout addRecommendationRoot(final String culture) {
        final View itemRecommendationView = LayoutInflater.from(context)
                .inflate(R.layout.item_recommendations_root, null);
        TextView txtRecommendationsCulture = itemRecommendationView.findViewById(R.id.txt_recommendations_culture);
        txtRecommendationsCulture.setText(culture);
        this.root.addView(itemRecommendationView);
        return (LinearLayout) itemRecommendationView;
    }

    public void addRecommendationItem(final LinearLayout root, final String type, final String description) {
        // A null or empty description adds nothing, even when type has text, so a section can end
        // up with no items.
        if (description == null || description.isEmpty()){
            return ;
        }
        final View itemRecommendationView = LayoutInflater.from(context)
                .inflate(R.layout.item_recommendations_item, null);
        TextView txtRecommendationsName = itemRecommendationView.findViewById(R.id.txt_recommendations_name);
        txtRecommendationsName.setText(type);
        TextView txtRecommendationsDescription = itemRecommendationView.findViewById(R.id.txt_recommendations_description);
        txtRecommendationsDescription.setText(description);
        root.addView(itemRecommendationView);
    }

    public void addRecommendationNote(final String note) {
        // Callers must pass a non-null note, because isEmpty is called on it directly; only an
        // empty string is skipped.
        if (note.isEmpty()){
            return;
        }
        final View itemRecommendationView = LayoutInflater.from(context)
                .inflate(R.layout.item_recommendations_note, null);
        TextView txtRecommendationsNote = itemRecommendationView.findViewById(R.id.txt_recommendations_note);
        txtRecommendationsNote.setText(note);
        this.root.addView(itemRecommendationView);
    }

    /**
     * color is a color resource id, not an ARGB value; setColorText resolves it. The header only
     * stores the expandable layout's id and looks it up on click, so that layout must sit under
     * the header's parent in item_product_option.
     */
    public void addExpandableLayout(final String title, final String text, @ColorRes final int color) {
        final View optionItemView = LayoutInflater
                .from(context)
                .inflate(R.layout.item_product_option, null);
        final ExpandableViewHeader headerView = optionItemView.findViewById(R.id.item_product_detail_header);
        headerView.setText(title);
        headerView.setColorText(color);
        headerView.setExpandableViewId(R.id.item_product_detail_expandable_layout);
        final HtmlTextView htmlTextView = optionItemView.findViewById(R.id.txt_product_option);
        // HtmlTextView parses the text as HTML, so markup is rendered rather than shown literally.
        htmlTextView.setHtml(text);
        this.root.addView(optionItemView);
    }

    /**
     * Same as the other addExpandableLayout, but appends to the given container instead of the
     * default one.
     */
    public void addExpandableLayout(final LinearLayout root, final String title, final String text, @ColorRes final int color) {
        final View optionItemView = LayoutInflater
                .from(context)
                .inflate(R.layout.item_product_option, null);
        final ExpandableViewHeader headerView = optionItemView.findViewById(R.id.item_product_detail_header);
        headerView.setText(title);
        headerView.setColorText(color);
        headerView.setExpandableViewId(R.id.item_product_detail_expandable_layout);
        final HtmlTextView htmlTextView = optionItemView.findViewById(R.id.txt_product_option);
        htmlTextView.setHtml(text);
        root.addView(optionItemView);
    }

    /**
     * The parameter named root is the ProductPropertyView being appended, not a container.
     */
    public void addProductProperties(final ProductPropertyView root) {
        this.root.addView(root);
    }
}
