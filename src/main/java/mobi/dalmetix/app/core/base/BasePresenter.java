/*
 * Base for presenters that follow the lifecycle of the Activity or Fragment they drive. attachView
 * must come first: it stores the view, checks that it is a LifecycleOwner and registers this
 * presenter as its observer, so ON_CREATE and ON_DESTROY reach the subclass hooks onCreated and
 * onDestroyed. Permission requests store a callback per permission name. The callback fires at
 * once when the permission is already held, or later through deliverPermissionResult.
 */
package mobi.dalmetix.app.core.base;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.permission.PermissionCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePresenter<TView> implements LifecycleObserver {

    public TView view;
    /**
     * The same object as view, cast to LifecycleOwner. It stays null until attachView runs.
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * Keyed by permission name, so only one callback can wait per permission. A second request for
     * the same permission before its result arrives replaces the first callback.
     */
    public Map<String, PermissionCallback> permissionCallbacks = new HashMap<String, PermissionCallback>();

    /**
     * Precondition: the view must implement LifecycleOwner (an Activity or Fragment from androidx
     * does). Any other view gets a RuntimeException.
     */
    public void attachView(@NonNull final TView view) {

        this.view = view;

        if (!(this.view instanceof LifecycleOwner)){
            throw new RuntimeException("View should be of LifecycleOwner !!");
        }

        lifecycleOwner = (LifecycleOwner)view;
        // A new lifecycle observer is brought up to the owner's current state. So attaching after
        // the owner was created still delivers ON_CREATE, and onCreated runs.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Needs attachView first, because lifecycleOwner is null until then. Returns true in STARTED
     * or RESUMED.
     */
    public boolean isStarted(){
        return lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        onCreated();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        onDestroyed();
    }

    abstract public void onCreated();
    abstract public void onDestroyed();


    /**
     * Registers the callback first, then checks the permission. If it is granted, the callback is
     * taken out and called with true straight away. If not, the system dialog is requested, and
     * the callback waits in the map until deliverPermissionResult gets the answer.
     */
    public void requestPermission(String permission, PermissionCallback callback) {
        permissionCallbacks.put(permission, callback);
        boolean granted = false;
        if (view instanceof Activity){
            Activity activity = (Activity)view;
            granted = ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED;
            if (!granted)
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 10);
            if (granted) {
                // Removing before calling makes the callback run at most once. A later
                // deliverPermissionResult for this permission then finds nothing.
                callback = permissionCallbacks.remove(permission);
                if(callback != null) callback.onPermissionResult(permission, granted);
            }
        }
        else if (view instanceof Fragment){
            Fragment fragment = (Fragment)view;
            granted = ContextCompat.checkSelfPermission(fragment.getContext(), permission)
                    == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                fragment.requestPermissions(new String[]{permission}, 10);
            }
            if (granted) {
                callback = permissionCallbacks.remove(permission);
                if(callback != null) callback.onPermissionResult(permission, granted);
            }
        }
    }

    /**
     * Maps the system result to a flag, for example PERMISSION_GRANTED (0) to true and
     * PERMISSION_DENIED (-1) to false. A permission with no waiting callback, or one already
     * answered, is ignored.
     */
    public void deliverPermissionResult(String permission, int permissionResult) {
        boolean granted = (permissionResult == PackageManager.PERMISSION_GRANTED);
        PermissionCallback callback = permissionCallbacks.remove(permission);
        if(callback != null) callback.onPermissionResult(permission, granted);
    }
}
