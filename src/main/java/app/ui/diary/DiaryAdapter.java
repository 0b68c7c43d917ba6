/*
 * Shows a list of Diary days, each row holding a date label, dashed timeline images and a nested
 * vertical list of that day's entries. Binding a row builds a fresh DiaryContentAdapter whose
 * one-argument callbacks are wrapped so the outer callbacks receive the day's position first and
 * the entry's position second. Required views are looked up on every bind, and a missing one
 * aborts binding with a NullPointerException naming it.
 */
package app.ui.diary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;
import com.minenex.common.IconView;
import com.minenex.common.text.TextViewMedium;

import diff.DiaryDiffCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.Diary;

public final class DiaryAdapter extends ListAdapter<Diary, RecyclerView.ViewHolder> {
    /**
     * Called with the day's binding position and the entry's position; either may be
     * RecyclerView.NO_POSITION (-1) if its holder is not bound at the moment of the click.
     */
    public final Function2<Integer, Integer, Unit> onItemClick;
    public final Function2<Integer, Integer, Unit> onEditClick;
    public final Function2<Integer, Integer, Unit> onDeleteClick;
    /**
     * Replaced on every bind, so it refers to the adapter of the row bound most recently, not to
     * any particular day.
     */
    public DiaryContentAdapter contentAdapter;

    public DiaryAdapter(
            Function2<? super Integer, ? super Integer, Unit> onItemClick,
            Function2<? super Integer, ? super Integer, Unit> onEditClick,
            Function2<? super Integer, ? super Integer, Unit> onDeleteClick
    ) {
        // DiaryDiffCallback decides which rows a newly submitted list binds again.
        super(new DiaryDiffCallback());
        // The unchecked casts only narrow the wildcard types; these callbacks are only ever
        // invoked with Integer arguments.
        this.onItemClick = (Function2<Integer, Integer, Unit>)onItemClick;
        this.onEditClick = (Function2<Integer, Integer, Unit>)onEditClick;
        this.onDeleteClick = (Function2<Integer, Integer, Unit>)onDeleteClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so its layout params apply.
        View v = inflater.inflate(R.layout.item_diary, parent, false);
        return new DiaryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiaryViewHolder viewHolder = (DiaryViewHolder)holder;

        // position indexes the list last committed by submitList.
        Object item = getCurrentList().get(position);
        Diary diary = (Diary)item;

        // Clicks on an entry report the day's position together with the entry's position.
        // The day's position is read at the click, as a row moved by a new list is not bound again.
        contentAdapter = new DiaryContentAdapter(
                value -> {
                    onItemClick.invoke(viewHolder.getBindingAdapterPosition(), value);
                    return Unit.INSTANCE;
                },
                value -> {
                    onEditClick.invoke(viewHolder.getBindingAdapterPosition(), value);
                    return Unit.INSTANCE;
                },
                value -> {
                    onDeleteClick.invoke(viewHolder.getBindingAdapterPosition(), value);
                    return Unit.INSTANCE;
                }
        );
        DiaryContentAdapter diaryContentAdapter = contentAdapter;

        // Each bind gives the nested list its own adapter, so a recycled row never keeps the
        // entries of the day it showed before.
        diaryContentAdapter.submitList(diary.entries);

        // Each view is looked up in turn; the first missing one is reported by its resource name.
        View itemView = viewHolder.itemView;
        // Worked case: if ivCircle and ivDashedHorizontal exist but ivDashedVertical does not,
        // missingId is left at R.id.ivDashedVertical and the exception names that view.
        int missingId = R.id.ivCircle;
        if ((ImageView) ViewBindings.findChildViewById(itemView, R.id.ivCircle) != null) {
            missingId = R.id.ivDashedHorizontal;
            if ((ImageView) ViewBindings.findChildViewById(itemView, R.id.ivDashedHorizontal) != null) {
                missingId = R.id.ivDashedVertical;
                ImageView ivDashedVertical = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivDashedVertical);
                if (ivDashedVertical != null) {
                    missingId = R.id.ivDashedVertical1;
                    if ((IconView) ViewBindings.findChildViewById(itemView, R.id.ivDashedVertical1) != null) {
                        missingId = R.id.rcvContent;
                        RecyclerView rcvContent = (RecyclerView) ViewBindings.findChildViewById(itemView, R.id.rcvContent);
                        if (rcvContent != null) {
                            missingId = R.id.tvDay;
                            TextView tvDay = (TextViewMedium) ViewBindings.findChildViewById(itemView, R.id.tvDay);
                            if (tvDay != null) {
                                // The cast throws ClassCastException if the item_diary root is not
                                // a ConstraintLayout.
                                ConstraintLayout root = (ConstraintLayout) itemView;
                                // Orientation 1 is LinearLayoutManager.VERTICAL and false means
                                // not reversed; a new manager is set on every bind.
                                rcvContent.setLayoutManager(
                                        new LinearLayoutManager(
                                                viewHolder.itemView.getContext(),
                                                1,
                                                false
                                        )
                                );
                                DiaryContentAdapter diaryContentAdapter2 = contentAdapter;
                                rcvContent.setAdapter(diaryContentAdapter2);
                                tvDay.setText(diary.date);
                                // The first day hides the vertical dashed line and every later day
                                // shows it; both branches are needed because a recycled holder may
                                // still carry GONE from position 0.
                                if (position == 0) {
                                    ivDashedVertical.setVisibility(View.GONE);
                                } else {
                                    ivDashedVertical.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds no view references; the views are looked up again in each onBindViewHolder call.
     */
    public final class DiaryViewHolder extends RecyclerView.ViewHolder {
        public DiaryViewHolder(View view) {
            super(view);
        }
    }
}
