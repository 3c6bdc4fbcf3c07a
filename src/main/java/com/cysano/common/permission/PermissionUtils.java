package com.cysano.common.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.cysano.common.listener.PermissionCallback;

/**
 * Asks for one runtime permission and reports the answer through a PermissionCallback. The
 * request goes through a small headless fragment, so the calling activity needs no
 * onRequestPermissionsResult of its own.
 */
public class PermissionUtils {

    /**
     * Calls back at once when the permission is already granted; otherwise asks the system and
     * calls back when the answer comes. The last argument is not used here.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode, PermissionCallback callback, boolean showTip) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true, requestCode);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "PermissionUtils").commit();
        activity.getFragmentManager().executePendingTransactions();
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

    /**
     * Receives the system's answer for its own request, removes itself and calls back.
     */
    public static class PermissionFragment extends Fragment {

        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean isAllHasPermission = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllHasPermission = false;
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(isAllHasPermission, requestCode);
        }
    }
}
