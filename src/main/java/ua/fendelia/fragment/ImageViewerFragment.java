/*
 * Shows one or more images in a swipeable, zoomable pager laid over a blurred copy of a shared
 * background bitmap. Callers create it through one of two factory methods. One stores a list of
 * pictures plus a start position in the arguments bundle; the other stores a single image string.
 * onViewCreated reads back whichever key is present, fills a new ImageViewPagerAdapter and
 * attaches it to the pager bound from the layout. The list key is checked first.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bogdwellers.pinchtozoom.view.ImageViewPager;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.ImageViewPagerAdapter;
import ua.fendelia.model.Picture;
import ua.fendelia.utils.BlurUtil;

public class ImageViewerFragment extends BaseFragment {

    @BindView(R.id.img_image_viewer_background)
    ImageView imgBackground;

    @BindView(R.id.viewPager)
    ImageViewPager viewPager;

    /**
     * Argument keys written by the factories and read in onViewCreated. The position key is
     * private because only the list factory writes it.
     */
    public static final String KEY_ARG_IMAGE_LIST = "key-image-list";
    public static final String KEY_ARG_IMAGE_SINGLE = "key-single-image";
    private static final String KEY_ARG_PIC_POSITION = "key-pic-position";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_viewer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The blur runs only when other code has already stored a bitmap in BlurUtil.background.
        // Otherwise the background view keeps whatever the layout gives it.
        if (BlurUtil.background != null) {
            BlurUtil.blur(getContext(), BlurUtil.background, imgBackground);
        }
        if (getArguments().containsKey(KEY_ARG_IMAGE_LIST)) {
            ImageViewPagerAdapter imageViewPagerAdapter = new ImageViewPagerAdapter();
            imageViewPagerAdapter.setItems(getArguments().getParcelableArrayList(KEY_ARG_IMAGE_LIST));
            // Keeps up to three pages on each side of the current one alive, so nearby images stay
            // loaded while swiping.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(imageViewPagerAdapter);
            // getInt returns 0 when the key is missing, which opens the first picture.
            viewPager.setCurrentItem(getArguments().getInt(KEY_ARG_PIC_POSITION));

        } else if (getArguments().containsKey(KEY_ARG_IMAGE_SINGLE)) {
            ImageViewPagerAdapter imageViewPagerAdapter = new ImageViewPagerAdapter();
            // The single-image path adds one item and sets no current position, so the pager shows
            // its only page.
            imageViewPagerAdapter.addItem(getArguments().getString(KEY_ARG_IMAGE_SINGLE));
            viewPager.setAdapter(imageViewPagerAdapter);
        }
    }

    public static ImageViewerFragment newInstance(List<Picture> picList, int position) {
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList takes that type.
        args.putParcelableArrayList(KEY_ARG_IMAGE_LIST, new ArrayList<>(picList));
        args.putInt(KEY_ARG_PIC_POSITION, position);
        ImageViewerFragment fragment = new ImageViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ImageViewerFragment newInstance(String imgUrl) {
        Bundle args = new Bundle();
        args.putString(KEY_ARG_IMAGE_SINGLE, imgUrl);
        ImageViewerFragment fragment = new ImageViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
