/*
 * Sets up the app-wide libraries once per process, before any activity starts: the DBFlow database
 * first, then Firebase and the Facebook SDK.
 */
package ua.fendelia;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.raizlabs.android.dbflow.config.FlowManager;

import ua.fendelia.model.MyDatabase;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this, MyDatabase.NAME);
        // what the libraries' start providers do on a device
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
    }
}
