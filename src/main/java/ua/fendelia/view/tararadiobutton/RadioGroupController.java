/*
 * Makes a list of RadioGroupItem views act as a single-choice group. register gives each item a
 * click callback that disables all items, enables the clicked one, then notifies the optional
 * listener. setSelected switches the same way but never notifies.
 */
package ua.fendelia.view.tararadiobutton;

import java.util.List;

public class RadioGroupController {


    private List<RadioGroupItem> radioGroupItemList;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClicked();
    }

    public RadioGroupController(List<RadioGroupItem> radioGroupItemList, OnClickListener onClickListener) {
        this.radioGroupItemList = radioGroupItemList;
        this.onClickListener = onClickListener;
    }

    public void register() {
        if (radioGroupItemList == null || radioGroupItemList.size() == 0) {
            return;
        }
        for (RadioGroupItem radioGroupItem : radioGroupItemList) {
            // Enabling an item that is already flagged enabled refreshes its look to match the
            // flag.
            if (radioGroupItem.isEnabled()) {
                radioGroupItem.enable();
            }
            radioGroupItem.onItemClicked(() -> {
                disableAll();
                radioGroupItem.enable();
                if (onClickListener == null) {
                    return ;
                }
                onClickListener.onClicked();
            });
        }
    }

    /**
     * Throws if position is out of range, or after unregister because the list is then null.
     */
    public void setSelected(int position) {
        disableAll();
        radioGroupItemList.get(position).enable();
    }

    private void disableAll() {
        if (radioGroupItemList == null) {
            return;
        }
        for (RadioGroupItem radioGroupItem : radioGroupItemList) {
            radioGroupItem.disable();
        }
    }

    /**
     * Callbacks already attached stay on the items: a later click still enables the clicked item
     * and notifies, but no longer disables the others.
     */
    public void unregister() {
        radioGroupItemList = null;
    }
}
