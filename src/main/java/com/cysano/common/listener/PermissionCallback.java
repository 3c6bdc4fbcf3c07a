/*
 * Receives whether every requested permission was granted, along with the request code that was
 * passed in.
 */
package com.cysano.common.listener;

public interface PermissionCallback {
    void onResult(boolean isAllHasPermission, int requestCode);
}
