/*
 * Binds each DiaryEntry to an item_content row: title, text, a created or updated stamp, image
 * previews and a "+N" count of further images. Two blocks take turns: rlContent when the entry has
 * text, rlDiaryImage when its text is empty. Two sets of preview and count views receive the same
 * image and the same count. Images are loaded with Glide from the first image's path, or from its
 * bitmap when the path is blank. Edit, delete and row taps go through
 * ViewClickUtils.setDebouncedClick to the three position callbacks given at construction.
 */
package app.ui.diary;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.ViewClickUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.minenex.cattidiary.R;
import com.minenex.common.text.TextViewArt;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;

import diff.ContentDiffCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import model.DiaryEntry;

/**
 * Shows the entries of one day. Each callback receives the row's position at the click.
 */
public final class DiaryContentAdapter extends ListAdapter<DiaryEntry, RecyclerView.ViewHolder> {
    /**
     * Receives the holder's binding position at the click, which is RecyclerView.NO_POSITION (-1)
     * when the holder is no longer bound to this adapter.
     */
    public final Function1<Integer, Unit> onItemClick;
    public final Function1<Integer, Unit> onEditClick;
    public final Function1<Integer, Unit> onDeleteClick;

    public DiaryContentAdapter(
            Function1<? super Integer, Unit> onItemClick,
            Function1<? super Integer, Unit> onEditClick,
            Function1<? super Integer, Unit> onDeleteClick
    ) {
        // ContentDiffCallback decides which entries a newly submitted list binds again.
        super(new ContentDiffCallback());
        // The unchecked casts only narrow the wildcard types; each callback is invoked with an
        // Integer position.
        this.onItemClick = (Function1<Integer, Unit>)onItemClick;
        this.onEditClick = (Function1<Integer, Unit>)onEditClick;
        this.onDeleteClick = (Function1<Integer, Unit>)onDeleteClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.item_content, parent, false);
        return new ContentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder viewHolder = (ContentViewHolder)holder;
        // position indexes the list last committed by submitList.
        Object item = getCurrentList().get(position);
        DiaryEntry contentEntry = (DiaryEntry)item;

