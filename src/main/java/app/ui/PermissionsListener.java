/*
 * Dexter multi-permission listener that turns the check result into one of two callbacks:
 * onGranted only when every requested permission was granted, otherwise onDenied.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionsListener implements MultiplePermissionsListener {

    public final Function0<Unit> onGranted;
    public final Function0<Unit> onDenied;

    public PermissionsListener(Function0<Unit> onGranted, Function0<Unit> onDenied) {
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(@Nullable List<PermissionRequest> requests, @Nullable PermissionToken token) {
        // No rationale is shown and the request simply continues; a null token is ignored.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(@Nullable MultiplePermissionsReport report) {
        // A null report calls neither callback, and a single denied permission among many is
        // enough to call onDenied.
        if (report != null) {
            Function0<Unit> granted = this.onGranted;
            Function0<Unit> denied = this.onDenied;
            if (report.areAllPermissionsGranted()) {
                granted.invoke();
            } else {
                denied.invoke();
            }
        }
    }
}
