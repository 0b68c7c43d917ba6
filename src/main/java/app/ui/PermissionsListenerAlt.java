package app.ui;

import androidx.annotation.Nullable;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Calls onGranted only when every requested permission is granted, otherwise onDenied; a null
 * report calls neither.
 */
public final class PermissionsListenerAlt implements MultiplePermissionsListener {
    public final d9.a_2<t8.j_2> onGranted;
    public final d9.a_2<t8.j_2> onDenied;

    public PermissionsListenerAlt(d9.a_2<t8.j_2> onGranted, d9.a_2<t8.j_2> onDenied) {
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(@Nullable List<PermissionRequest> requests, @Nullable PermissionToken token) {
        // Continues the request without showing a rationale; a null token is ignored.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(@Nullable MultiplePermissionsReport report) {
        if (report != null) {
            d9.a_2<t8.j_2> granted = this.onGranted;
            d9.a_2<t8.j_2> denied = this.onDenied;
            if (report.areAllPermissionsGranted()) {
                granted.a();
            } else {
                denied.a();
            }
        }
    }
}
