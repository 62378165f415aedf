/*
 * Implements a popup of four menu items that starts hidden and reports which item was tapped as an
 * integer code. show and hide toggle the inner root layout's visibility and keep the isOpen flag
 * in step, which isShow reads back. A tap hides the popup first and then passes the code to an
 * optional listener.
 */
package ua.fendelia.view.bottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ua.fendelia.R;

public class BottomPopupMenu extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "BottomPopupMenu";

    /**
     * These values repeat the numbers of BottomPanel's codes but are a separate set, sent only
     * through OnBottomMenuItemClickListener.
     */
    public static final int CODE_MAIN = 1;
    public static final int CODE_NEWS = 2;
    public static final int CODE_INFO = 3;
    public static final int CODE_SAVED = 4;

    /**
     * Changed only by show and hide, so it mirrors the root layout's visibility as long as nothing
     * else changes that layout.
     */
    private boolean isOpen = false;
    private OnBottomMenuItemClickListener itemClickListener;
    private LinearLayout rootLayout;

    public BottomPopupMenu(Context context) {
        super(context);
        init();
    }

    public BottomPopupMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomPopupMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BottomPopupMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.bottom_panel_menu, this);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout_bottom_panel_menu);
        // INVISIBLE keeps the menu's layout space reserved while hidden.
        rootLayout.setVisibility(View.INVISIBLE);
        View mainView = findViewById(R.id.bottom_menu_item_main);
        View infoView = findViewById(R.id.bottom_menu_item_info);
        View newsView = findViewById(R.id.bottom_menu_item_news);
        View savedView = findViewById(R.id.bottom_menu_item_favorites);
        List<View> items = new ArrayList<View>(Arrays.asList(mainView, infoView, newsView, savedView));
        setClickListener(items);
    }

    public void setItemClickListener(OnBottomMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void setClickListener(List<View> items){
        for (View item : items){
            item.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The news and info codes do not follow the order in which init lists the items; each code
        // is chosen by view id alone.
        final int id = view.getId();
        int code = -1;
        switch (id){
            case R.id.bottom_menu_item_main:
                code = CODE_MAIN;
                break;
            case R.id.bottom_menu_item_info:
                code = CODE_INFO;
                break;
            case R.id.bottom_menu_item_news:
                code = CODE_NEWS;
                break;
            case R.id.bottom_menu_item_favorites:
                code = CODE_SAVED;
                break;
        }
        // Hiding comes before the callback, so a listener that checks isShow already sees false.
        hide();
        Log.d(TAG, "onClick: code - " + code);
        if (itemClickListener != null) {
            itemClickListener.onBottomMenuItemClick(code);
        }
    }

    public boolean isShow(){
        return isOpen;
    }

    /**
     * Only the inner root layout is toggled; this view's own visibility is never changed here.
     */
    public void show(){
        rootLayout.setVisibility(View.VISIBLE);
        isOpen = true;
    }

    public void hide(){
        rootLayout.setVisibility(View.INVISIBLE);
        isOpen = false;
    }


    public interface OnBottomMenuItemClickListener{
        void onBottomMenuItemClick(int code);
    }
}