        // Each view is looked up in turn; the first missing one is reported by its resource name.
        View itemView = viewHolder.itemView;
        // Worked case: if every view up to tvMoreDiaryImage is found but tvMoreImage is missing,
        // missingId stays R.id.tvMoreImage and the thrown message names it.
        int missingId = R.id.btnDeleteDiary;
        ImageView btnDeleteDiary = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnDeleteDiary);
        if (btnDeleteDiary != null) {
            missingId = R.id.btnEditDiary;
            ImageView btnEditDiary = (ImageView) ViewBindings.findChildViewById(itemView, R.id.btnEditDiary);
            if (btnEditDiary != null) {
                missingId = R.id.imgDiaryImagePreview;
                // This cast, like the RoundedImageView and TextView subclass casts below, throws
                // ClassCastException if the layout puts a view of another class under the id, even
                // where the result is stored in a wider type.
                ImageView imgDiaryImagePreview = (RoundedImageView) ViewBindings.findChildViewById(itemView,
                        R.id.imgDiaryImagePreview);
                if (imgDiaryImagePreview != null) {
                    missingId = R.id.imgMoreDiaryImage;
                    RoundedImageView imgMoreDiaryImage = (RoundedImageView) ViewBindings.findChildViewById(itemView,
                            R.id.imgMoreDiaryImage);
                    if (imgMoreDiaryImage != null) {
                        missingId = R.id.imgMoreImage;
                        RoundedImageView imgMoreImage = (RoundedImageView) ViewBindings.findChildViewById(itemView,
                                R.id.imgMoreImage);
                        if (imgMoreImage != null) {
                            missingId = R.id.imgPreview;
                            ImageView imgPreview = (RoundedImageView) ViewBindings.findChildViewById(itemView, R.id.imgPreview);
                            if (imgPreview != null) {
                                missingId = R.id.rlContent;
                                RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(itemView,
                                        R.id.rlContent);
                                if (rlContent != null) {
                                    missingId = R.id.rlDiaryImage;
                                    RelativeLayout rlDiaryImage = (RelativeLayout) ViewBindings.findChildViewById(itemView,
                                            R.id.rlDiaryImage);
                                    if (rlDiaryImage != null) {
                                        missingId = R.id.tvContent;
                                        TextView tvContent = (TextViewRegular) ViewBindings.findChildViewById(itemView,
                                                R.id.tvContent);
                                        if (tvContent != null) {
                                            missingId = R.id.tvCreateAt;
                                            TextView tvCreateAt = (TextViewRegular) ViewBindings.findChildViewById(itemView,
                                                    R.id.tvCreateAt);
                                            if (tvCreateAt != null) {
                                                missingId = R.id.tvMoreDiaryImage;
                                                TextViewMedium tvMoreDiaryImage = (TextViewMedium) ViewBindings
                                                        .findChildViewById(itemView, R.id.tvMoreDiaryImage);
                                                if (tvMoreDiaryImage != null) {
                                                    missingId = R.id.tvMoreImage;
                                                    TextViewMedium tvMoreImage = (TextViewMedium) ViewBindings
                                                            .findChildViewById(itemView, R.id.tvMoreImage);
                                                    if (tvMoreImage != null) {
                                                        missingId = R.id.tvTitle;
                                                        TextView tvTitle = (TextViewArt) ViewBindings.findChildViewById(itemView,
                                                                R.id.tvTitle);
                                                        if (tvTitle != null) {
                                                            // The cast throws ClassCastException if the
                                                            // item_content root is not a LinearLayout.
                                                            LinearLayout root = (LinearLayout) itemView;

                                                            // content must be non-null, since its length is read
                                                            // just below.
                                                            tvTitle.setText(contentEntry.title);
                                                            tvContent.setText(contentEntry.content);

                                                            // Example: content "" shows rlDiaryImage and hides
                                                            // rlContent, while content "Hi" does the reverse;
                                                            // each branch sets both views so a recycled row does
                                                            // not keep the previous entry's choice.
                                                            if (contentEntry.content.length() == 0) {
                                                                rlDiaryImage.setVisibility(View.VISIBLE);
                                                                rlContent.setVisibility(View.GONE);
                                                            } else {
                                                                rlContent.setVisibility(View.VISIBLE);
                                                                rlDiaryImage.setVisibility(View.GONE);
                                                            }

                                                            // A null or empty updateAt selects the create_at
                                                            // label with createAt appended; any other value
                                                            // selects update_at with updateAt. No separator is
                                                            // inserted, so any space after the label has to come
                                                            // from the string resource.
                                                            String time = contentEntry.updateAt;
                                                            if (time == null || time.length() == 0) {
                                                                tvCreateAt.setText(
                                                                        new StringBuilder()
                                                                                .append(viewHolder.itemView.getContext().getString(R.string.create_at))
                                                                                .append(contentEntry.createAt)
                                                                                .toString());
                                                            } else {
                                                                tvCreateAt.setText(
                                                                        new StringBuilder()
                                                                                .append(viewHolder.itemView.getContext().getString(R.string.update_at))
                                                                                .append(contentEntry.updateAt)
                                                                                .toString());
                                                            }

                                                            // images must be non-null; with at least one image
                                                            // both previews are made visible before the source
                                                            // is checked.
                                                            if (contentEntry.images.size() > 0) {
                                                                // A recycled row may come from an entry that hid them.
                                                                imgPreview.setVisibility(View.VISIBLE);
                                                                imgDiaryImagePreview.setVisibility(View.VISIBLE);
                                                                // Example: 3 images give "+2" on both counters,
                                                                // since the count leaves out the image already
                                                                // previewed; 2 images give "+1".
                                                                if (contentEntry.images.size() > 1) {
                                                                    tvMoreImage.setVisibility(View.VISIBLE);
                                                                    imgMoreImage.setVisibility(View.VISIBLE);
                                                                    tvMoreImage.setText("+" + (contentEntry.images.size() - 1));
                                                                    tvMoreDiaryImage.setVisibility(View.VISIBLE);
                                                                    imgMoreDiaryImage.setVisibility(View.VISIBLE);
                                                                    tvMoreDiaryImage.setText(
                                                                            "+" + (contentEntry.images.size() - 1)
                                                                    );
                                                                } else {
                                                                    // Exactly one image: both counters and both overlay
                                                                    // images are hidden.
                                                                    tvMoreImage.setVisibility(View.GONE);
                                                                    imgMoreImage.setVisibility(View.GONE);
                                                                    imgMoreDiaryImage.setVisibility(View.GONE);
                                                                    tvMoreDiaryImage.setVisibility(View.GONE);
                                                                }

                                                                // Only the first image is previewed. A path that is
                                                                // null or only whitespace, as StringsKt.isBlank
                                                                // judges it, falls back to the bitmap.
                                                                String str2 = contentEntry.images.get(0).path;
                                                                if (str2 == null || StringsKt.isBlank(str2)) {
                                                                    if (contentEntry.images.get(0).bitmap != null) {
                                                                        Bitmap mBitmap = contentEntry.images.get(0).bitmap;
                                                                        // placeholder shows no_image while the load runs and
                                                                        // error shows the black color if it fails; the same
                                                                        // bitmap goes into both previews, each through its
                                                                        // own view's context.
                                                                        Glide.with(imgPreview.getContext()).load(mBitmap)
                                                                                .placeholder(R.drawable.no_image).error(R.color.black).into(imgPreview);
                                                                        Bitmap bitmap = contentEntry.images.get(0).bitmap;
                                                                        Glide.with(imgDiaryImagePreview.getContext()).load(bitmap)
                                                                                .placeholder(R.drawable.no_image).error(R.color.black).into(imgDiaryImagePreview);
                                                                    } else {
                                                                        // With neither a usable path nor a bitmap, only the
                                                                        // two previews are hidden; the counters keep the
                                                                        // visibility chosen from the image count above.
                                                                        imgPreview.setVisibility(View.GONE);
                                                                        imgDiaryImagePreview.setVisibility(View.GONE);
                                                                    }
                                                                } else {
                                                                    // A non-blank path is used even when the first image
                                                                    // also holds a bitmap.
                                                                    String stringPath = contentEntry.images.get(0).path;
                                                                    Glide.with(imgPreview.getContext()).load(stringPath)
                                                                            .placeholder(R.drawable.no_image).error(R.color.black).into(imgPreview);
                                                                    String stringPath2 = contentEntry.images.get(0).path;
                                                                    Glide.with(imgDiaryImagePreview.getContext()).load(stringPath2)
                                                                            .placeholder(R.drawable.no_image).error(R.color.black).into(imgDiaryImagePreview);
                                                                }
                                                            } else {
                                                                // No images: imgPreview, tvMoreImage, imgMoreImage
                                                                // and the whole rlDiaryImage block are hidden, so an
                                                                // entry with empty content and no images shows
                                                                // neither rlContent nor rlDiaryImage;
                                                                // imgDiaryImagePreview, imgMoreDiaryImage and
                                                                // tvMoreDiaryImage are not touched in this branch.
                                                                tvMoreImage.setVisibility(View.GONE);
                                                                imgPreview.setVisibility(View.GONE);
                                                                imgMoreImage.setVisibility(View.GONE);
                                                                rlDiaryImage.setVisibility(View.GONE);
                                                            }

                                                            // The position is read at the click, as a row moved
                                                            // without a rebind keeps its old bind position.
                                                            ViewClickUtils.setDebouncedClick(btnEditDiary, 0L, () -> {
                                                                onEditClick.invoke(viewHolder.getBindingAdapterPosition());
                                                                return Unit.INSTANCE;
                                                            }, 1);
                                                            ViewClickUtils.setDebouncedClick(btnDeleteDiary, 0L, () -> {
                                                                onDeleteClick.invoke(viewHolder.getBindingAdapterPosition());
                                                                return Unit.INSTANCE;
                                                            }, 1);
                                                            // The whole row forwards to onItemClick, while taps
                                                            // on the edit and delete buttons go to their own
                                                            // handlers.
                                                            View view = viewHolder.itemView;
                                                            ViewClickUtils.setDebouncedClick(view, 0L, () -> {
                                                                onItemClick.invoke(viewHolder.getBindingAdapterPosition());
                                                                return Unit.INSTANCE;
                                                            }, 1);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in its package:type/name form for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds no view references; every bind looks the views up again.
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View view) {
            super(view);
        }
    }
}
