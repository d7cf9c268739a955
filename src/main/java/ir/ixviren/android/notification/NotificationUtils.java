/*
 * Posts app notifications on a single channel from a NotificationData and a target Intent. It
 * chooses a text-only style or a picture style depending on whether an image URL is present, looks
 * like a web URL, and downloads successfully. Both paths create the channel before posting on
 * Android O and later and use fixed notification ids, so a new post replaces the earlier one of
 * the same kind. Static helpers check whether this app's process is in the foreground and clear
 * all posted notifications, and playNotificationSound plays the default sound on its own.
 */
package ir.ixviren.android.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import ir.ixviren.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class NotificationUtils {

    /**
     * Used to build the PendingIntent, get system services and decode icon resources.
     */
    private Context mContext;

    public NotificationUtils( Context mContext) {

        this.mContext = mContext;
    }

    public void showNotificationMessage( final NotificationData notificationData, final Intent intent) {
        // With a null image URL the small text notification is always used.
        showNotificationMessage( notificationData, intent, null);
    }

    /**
     * Nothing is posted when the description is null or empty, even if a title is present.
     */
    public void showNotificationMessage( final NotificationData notificationData, final Intent intent, final String imageUrl) {

        // Check for empty push message
        if (TextUtils.isEmpty(notificationData.getDescription()))
            return;



        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity instead of
        // stacking a new copy on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent resultPendingIntent;
        // Android 12 (API 31) requires an explicit mutability flag, so FLAG_IMMUTABLE is added
        // only from that version on; with request code 0 and FLAG_UPDATE_CURRENT, posts for equal
        // intents share one PendingIntent whose extras are replaced by the latest intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, Config.MEY_ChannelId);
        builder.setChannelId(Config.MEY_ChannelId);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // isEmpty treats both null and "" as no image.
        if (TextUtils.isEmpty(imageUrl)) {

            showSmallNotification(builder, R.mipmap.app_icon_round, notificationData, resultPendingIntent, alarmSound);
        }
        else {

            // check for image attachment
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                // The download runs on the calling thread, so this method must not run on the main
                // thread, where Android rejects network access.
                Bitmap bitmap = getBitmapFromURL(imageUrl);
                // A null bitmap, meaning the download or decode failed, falls back to the
                // text-only layout.
                if (bitmap != null) {
                    showBigNotification(bitmap, builder, notificationData, resultPendingIntent, alarmSound);
                }
                else {
                    showSmallNotification(builder, R.mipmap.app_icon_round, notificationData, resultPendingIntent, alarmSound);
                }
            }
            else {
                showSmallNotification(builder, R.mipmap.app_icon_round, notificationData, resultPendingIntent, alarmSound);
            }
        }

    }



    /**
     * Showing small notification with ticker and title
     */
    private void showSmallNotification(NotificationCompat.Builder mBuilder, int icon, NotificationData notificationData, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not create a second channel, so
            // calling this before every post only makes sure the channel is there.
            notificationManager.createNotificationChannel(NotificationApiHelper.createChannel(Config.MEY_ChannelId,Config.MEY_ChannelName,NotificationManager.IMPORTANCE_HIGH));
        }

        // BigTextStyle lets a long description expand; the icon argument is decoded as the large
        // icon, while the small icon is always app_icon_round.
        Notification notification = mBuilder.setSmallIcon(icon).setTicker(notificationData.getTitle()).setWhen(0).setAutoCancel(true).setContentTitle(notificationData.getTitle()).setContentIntent(resultPendingIntent).setSound(alarmSound).setStyle(new NotificationCompat.BigTextStyle().bigText(notificationData.getDescription())).setSmallIcon(R.mipmap.app_icon_round).setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon)).setContentText(notificationData.getDescription()).setChannelId(Config.MEY_ChannelId).build();

        // The fixed id means each text notification replaces the previous one instead of adding
        // another.
        notificationManager.notify(Config.NOTIFICATION_ID, notification);
    }

    /**
     * Showing notification with text and image
     */
    private void showBigNotification(Bitmap bitmap, NotificationCompat.Builder mBuilder, NotificationData notificationData, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(notificationData.getTitle());
        // The summary is the description with its HTML removed, while the collapsed content text
        // below keeps the raw description.
        bigPictureStyle.setSummaryText(Html.fromHtml(notificationData.getDescription()).toString());
        bigPictureStyle.bigPicture(bitmap);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationApiHelper.createChannel(Config.MEY_ChannelId,Config.MEY_ChannelName,NotificationManager.IMPORTANCE_HIGH));
        }
        Notification notification = mBuilder.setSmallIcon(R.mipmap.app_icon_round).setTicker(notificationData.getTitle()).setWhen(0).setAutoCancel(true).setContentTitle(notificationData.getTitle()).setContentIntent(resultPendingIntent).setSound(alarmSound).setStyle(bigPictureStyle).setSmallIcon(R.mipmap.app_icon_round).setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.app_icon_round)).setContentText(notificationData.getDescription()).build();

        // A separate id lets one picture notification and one text notification be shown at the
        // same time.
        notificationManager.notify(Config.NOTIFICATION_ID_BIG_IMAGE, notification);
    }

    /**

     * Downloading push notification image before displaying it in

     * the notification tray

     */

    public Bitmap getBitmapFromURL(String strURL) {

        // Declared outside the try block so the finally block can disconnect it on both success
        // and failure.
        HttpURLConnection connection = null;
        try {

            URL url = new URL(strURL);

            connection = (HttpURLConnection) url.openConnection();

            connection.setDoInput(true);

            connection.connect();

            try (InputStream input = connection.getInputStream()) {

                // decodeStream returns null when the bytes are not a decodable image, and
                // try-with-resources closes the stream before disconnect runs.
                return BitmapFactory.decodeStream(input);

            }

        } catch (IOException e) {

            e.printStackTrace();

            // Any IOException, including a malformed URL or a failed connect, ends as null, which
            // the caller treats as having no image.
            return null;

        } finally {

            if (connection != null) {
                connection.disconnect();
            }

        }

    }

    /**

     * Playing notification sound

     */

    public void playNotificationSound() {

        // Catching Exception keeps a failure to get or play the ringtone from reaching the caller.
        try {

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Ringtone r = RingtoneManager.getRingtone(mContext, alarmSound);

            r.play();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**

     * Method checks if the app is in background or not

     */

    public static boolean isAppIsInBackground(Context context) {

        // Starts as true and is set to false only when a foreground process lists this app's
        // package.
        boolean isInBackground = true;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo: runningProcesses) {

            // Only processes with foreground importance count, so a visible but not focused
            // process leaves the result as background.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                for (String activeProcess: processInfo.pkgList) {

                    if (activeProcess.equals(context.getPackageName())) {

                        isInBackground = false;

                    }

                }

            }

        }

        return isInBackground;

    }

// Clears notification tray messages

    public static void clearNotifications(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes every notification this app has posted, including both fixed ids used above.
        notificationManager.cancelAll();

    }

}
