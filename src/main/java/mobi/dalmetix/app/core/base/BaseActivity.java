/*
 * Base activity for the app's screens. It wraps every base context with CalligraphyContextWrapper
 * so the Calligraphy font library can style inflated views. On creation it takes the AppComponent
 * from IamHereApplication, asks it for the avatar config and gets the session PreferenceHelper
 * from its provider.
 */
package mobi.dalmetix.app.core.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.feed.callbacks.ListItemListener;
import app.injection.component.AppComponent;
import app.mobile.core.main.util.prefs.PreferenceHelper;

import mobi.dalmetix.app.IamHereApplication;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    public ListItemListener sessionHelper;
    @Override
    public void attachBaseContext(Context newBase) {
        // The wrap has to happen here, before any layout is inflated, so that every view this
        // activity creates goes through the wrapped context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the application object is an IamHereApplication whose appComponent is an
        // AppComponent; otherwise these casts throw ClassCastException.
        AppComponent appComp = (AppComponent) ((IamHereApplication)getApplication()).appComponent;

        appComp.getAvatarConfig();
        PreferenceHelper pref = appComp.sessionManagerProvider.get();
    }
}
