// Stand-in for TedPermission (com.gun0912:tedpermission is not served): checks the permissions through the platform,
// asks for the missing ones through TedPermissionActivity and calls the listener with the outcome.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];
        private CharSequence deniedTitle;
        private CharSequence deniedMessage;
        private CharSequence rationaleTitle;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setDeniedTitle(CharSequence title) {
            deniedTitle = title;
            return this;
        }

        public Builder setDeniedMessage(CharSequence message) {
            deniedMessage = message;
            return this;
        }

        /**
         * The title is stored but never shown; TedPermission uses it for the dialog it shows
         * before asking.
         */
        public Builder setRationaleTitle(CharSequence title) {
            rationaleTitle = title;
            return this;
        }

        public void check() {
            if (listener == null) {
                throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            }
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // With no permissions set, this reports them granted, whereas TedPermission throws and
            // asks for setPermissions().
            if (missing.isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            TedPermissionActivity.pendingListener = listener;
            Intent intent = new Intent(context, TedPermissionActivity.class)
                    .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                    .putExtra(TedPermissionActivity.EXTRA_DENIED_TITLE, deniedTitle)
                    .putExtra(TedPermissionActivity.EXTRA_DENIED_MESSAGE, deniedMessage)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
