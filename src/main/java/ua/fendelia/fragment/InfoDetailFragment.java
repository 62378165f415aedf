/*
 * Displays a titled vertical stack of drawable image slices whose resource ids arrive through the
 * arguments. newInstance stores the title string resource and the id array. onViewCreated inflates
 * five slice views into the bound root layout, then loads the ids into them in order with Picasso.
 * onResume pushes the title to the host activity's toolbar, so the host must implement
 * OnChangeToolbar or that cast throws.
 */
package ua.fendelia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ua.fendelia.R;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class InfoDetailFragment extends BaseFragment {

    public static final String KEY_ARG_IMAGE_RES = "key-image-res";
    private static final String KEY_ARG_TITLE_RES = "key-title-res";
    private static final String TAG = "InfoDetailFragment";

    @BindView(R.id.root_info_detail)
    LinearLayout llRoot;

    /**
     * Fixed pool of slice views filled in onViewCreated. A slice past the last supplied id gets no
     * image; for example, three ids leave slices 3 and 4 empty.
     */
    ImageView[] slices = new ImageView[5];

    public static InfoDetailFragment newInstance(@StringRes int titleRes, int[] resImgArray) {
        Bundle args = new Bundle();
        args.putIntArray(KEY_ARG_IMAGE_RES, resImgArray);
        args.putInt(KEY_ARG_TITLE_RES, titleRes);
        InfoDetailFragment fragment = new InfoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int[] resImgArray = getArguments().getIntArray(KEY_ARG_IMAGE_RES);
        for (int i = 0; i < 5; i++) {
            // Inflating with a null parent returns the item layout's root view, which is cast to
            // ImageView. That layout's root must therefore be an ImageView.
            View itemScroll = LayoutInflater.from(getContext()).inflate(R.layout.item_scroll_image_slice, null);
            slices[i] = (ImageView) itemScroll;
            llRoot.addView(slices[i]);
        }

        int count = 0;
        // count pairs each id with the slice at the same index: three ids fill slices 0, 1 and 2,
        // in array order.
        for (int resId : resImgArray) {
            Picasso.with(getContext()).load(resId).into(slices[count]);
            count++;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((OnChangeToolbar) getActivity()).change(getString(getArguments().getInt(KEY_ARG_TITLE_RES)));
    }
}
