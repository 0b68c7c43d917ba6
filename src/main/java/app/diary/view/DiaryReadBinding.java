/*
 * Turns the read-diary layout into typed view references. inflate creates the layout and hands its
 * root to bind. bind looks up each required child in a fixed order and stops at the first one that
 * is absent; otherwise it passes them all to the constructor. The constructor keeps the toolbar
 * buttons, star and wave images, image list and text views as final fields. The binding keeps no
 * other state, and getRoot returns the same root that bind received.
 */
package app.diary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.minenex.cattidiary.R;
import com.minenex.common.IconView;
import com.minenex.common.text.TextViewArt;
import com.minenex.common.text.TextViewMedium;
import com.minenex.common.text.TextViewRegular;
import com.minenex.common.text.TextViewSemiBold;

public final class DiaryReadBinding implements ViewBinding {
    /**
     * bind casts the root it receives to RelativeLayout, so a layout whose top element is of
     * another type fails there with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final IconView btnMoreDiary;

    @NonNull
    public final TextViewSemiBold btnRate;

    @NonNull
    public final IconView btnWriteBack;

    @NonNull
    public final TextViewSemiBold imThbest;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView ivStar1;

    @NonNull
    public final ImageView ivStar2;

    @NonNull
    public final ImageView ivStar3;

    @NonNull
    public final ImageView ivStar4;

    @NonNull
    public final ImageView ivStar5;

    @NonNull
    public final ImageView ivWave1;

    @NonNull
    public final ImageView ivWave2;

    @NonNull
    public final ImageView ivWave3;

    @NonNull
    public final ImageView ivWave4;

    @NonNull
    public final ImageView ivWave5;

    @NonNull
    public final RecyclerView rcvDiaryImage;

    @NonNull
    public final RelativeLayout rlRateApp;

    @NonNull
    public final TextViewMedium tvContents;

    @NonNull
    public final TextViewMedium tvDiaryContent;

    @NonNull
    public final TextViewRegular tvDiaryCreateAt;

    @NonNull
    public final TextViewArt tvDiaryTitle;

    @NonNull
    public final TextViewRegular tvDiaryUpdateAt;

    /**
     * The arguments follow bind's lookup order. Ten of them are ImageView (img, five stars, five
     * waves), so swapping two of them compiles silently and shows the wrong image.
     */
    public DiaryReadBinding(@NonNull RelativeLayout rootView, @NonNull IconView btnMoreDiary,
            @NonNull TextViewSemiBold btnRate, @NonNull IconView btnWriteBack,
            @NonNull TextViewSemiBold imThbest, @NonNull ImageView img, @NonNull ImageView ivStar1,
            @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
            @NonNull ImageView ivStar5, @NonNull ImageView ivWave1, @NonNull ImageView ivWave2,
            @NonNull ImageView ivWave3, @NonNull ImageView ivWave4, @NonNull ImageView ivWave5,
            @NonNull LinearLayout layoutRate, @NonNull RecyclerView rcvDiaryImage,
            @NonNull RelativeLayout rlRateApp, @NonNull RelativeLayout tbRead,
            @NonNull TextViewMedium tvContents, @NonNull TextViewMedium tvDiaryContent,
            @NonNull TextViewRegular tvDiaryCreateAt, @NonNull TextViewArt tvDiaryTitle,
            @NonNull TextViewRegular tvDiaryUpdateAt, @NonNull TextViewArt tvRate) {
        this.rootView = rootView;
        this.btnMoreDiary = btnMoreDiary;
        this.btnRate = btnRate;
        this.btnWriteBack = btnWriteBack;
        this.imThbest = imThbest;
        this.img = img;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.ivWave1 = ivWave1;
        this.ivWave2 = ivWave2;
        this.ivWave3 = ivWave3;
        this.ivWave4 = ivWave4;
        this.ivWave5 = ivWave5;
        this.rcvDiaryImage = rcvDiaryImage;
        this.rlRateApp = rlRateApp;
        this.tvContents = tvContents;
        this.tvDiaryContent = tvDiaryContent;
        this.tvDiaryCreateAt = tvDiaryCreateAt;
        this.tvDiaryTitle = tvDiaryTitle;
        this.tvDiaryUpdateAt = tvDiaryUpdateAt;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every field refers to a descendant of this view, because bind searches below the root
        // and never at the root itself.
        return rootView;
    }

