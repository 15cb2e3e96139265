/*
 * Wraps one notification for a file upload. The constructor creates the channel where needed,
 * builds an ongoing notification with a 0/100 progress bar and posts it. updateProgressBar and
 * showCompletion change the same builder and repost under the same id, so each call replaces the
 * shown notification. dismiss removes it.
 */
package app.trainer.core.upload;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The notification that follows an exercise video upload; tapping it opens the given intent.
 */
public class UploadNotification {

    /**
     * The channel id registered on API 26 and later; every notification from this class posts to
     * it.
     */
    public static final String CHANNEL_ID = "exercise_upload";
    /**
     * A single fixed id, so two instances alive at once would replace each other's notification.
     */
    public static final int NOTIFICATION_ID = 1001;

    public final NotificationManager manager;
    public final NotificationCompat.Builder builder;

    public UploadNotification(Context context, String exerciseName, Intent intent) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; registering an existing id again does not create a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Uploads", NotificationManager.IMPORTANCE_LOW));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the existing PendingIntent and replaces
        // its extras. FLAG_IMMUTABLE is required from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing keeps it from being swiped away during the upload; setOnlyAlertOnce stops each
        // repost from alerting again.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle("Uploading " + exerciseName)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void updateProgressBar(String progress) {
        // progress must be a decimal integer string: "42" sets the bar to 42 of 100 and the text
        // to "42%". Anything else throws NumberFormatException.
        builder.setProgress(100, Integer.parseInt(progress), false)
                .setContentText(progress + "%");
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void showCompletion(String message) {
        // A 0/0 progress removes the bar. Turning ongoing off with auto-cancel lets the user swipe
        // it away, and a tap dismisses it.
        builder.setSmallIcon(android.R.drawable.stat_sys_upload_done)
                .setContentTitle("Upload complete")
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void dismiss() {
        // Cancels by the shared id, which also removes a completion notification.
        manager.cancel(NOTIFICATION_ID);
    }
}
