/*
 * Loads a drawable resource into an ImageView through Glide.
 */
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
    public static final void loadImage(@NonNull ImageView imgView, @DrawableRes int placeHolder) {
        // The resource ID is boxed to Integer so Glide treats it as a resource ID, and the request
        // is tied to the lifecycle of the view's context.
        Glide.with(imgView.getContext()).load(Integer.valueOf(placeHolder)).into(imgView);
    }
}
