/*
 * Row holder for a pager page showing contacts or distributors. bind fills no views itself; it
 * asks the NavigationManager to open the contacts screen for the CONTACTS page and the
 * distributors list otherwise.
 */
package ua.fendelia.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.fendelia.R;
import ua.fendelia.adapter.ContactsAndDistributorsViewPagerAdapter;
import ua.fendelia.manager.NavigationManager;

public class FragmentsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    @IdRes
    private final int containerId;

    public FragmentsViewHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(view);
        containerId = R.id.fragmentContainer;
    }

    public void bind(ContactsAndDistributorsViewPagerAdapter.Page page, NavigationManager navigationManager) {
        // Any page other than CONTACTS, including null, goes to the distributors list.
        if(page == ContactsAndDistributorsViewPagerAdapter.Page.CONTACTS){
            navigationManager.goToContacts();
        }else {
            navigationManager.goToListOfDistributors();
        }
    }
}
