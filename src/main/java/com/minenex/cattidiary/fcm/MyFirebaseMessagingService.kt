/*
 * Turns incoming push data messages into a system notification, but only while
 * AppFlags.sessionFlag is false. On Android O and later it first registers the channel the builder
 * then posts to. It then builds a tap intent that reopens MainAct with a "push" extra and shows
 * the notification.
 */
package com.minenex.cattidiary.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ui.AppFlags
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.minenex.cattidiary.R
import com.minenex.cattidiary.view.MainAct

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The title and content come from this data map. A missing key gives null text rather than
        // an error.
        val messageBody = remoteMessage.data
        if (!AppFlags.sessionFlag) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mNotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                val mChannel = NotificationChannel(
                    "notifiid",
                    "Media playback",
                    NotificationManager.IMPORTANCE_HIGH
                )
                mChannel.description = "Media playback controls"
                mChannel.setShowBadge(false)
                // Creating a channel whose id already exists does not add a second one, so this
                // can run on every message. The id must match the one given to the builder.
                mNotificationManager.createNotificationChannel(mChannel)
            }

            val intent = Intent(this, MainAct::class.java)
            intent.putExtra("push", 99)
            // CLEAR_TOP together with SINGLE_TOP reuses a running MainAct instead of stacking a
            // new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, "notifiid")

            notificationBuilder.setSmallIcon(R.drawable.logo_catti)
                .setContentTitle(messageBody["title"])
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentText(messageBody["content"])
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // The fixed id 0 makes each new message replace the previous notification instead of
            // adding another.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    override fun onNewToken(refreshedToken: String) {
    }
}
