/*
 * Handles incoming Firebase Cloud Messaging messages whose data payload carries a non-empty
 * Message, storing each one through PushHelper. When Globals.IsListeningPush is false, it also
 * advances the shared notification counter in Globals, persisting it, and posts a system
 * notification. Tapping that notification opens LoginActivity with the push attached. Notification
 * messages without data entries are ignored here.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import br.com.ralbenia.hospitalar.LoginActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.PushEntity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "Notification";
    private Globals mGlobals;
    private NotificationManager mNotificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        mGlobals = (Globals) getApplicationContext();
        // Read once, so the id assignment and the decision to notify below both use the same
        // value.
        boolean isListeningPush = Globals.IsListeningPush;

        String message = "";
        String tag = "";
        String title = "";

        // Check if message contains a data payload.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            Map<String, String> data = remoteMessage.getData();

            // Absent or null keys keep the empty default, so a payload without Message is dropped
            // by the isEmpty check.
            if( data.containsKey("Message") && data.get("Message") != null )
                message= data.get("Message").toString();

            if( data.containsKey("Tag") && data.get("Tag") != null )
                tag= data.get("Tag").toString();

            if( data.containsKey("Title") && data.get("Title") != null )
                title= data.get("Title").toString();

            if( !TextUtils.isEmpty(message)) {
                PushEntity push = new PushEntity();
                push.message = message;
                push.tag = tag;
                push.title = title;
                if( !isListeningPush ) {
                    // Preferences are loaded before the counter changes and saved after it. The
                    // counter wraps from Integer.MAX_VALUE back to 1 instead of overflowing to a
                    // negative id: 2147483647 becomes 1, and 5 becomes 6.
                    mGlobals.LoadPrefs();
                    //incrementar id notificacao
                    if (Globals.mLastPushNotificationId == Integer.MAX_VALUE)
                        Globals.mLastPushNotificationId = 1;
                    else
                        Globals.mLastPushNotificationId = Globals.mLastPushNotificationId + 1;
                    mGlobals.savePrefs();
                    // When pushes are being listened for, notificationId is left unset.
                    push.notificationId = Globals.mLastPushNotificationId;
                }
                // Saved in both cases; only the notification depends on the listening flag.
                PushHelper.SavePush( push);

                if (!isListeningPush)
                sendNotification(push.title, push.message, push.tag, push.notificationId );
            }
        }
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String title, String messageBody, String tag, int notificationId) {
        try {
            // Rebuilds the push from the arguments so it can travel as the "push" extra of the
            // intent.
            PushEntity push = new PushEntity();
            push.tag = tag;
            push.title = title;
            push.message = messageBody;
            push.notificationId = notificationId;

            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
            // clears any existing task before LoginActivity starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("push", push);

            String channelId = getString(R.string.default_notification_channel_id);
            String app = getString( R.string.app_name);
            // Falls back to the app name when the title is null or empty.
            String notificationTitle = title == null || title.isEmpty() ? app : title;

            // Request code 0 with FLAG_CANCEL_CURRENT cancels the pending intent of any earlier
            // notification built this way. FLAG_IMMUTABLE marks the intent as unmodifiable, which
            // recent Android versions require.
            PendingIntent pendingIntent = PendingIntent.getActivity( this, 0,
                    intent,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_push)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentTitle(notificationTitle)
                    .setPriority( NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setContentText(messageBody);
            notificationBuilder.setStyle( new NotificationCompat.BigTextStyle().bigText(messageBody));
            notificationBuilder.setContentIntent(pendingIntent);

            String channelName = getString(R.string.app_name);
            // Creating a channel whose id already exists does not duplicate it, so this runs
            // before every notification.
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);

            // Posts under Globals.mLastPushNotificationId. For calls from onMessageReceived this
            // matches the notificationId argument, so each push shows as a separate notification.
            mNotificationManager.notify(Globals.mLastPushNotificationId, notificationBuilder.build());

        }
        catch( Exception e ){
            e.printStackTrace();
        }
    }
}
