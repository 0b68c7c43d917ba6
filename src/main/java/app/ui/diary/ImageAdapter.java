package app.ui.diary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.databinding.ItemImageBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import model.ImageObj;

/**
 * An entry's images. With the click callbacks: a row of thumbnails (write and read screens) whose
 * remove button shows unless readOnly. With the list alone: full-screen pages for ViewImageFrag's
 * pager. The list is used as it is, not copied.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    public static final class Constants {
        /** A listener kind other than 0 (item) and 1 (action); it acts as an item click. */
        public static final int MARKER = 2;
    }

    public final List<ImageObj> images;
    public final Function1<Integer, Unit> onItemClick;
    public final Function1<Integer, Unit> onActionClick;
    public boolean readOnly;
    private final boolean pages;

    public ImageAdapter(List<ImageObj> images, Function1<Integer, Unit> onItemClick, Function1<Integer, Unit> onActionClick) {
        this(images, onItemClick, onActionClick, false);
    }

    public ImageAdapter(List<ImageObj> images) {
        this(images, null, null, true);
    }

    private ImageAdapter(List<ImageObj> images, Function1<Integer, Unit> onItemClick, Function1<Integer, Unit> onActionClick, boolean pages) {
        this.images = images;
        this.onItemClick = onItemClick;
        this.onActionClick = onActionClick;
        this.pages = pages;
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View btnRemove;

        ImageHolder(View itemView, ImageView image, View btnRemove) {
            super(itemView);
            this.image = image;
            this.btnRemove = btnRemove;
        }
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (pages) {
            ImageView page = (ImageView) inflater.inflate(R.layout.item_view_image, parent, false);
            return new ImageHolder(page, page, null);
        }
        ItemImageBinding binding = ItemImageBinding.inflate(inflater, parent, false);
        return new ImageHolder(binding.getRoot(), binding.imgThumb, binding.btnRemove);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        ImageObj image = images.get(position);
        // A stored or picked image is loaded by its path, a drawing not yet saved by its bitmap.
        Object model;
        if (image.path != null && !StringsKt.isBlank(image.path)) {
            model = image.path;
        } else if (image.bitmap != null) {
            model = image.bitmap;
        } else {
            model = image.uri;
        }
        Glide.with(holder.image.getContext()).load(model)
                .placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.image);
        if (pages) {
            return;
        }
        holder.btnRemove.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        holder.btnRemove.setOnClickListener(new ActionClickListener(this, position, 1));
        holder.itemView.setOnClickListener(new ActionClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
