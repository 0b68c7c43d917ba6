/*
 * Builds dialogs from layout files. One is a loading dialog held in a static field and reused
 * while callers pass the same context. The other is a fresh alert dialog made on each call, whose
 * confirm and cancel buttons each run a callback and then close it. Both use a transparent window
 * background, so only the inflated layout is drawn.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.databinding.DialogAlertBinding;
import com.minenex.cattidiary.databinding.DialogLoadingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogHelper {
    /**
     * Single shared instance; showLoading is static and takes it only as a parameter.
     */
    public static final DialogHelper INSTANCE = new DialogHelper();
    /**
     * Static, so it outlives the screen that created it until showLoading sees a different context
     * and replaces it.
     */
    public static Dialog loadingDialog;


    /**
     * The loading dialog is created once for a context and reused; later calls from it only show
     * it again and do not apply their title.
     */
    public static void showLoading(DialogHelper dialogHelper, Context context, String title, String message, int i) {
        // One left by a screen that has closed would show on that screen's dead window.
        if (loadingDialog != null && ((ContextWrapper) loadingDialog.getContext()).getBaseContext() != context) loadingDialog = null;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            loadingDialog.setContentView(dialogView);
            Window loadingWindow = loadingDialog.getWindow();
            if (loadingWindow != null) {
                loadingWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }
            DialogLoadingBinding binding = DialogLoadingBinding.bind(dialogView);
            binding.tvLoadingContent.setText(title);
            // The side text view is hidden; only the title text is set.
            binding.tvSideContent.setVisibility(View.GONE);
        }
        Log.e("TAG", "showDialogLoading: ????");
        // show runs on every call, both for a new dialog and for one kept from an earlier call.
        loadingDialog.show();
    }

    public void showAlert(Context context, String message, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        // Each call creates its own dialog, which no field keeps.
        Dialog dialog = new Dialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        DialogAlertBinding binding = DialogAlertBinding.bind(dialogView);
        binding.tvContentDialog.setText(message);
// Nút CONFIRM
        ViewClickUtils.setPressScaleClickDefault(
                binding.btnConfirmDialog,
                0,
                () -> {
                    // Mask 1 gives the button a 200 ms minimum between accepted releases in place
                    // of the 0 passed before it; the callback runs before the dialog is cancelled.
                    onConfirm.invoke();
                    dialog.cancel();
                    return Unit.INSTANCE;
                },
                1
        );

        ViewClickUtils.setPressScaleClickDefault(
                binding.btnCancelDialog,
                0,
                () -> {
                    onCancel.invoke();
                    dialog.cancel();
                    return Unit.INSTANCE;
                },
                1
        );

        dialog.show();


    }
}
