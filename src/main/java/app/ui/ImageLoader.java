package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public class ImageLoader {
    /**
     * Loads the drawable into imgView through Glide with a signature built from the night-mode
     * bits and a per-package version key.
     */
    public static final void loadImage(@NonNull ImageView imgView, @DrawableRes int placeHolder) {
        RequestManager glide = Glide.with(imgView.getContext());
        Integer number = placeHolder;
        RequestBuilder requestBuilder = glide.l();
        requestBuilder.J = number;
        requestBuilder.M = true;
        Context context = requestBuilder.E;
        // version keys are cached per package name
        ConcurrentMap<String, h2.c_2> versionKeys = d3.b_2.a;
        String packageName = context.getPackageName();
        h2.c_2 versionKey = versionKeys.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                // If the package cannot be resolved, a random UUID is used instead, so that key
                // differs on each process start.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                packageInfo = null;
            }
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            d3.d_2 newKey = new d3.d_2(version);
            // When two threads race, putIfAbsent keeps the first stored key and the other caller
            // adopts it instead of its own.
            versionKey = versionKeys.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Only the night-mode bits are kept, e.g. 0x20 for UI_MODE_NIGHT_YES.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        d3.a_2 signature = new d3.a_2(nightMode, versionKey);
        requestBuilder.a((a3.e_2) new a3.e_2().m(signature)).into(imgView);
    }
}
