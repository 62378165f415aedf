// Stand-in for android-customtabs (saschpe.android.customtabs): the service named in the keep-alive
// extra; a browser showing a custom tab binds to it so this app's process stays alive.
package saschpe.android.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {

    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
