package ir.ixviren.android.notification;

public class Config {

    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    /**
     * Distinct ids let a plain and an image notification exist side by side.
     */
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    // Notification channel name and id
    public static final String MEY_ChannelName = "mey_channel_ixviren";
    public static final String MEY_ChannelId = "mey_channel_07";

}
