/*
 * Implements a five-button bottom navigation bar that maps each button to an integer code, tints
 * the chosen icon and reports the code to one optional listener. Clicks flow through onClick,
 * which records the code, recolours the icons through selectColorById and then calls the listener;
 * selectByCode recolours without notifying anyone. Icon colours come from getColorSelectedItem,
 * and the menu button keeps its own open/closed flag that decides whether its icon stays
 * highlighted.
 */
package ua.fendelia.view.bottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ua.fendelia.R;

/**
 * The view that combines common bottom navigation functions.
 * Contains buttons:
 * products, cultures, distributors, contacts, menu.
 *
 * call methods: selectByCode, selectColorById for highlights view
 *
 * CODE_PRODUCTS, CODE_CULTURES, CODE_DISTRIBUTORS,
 * CODE_CONTACTS, CODE_MENU
 * CODE_NONE (no selection)
 *
 */
public class BottomPanel extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "BottomPanel";
    /**
     * Codes given to the listener and stored in lastSelectedCode; onClick yields 1 to 5 only, and
     * selectByCode recolours only for 1 to 4.
     */
    public static final int CODE_PRODUCTS = 1;
    public static final int CODE_CULTURES = 2;
    public static final int CODE_DISTRIBUTORS = 3;
    public static final int CODE_CONTACTS = 4;
    public static final int CODE_MENU = 5;
    public static final int CODE_NONE = 6;

    /**
     * Holds the five buttons in inflation order; selectColorById walks this list to reset every
     * icon but the chosen one.
     */
    private List<View> bottomLayouts;
    /**
     * Flips on each menu-button click and is read only by selectColorById to choose the menu icon
     * colour.
     */
    private boolean isOpenMenu = false;
    private OnBottomPanelItemSelectListener onBottomPanelItemSelectListener;
    private BottomPopupMenu bottomPopupMenu;

    /**
     * Stays -1 until the first click or selectByCode call.
     */
    private int lastSelectedCode = -1;


    public BottomPanel(Context context) {
        super(context);
        init();
    }

    public BottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflation must come first, because the findViewById calls below only find the buttons
        // once the layout is attached to this view.
        inflate(getContext(), R.layout.bottom_panel, this);
        View products = findViewById(R.id.bottom_panel_btn_products);
        View cultures = findViewById(R.id.bottom_panel_btn_cultures);
        View distributors = findViewById(R.id.bottom_panel_btn_distributors);
        View contacts = findViewById(R.id.bottom_panel_btn_contacts);
        View menu = findViewById(R.id.bottom_panel_btn_menu);
        bottomLayouts = new ArrayList<View>(Arrays.asList(products, cultures, distributors, contacts, menu));
        setClickListener(bottomLayouts);
    }

    private void setClickListener(List<View> items){
        for (View item : items){
            item.setOnClickListener(this);
        }
    }

    public void setBottomPopupMenu(BottomPopupMenu bottomPopupMenu) {
        this.bottomPopupMenu = bottomPopupMenu;
    }

    /**
     * The menu id recolours only the menu icon, so the page highlight survives opening the menu;
     * any other id recolours all five, e.g. cultures turns green and the rest, menu included, turn
     * grayD. Each button must be an ImageView or the cast throws.
     */
    public void selectColorById(@IdRes int id){
        int color = getColorSelectedItem(id);
        int defColor = getResources().getColor(R.color.grayD);

        //When menu is open, color filter View not reset
        if(id == R.id.bottom_panel_btn_menu){
            ImageView iv = (ImageView)findViewById(R.id.bottom_panel_btn_menu);
            if(!isOpenMenu) {
                iv.setColorFilter(defColor);
            }else{
                iv.setColorFilter(color);
            }
            return;
        }

        for (View item : bottomLayouts){
            if(item.getId() != id) {
                ((ImageView) item).setColorFilter(defColor);
            }else{
                ((ImageView) item).setColorFilter(color);
            }
        }
    }

    public void selectByCode(int code){
        // Stores the code before recolouring, so CODE_MENU, CODE_NONE or an unknown code still
        // changes getLastSelectedCode while leaving all icon colours as they were; the listener is
        // not called here.
        Log.d(TAG, "selectByCode: code - " + code);
        lastSelectedCode = code;
        if(code == CODE_PRODUCTS)
            selectColorById(R.id.bottom_panel_btn_products);
        else if(code == CODE_CULTURES)
            selectColorById(R.id.bottom_panel_btn_cultures);
        else if(code == CODE_DISTRIBUTORS)
            selectColorById(R.id.bottom_panel_btn_distributors);
        else if(code == CODE_CONTACTS)
            selectColorById(R.id.bottom_panel_btn_contacts);
    }
    /**
     * Products maps to blue, cultures to green, and the other three buttons to grayDark; an id
     * outside these cases returns -1.
     */
    private int getColorSelectedItem(@IdRes int id){
        int color = -1;
        switch (id){
            case R.id.bottom_panel_btn_products:
                color = getResources().getColor(R.color.blue);
                break;
            case R.id.bottom_panel_btn_cultures:
                color = getResources().getColor(R.color.green);
                break;
            case R.id.bottom_panel_btn_distributors:
                color = getResources().getColor(R.color.grayDark);
                break;
            case R.id.bottom_panel_btn_contacts:
                color = getResources().getColor(R.color.grayDark);
                break;
            case R.id.bottom_panel_btn_menu:
                color = getResources().getColor(R.color.grayDark);
                break;
        }
        return color;
    }

    @Override
    public void onClick(View view) {
        // The menu flag is flipped inside the switch before selectColorById runs, so a first menu
        // click sets it true and paints the icon grayDark.
        final int id = view.getId();
        int code = -1;
        switch (id){
            case R.id.bottom_panel_btn_products:
                code = CODE_PRODUCTS;
                break;
            case R.id.bottom_panel_btn_cultures:
                code = CODE_CULTURES;
                break;
            case R.id.bottom_panel_btn_distributors:
                code = CODE_DISTRIBUTORS;
                break;
            case R.id.bottom_panel_btn_contacts:
                code = CODE_CONTACTS;
                break;
            case R.id.bottom_panel_btn_menu:
                code = CODE_MENU;
                isOpenMenu = !isOpenMenu;
                break;
        }
        // Set before the listener runs, so a listener calling getLastSelectedCode sees this
        // click's code.
        lastSelectedCode = code;
        selectColorById(id);
        // The listener is optional; without one, a click only updates the code and the colours.
        if(onBottomPanelItemSelectListener != null)
            onBottomPanelItemSelectListener.onBottomItemSelect(code);
    }

    public void setOnBottomPanelItemSelectListener(OnBottomPanelItemSelectListener listener){
        onBottomPanelItemSelectListener = listener;
    }

    public int getLastSelectedCode() {
        return lastSelectedCode;
    }

    //region Interface
    public interface OnBottomPanelItemSelectListener{
        /**
         * Called after the icons are recoloured, with the code of the clicked button.
         */
        void onBottomItemSelect(int code);
    }
    //endregion
}
