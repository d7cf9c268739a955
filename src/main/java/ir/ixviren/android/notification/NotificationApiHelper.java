/*
 * Groups framework calls that need a minimum API level or a specific receiver type behind static
 * methods, so callers can place their SDK checks around one call site. The RequiresApi annotations
 * mark which methods callers must guard with a version check.
 */
package ir.ixviren.android.notification;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import ir.ixviren.android.activity.employer.page.EmployerMainActivity;
import ir.ixviren.android.activity.register.page.RegisterActivity;
import ir.ixviren.android.activity.worker.main.WorkerMainActivity;

public final class NotificationApiHelper {

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String ID, CharSequence name, int importance) {
        return new NotificationChannel(ID, name, importance);
    }


    /**
     * Passes the flags straight through and returns the framework's result, which is the first
     * matching sticky broadcast or null.
     */
    public static Intent registerReceiver(RegisterActivity registerActivity, BroadcastReceiver smsReceiver, IntentFilter smsFilter, int receiverExportedSupported) {
        return registerActivity.registerReceiver(smsReceiver, smsFilter, receiverExportedSupported);
    }

    /**
     * Two overloads exist because each accepts a different concrete activity type, and each
     * forwards to that activity's own requestPermissions.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    static public void requestPermissions(@NonNull EmployerMainActivity activity, @NonNull String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    static public void requestPermissions(@NonNull WorkerMainActivity activity, @NonNull String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }


}
