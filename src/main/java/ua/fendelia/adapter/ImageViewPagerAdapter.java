/*
 * Pages through pictures in a ViewPager, each page an image view loaded from the picture's path
 * with pinch-to-zoom touch handling. The page view itself serves as the page key: isViewFromObject
 * checks it by identity and destroyItem removes it. Because getItemPosition reports every page as
 * gone, each notifyDataSetChanged from setItems or addItem rebuilds the pages.
 */
package ua.fendelia.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.model.Picture;

public class ImageViewPagerAdapter extends PagerAdapter {

    List<Picture> items = new ArrayList<>();

    public ImageViewPagerAdapter() {}

    @Override
    public int getCount() {
        return items.size();
    }

    public void setItems(List<Picture> items) {
        // Keeps the given list itself, so addItem later appends to the caller's list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItem(String path) {
        this.items.add(new Picture(path));
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        Context context = container.getContext();
        // Inflated with no parent and then added to the container here, since instantiateItem must
        // place the page itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.imageView);
        // The path is first set directly as a URI, then Picasso loads the same path into the view.
        imageView.setImageURI(Uri.parse(items.get(position).getPath()));
        Picasso.with(container.getContext()).load(items.get(position).getPath())
                .into(imageView);
        imageView.setOnTouchListener(new ImageMatrixTouchHandler(context));
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        ((ImageView)view.findViewById(R.id.imageView)).setImageResource(0);
        container.removeView(view);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on each data change.
        return POSITION_NONE;
    }
}
