/*
 * Contract that lets RadioGroupController toggle a view's state and observe its clicks.
 */
package ua.fendelia.view.tararadiobutton;

public interface RadioGroupItem {

    void enable();

    void disable();

    boolean isEnabled();

    void onItemClicked(OnItemClickecd itemClickecd);

    public interface OnItemClickecd {
        void onClick();
    }
}
