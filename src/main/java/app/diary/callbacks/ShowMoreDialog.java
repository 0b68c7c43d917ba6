/*
 * Builds and shows the options dialog for the diary open in ReadDiaryFrag, offering update, delete
 * and cancel. Each button is wired through ViewClickUtils to a DialogDismissAction variant. Each
 * variant gets the same dialog and one callback: OpenEditDiary, ConfirmDeleteDiary or the shared
 * CancelMoreAction. New callbacks are created on every call, and nothing is shown when the
 * fragment has no context.
 */
package app.diary.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.ReadDiaryFrag;
import com.minenex.common.text.TextViewMedium;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.DialogDismissAction;
import app.ui.DialogDismissAction2;
import app.ui.DialogDismissAction3;
import app.ui.ViewClickUtils;

public final class ShowMoreDialog extends Lambda implements Function0 {
    public ShowMoreDialog(ReadDiaryFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ReadDiaryFrag fragment;

    @Override
    public final Object invoke() {
        ReadDiaryFrag frag = this.fragment;
        final Function0 onClickUpdate = new OpenEditDiary(frag);
        Function0 onClickDelete = new ConfirmDeleteDiary(frag);
        Function0 onClickCancel = CancelMoreAction.instance;
        Context context = frag.getContext();
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            // The layout is inflated without a parent and then becomes the whole dialog content.
            View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_more_diary, null);

            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                // The window background is made transparent, so only the inflated layout's own
                // drawing shows around the buttons.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            // The required buttons are looked up in turn: cancel, then delete, then update. The
            // first one missing throws NullPointerException naming its resource, so a layout that
            // drops or renames a button fails at once rather than showing a partial dialog.
            View vBtnCancelMore = ViewBindings.findChildViewById(rootView, R.id.btnCancelMore);
            if (vBtnCancelMore != null) {

                final TextViewMedium btnCancelMore = (TextViewMedium) vBtnCancelMore;
                View vBtnDeleteDiary = ViewBindings.findChildViewById(rootView, R.id.btnDeleteDiary);
                if (vBtnDeleteDiary != null) {

                    final TextViewMedium btnDeleteDiary = (TextViewMedium) vBtnDeleteDiary;
                    View vBtnUpdateDiary = ViewBindings.findChildViewById(rootView, R.id.btnUpdateDiary);
                    if (vBtnUpdateDiary != null) {
                        TextViewMedium btnUpdateDiary = (TextViewMedium) vBtnUpdateDiary;
                        // The layout root must stay a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout root = (LinearLayout) rootView;
                        // All three buttons get identical arguments apart from their action, and
                        // every action holds the same dialog instance.
                        ViewClickUtils.setPressScaleClickDefault(btnUpdateDiary, 0L, new DialogDismissAction(onClickUpdate, dialog), 1);

                        ViewClickUtils.setPressScaleClickDefault(btnDeleteDiary, 0L, new DialogDismissAction2(onClickDelete, dialog), 1);

                        ViewClickUtils.setPressScaleClickDefault(btnCancelMore, 0L, new DialogDismissAction3(onClickCancel, dialog), 1);


                        // The dialog is shown only after all three listeners are attached, so no
                        // tap can reach a button that has no action yet.
                        dialog.show();

                        return Unit.INSTANCE;
                    } else {
                        // rootView is reused here only to reach Resources, which turn the missing
                        // ID into its resource name for the message.
                        vBtnCancelMore = rootView;
                        throw new NullPointerException("Missing required view with ID: ".concat(vBtnCancelMore.getResources().getResourceName(R.id.btnUpdateDiary)));
                    }
                } else {
                    vBtnCancelMore = rootView;
                    throw new NullPointerException("Missing required view with ID: ".concat(vBtnCancelMore.getResources().getResourceName(R.id.btnDeleteDiary)));
                }
            } else {
                vBtnCancelMore = rootView;
                throw new NullPointerException("Missing required view with ID: ".concat(vBtnCancelMore.getResources().getResourceName(R.id.btnCancelMore)));
            }
        }

        return Unit.INSTANCE;
    }
}
