/*
 * Hands each incoming Firebase message's data map, together with the application context, to the
 * app's push manager.
 */
package ru.renlero.seller_app.push

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FcmService : FirebaseMessagingService() {
	/**
	 * Looked up on first use; throws if the Application is not a PushManagerProvider or yields no
	 * manager.
	 */
	private val pushNotificationManager by lazy {
		(applicationContext as? PushManagerProvider)?.getPushManager()
			?: error("Application не может предоставить PushNotificationManager")
	}

	override fun onMessageReceived(message: RemoteMessage) {
		pushNotificationManager.onMessage(applicationContext, message.data)
	}
}
