/*
 * Static helpers that open the app's store listing and compose a feedback email carrying device
 * details. Each builds an implicit intent and starts it from the given context, falling back to a
 * web link or a toast when no app can handle it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public final class AppUtils {

    public static boolean enabled = true;
    public static long lastActionTime = 0L;

    public static final void openPlayStore(@NonNull Context context, @NonNull String appPackageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A device with no handler for market: links throws ActivityNotFoundException, which
        // switches to the web listing in a browser; if that start fails too, the error is only
        // printed.
        try {
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
            String newURL = url;
            if (!newURL.startsWith("http://")
                    && !newURL.startsWith("https://")) {
                newURL = "http://" + newURL;
            }

            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newURL));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    public static final void sendFeedbackEmail(@NonNull Context context, @NonNull String[] recipient, @NonNull String version, @NonNull String subject) {
        // From Android N on, StrictMode's disableDeathOnFileUriExposure is called reflectively;
        // any failure is printed and the email is still composed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The SENDTO mailto selector limits the apps that can resolve the intent to mail clients,
        // while the attached SEND_MULTIPLE intent carries the recipients, subject and text.
        Intent selectorIntent = new Intent("android.intent.action.SENDTO");
        selectorIntent.setData(Uri.parse("mailto:"));

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_EMAIL, recipient);
        // The version argument becomes the mail subject, and the subject argument opens the body
        // text.
        intent.putExtra(Intent.EXTRA_SUBJECT, version);

        String content = subject
                + "\n\n\nDEVICE INFORMATION (Device information is useful for application improvement and development)\n\n";

        int resolution = Resources.getSystem().getDisplayMetrics().densityDpi;
        String densityDPI;
        // Only the six standard densities get their own name; any other value, such as 213 or 400,
        // is reported as HDPI.
        switch (resolution) {
            case 120:
                densityDPI = "LDPI";
                break;
            case 160:
                densityDPI = "MDPI";
                break;
            case 240:
                densityDPI = "HDPI";
                break;
            case 320:
                densityDPI = "XHDPI";
                break;
            case 480:
                densityDPI = "XXHDPI";
                break;
            case 640:
                densityDPI = "XXXHDPI";
                break;
            default:
                densityDPI = "HDPI";
        }

        long availableMB = 0L;
        // Free space is measured only below Android Q; from Q on the report shows 0MB. Example:
        // 4096-byte blocks times 262144 free blocks gives 1073741824 bytes, divided twice by 1024
        // into 1024 MB.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String path = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSizeLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            availableMB = blockSize * availableBlocks / 1024 / 1024;
        }

        content += ("Manufacturer " + Build.MANUFACTURER + ", Model " + Build.MODEL + ", " + Locale.getDefault() + ", osVer " + Build.VERSION.RELEASE) + ", "
                + "Screen " + Resources.getSystem().getDisplayMetrics().widthPixels + "x" + Resources.getSystem().getDisplayMetrics().heightPixels + ", "
                + densityDPI + ", " + "Free space " + availableMB + "MB, " + "TimeZone "
                + TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);


        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setSelector(selectorIntent);

        // resolveActivity returns null when no app matches, and the toast is shown instead of
        // starting the intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "you need install gmail", Toast.LENGTH_SHORT).show();
        }
    }
}