    /**
     * Inflates fragment_read_diary unattached, adds it to parent only when asked, then binds it.
     */
    @NonNull
    public static DiaryReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call passes false so that it returns the layout's own root. With true, the
        // inflater would return parent instead, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_read_diary, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException before any binding happens.
            parent.addView(root);
        }
        // Binding runs after attachment, so a layout with a missing child is still added to parent
        // before bind throws.
        return bind(root);
    }

    @NonNull
    public static DiaryReadBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // break missingId skips the return and falls through to the throw below, with id still
        // holding the last value tried. For example, if ivStar3 is absent, id is R.id.ivStar3 and
        // the message names that resource.
        missingId: {
            id = R.id.btnMoreDiary;
            // findChildViewById searches the root's descendants. The explicit cast throws
            // ClassCastException if a view with this id has a different type.
            IconView btnMoreDiary = (IconView) ViewBindings.findChildViewById(rootView, id);
            if (btnMoreDiary == null) {
                break missingId;
            }

            id = R.id.btnRate;
            TextViewSemiBold btnRate = (TextViewSemiBold) ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnWriteBack;
            IconView btnWriteBack = (IconView) ViewBindings.findChildViewById(rootView, id);
            if (btnWriteBack == null) {
                break missingId;
            }

            id = R.id.imThbest;
            TextViewSemiBold imThbest = (TextViewSemiBold) ViewBindings.findChildViewById(rootView, id);
            if (imThbest == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.ivStar1;
            ImageView ivStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar1 == null) {
                break missingId;
            }

            id = R.id.ivStar2;
            ImageView ivStar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar2 == null) {
                break missingId;
            }

            id = R.id.ivStar3;
            ImageView ivStar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar3 == null) {
                break missingId;
            }

            id = R.id.ivStar4;
            ImageView ivStar4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar4 == null) {
                break missingId;
            }

            id = R.id.ivStar5;
            ImageView ivStar5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar5 == null) {
                break missingId;
            }

            id = R.id.ivWave1;
            ImageView ivWave1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWave1 == null) {
                break missingId;
            }

            id = R.id.ivWave2;
            ImageView ivWave2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWave2 == null) {
                break missingId;
            }

            id = R.id.ivWave3;
            ImageView ivWave3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWave3 == null) {
                break missingId;
            }

            id = R.id.ivWave4;
            ImageView ivWave4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWave4 == null) {
                break missingId;
            }

            id = R.id.ivWave5;
            ImageView ivWave5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWave5 == null) {
                break missingId;
            }

            // layoutRate, tbRead and tvRate are required just like the stored views: if any one is
            // absent, bind throws.
            id = R.id.layoutRate;
            LinearLayout layoutRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutRate == null) {
                break missingId;
            }

            id = R.id.rcvDiaryImage;
            RecyclerView rcvDiaryImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvDiaryImage == null) {
                break missingId;
            }

            id = R.id.rlRateApp;
            RelativeLayout rlRateApp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlRateApp == null) {
                break missingId;
            }

            id = R.id.tbRead;
            RelativeLayout tbRead = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (tbRead == null) {
                break missingId;
            }

            id = R.id.tvContents;
            TextViewMedium tvContents = (TextViewMedium) ViewBindings.findChildViewById(rootView, id);
            if (tvContents == null) {
                break missingId;
            }

            id = R.id.tvDiaryContent;
            TextViewMedium tvDiaryContent = (TextViewMedium) ViewBindings.findChildViewById(rootView, id);
            if (tvDiaryContent == null) {
                break missingId;
            }

            id = R.id.tvDiaryCreateAt;
            TextViewRegular tvDiaryCreateAt = (TextViewRegular) ViewBindings.findChildViewById(rootView, id);
            if (tvDiaryCreateAt == null) {
                break missingId;
            }

            id = R.id.tvDiaryTitle;
            TextViewArt tvDiaryTitle = (TextViewArt) ViewBindings.findChildViewById(rootView, id);
            if (tvDiaryTitle == null) {
                break missingId;
            }

            id = R.id.tvDiaryUpdateAt;
            TextViewRegular tvDiaryUpdateAt = (TextViewRegular) ViewBindings.findChildViewById(rootView, id);
            if (tvDiaryUpdateAt == null) {
                break missingId;
            }

            id = R.id.tvRate;
            TextViewArt tvRate = (TextViewArt) ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            // Reached only after all 25 lookups succeed. The arguments must line up with the
            // constructor's parameter order.
            return new DiaryReadBinding((RelativeLayout) rootView, btnMoreDiary, btnRate,
                    btnWriteBack, imThbest, img, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5,
                    ivWave1, ivWave2, ivWave3, ivWave4, ivWave5, layoutRate, rcvDiaryImage,
                    rlRateApp, tbRead, tvContents, tvDiaryContent, tvDiaryCreateAt, tvDiaryTitle,
                    tvDiaryUpdateAt, tvRate);
        }
        // getResourceName returns the full resource name in package:id/entry form. The local
        // String shares its name with the block label, which Java allows because labels and
        // variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match this binding fails here, with the first absent id named in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
