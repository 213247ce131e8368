package app.ui.permission;

/**
 * Delivers results one permission at a time, each as a single granted flag.
 */
public interface PermissionCallback{
    /**
     * Called when a permission has been granted or denied
     * @param permission The name of the permission
     * @param granted True if permission is granted
     */
    public void onPermissionResult(String permission, boolean granted);
}
