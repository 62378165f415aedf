package ua.fendelia.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.utils.ImageApiBuilder;

/**
 * Rows of news or articles: picture, title and date. The adapter keeps its own copy of the items,
 * so the lists passed in may be changed afterwards.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

    private final Context context;
    /**
     * Both update and add copy entries into this list, so the adapter never keeps a caller's list.
     */
    private final List<Item> items = new ArrayList<>();
    /**
     * Defaults to NEWS, so titles are blue until setTypeOfContent is called.
     */
    private TypeOfContent typeOfContent = TypeOfContent.NEWS;

    public ContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Picks the title colour: blue for news, green for articles, as on the detail screens.
     */
    public void setTypeOfContent(TypeOfContent typeOfContent) {
        // Already bound rows are not refreshed, so call this before update or shown rows keep the
        // old colour.
        this.typeOfContent = typeOfContent;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getItemCount()-1.
     */
    public Item getItem(int position) {
        return items.get(position);
    }

    public void update(List<Item> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends one loaded page after the rows already shown.
     */
    public void add(List<Item> items) {
        // start is read before addAll. With 10 rows shown and a page of 5, rows 10..14 are
        // announced as inserted.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is passed so
        // the layout's params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = items.get(position);
        holder.title.setText(item.name);
        // ContextCompat turns the colour resource id into a colour int. setTextColor would take a
        // bare R.color id as the colour value.
        holder.title.setTextColor(ContextCompat.getColor(context,
                typeOfContent == TypeOfContent.NEWS ? R.color.blue : R.color.green));
        holder.date.setText(item.date);
        // A recycled row must not keep the picture of the item it showed before.
        if (item.img != null && !item.img.isEmpty()) {
            Picasso.with(context).load(ImageApiBuilder.buildNewsListImage(item.img)).into(holder.image);
        } else {
            // Without cancelRequest, a load still running for the previous item could fill the row
            // after it is cleared.
            Picasso.with(context).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the three views once per inflated row, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView date;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_content);
            title = view.findViewById(R.id.txt_content_title);
            date = view.findViewById(R.id.txt_content_date);
        }
    }

    public enum TypeOfContent {
        NEWS,
        ARTICLE
    }

    /**
     * One news entry, article or field message. Built from the id alone (push, field message list)
     * it carries only what its detail screen needs to load the rest; imagePath is the picture a
     * field message shows when it has none of its own.
     */
    public static class Item implements Parcelable {
        private int id;
        private String name;
        private String text;
        private String date;
        private String img;
        private String imagePath;

        /**
         * Only id is set; name, text, date, img and imagePath stay null.
         */
        public Item(int id) {
            this.id = id;
        }

        public Item(int id, String name, String text, String date, String img) {
            this.id = id;
            this.name = name;
            this.text = text;
            this.date = date;
            this.img = img;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Reordering only one side
         * shifts every later field.
         */
        protected Item(Parcel in) {
            id = in.readInt();
            name = in.readString();
            text = in.readString();
            date = in.readString();
            img = in.readString();
            imagePath = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, so no content flags are reported.
            return 0;
        }

        /**
         * The order here must match Item(Parcel). imagePath is written too, although only
         * setImagePath fills it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(text);
            dest.writeString(date);
            dest.writeString(img);
            dest.writeString(imagePath);
        }
    }
}
