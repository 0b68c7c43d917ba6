package compat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PrefsManager;

/** Base of the app's activities: opens the settings before any screen reads them. */
public class CompatActivity extends AppCompatActivity {

    public CompatActivity() {
        super();
    }

    public CompatActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PrefsManager.init(this);
        super.onCreate(savedInstanceState);
    }
}
