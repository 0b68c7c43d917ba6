package com.minenex.cattidiary.view.chooseImage;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.karumi.dexter.Dexter;

import java.util.List;

import app.ui.ItemCache;
import app.ui.PermissionsListener;
import compat.CompatActivity;
import kotlin.Unit;
import model.ImageObj;

/**
 * Image chooser with no screen of its own: asks for the read permission, lets the user pick
 * pictures in the system's picker, puts them in ItemCache and finishes. The write screen takes them
 * from there on resume. Denied permission or a cancelled pick leaves the cache empty.
 */
public final class ChooseImageAct extends CompatActivity {

    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), this::onPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is already waiting for the picker.
        if (savedInstanceState == null) {
            ItemCache.items.clear();
            String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
            Dexter.withContext(this).withPermissions(permission).withListener(new PermissionsListener(() -> {
                picker.launch("image/*");
                return Unit.INSTANCE;
            }, () -> {
                finish();
                return Unit.INSTANCE;
            })).check();
        }
    }

    private void onPicked(List<Uri> uris) {
        long time = System.currentTimeMillis();
        for (int i = 0; i < uris.size(); i++) {
            String uri = uris.get(i).toString();
            // The id names the copy in the app's storage, so each picture gets its own.
            ItemCache.items.add(new ImageObj("image" + time + "_" + i, uri, uri, null, false));
        }
        finish();
    }
}
