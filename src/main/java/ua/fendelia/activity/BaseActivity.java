/*
 * Base for the app's activities. Its only override is the onCreate overload that takes a
 * PersistableBundle, and that override passes both bundles straight to AppCompatActivity.
 */
package ua.fendelia.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
