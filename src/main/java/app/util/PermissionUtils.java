/*
 * Checks runtime permissions. When write-storage access is missing, it requests every entry of
 * PERMISSIONS at once.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * Editing this public array changes what requestStoragePermission asks for.
     */
    public static String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.WRITE_SETTINGS",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    //判断是否已获得权限
    public static boolean hasPermission(String permission, Activity context) {
        int checkPermRes = ContextCompat.checkSelfPermission(context, permission);
        // Any result other than PERMISSION_GRANTED, including denial, gives false.
        return checkPermRes == PackageManager.PERMISSION_GRANTED;
    }

    // 获取存储权限
    public static void requestStoragePermission(Activity context) {
        try {
            int permission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The user's answer reaches the activity's onRequestPermissionsResult with request
            // code 1.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，申请全部权限
                ActivityCompat.requestPermissions(context, PERMISSIONS, 1);
            }
        } catch (Exception e) {
            // Failures are only printed, and the caller gets no sign that no request was made.
            e.printStackTrace();
        }
    }
}
