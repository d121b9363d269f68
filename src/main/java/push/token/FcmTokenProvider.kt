/*
 * Supplies the push token by blocking on the Firebase instance id task, so it must run off the
 * main thread; clear does nothing.
 */
package push.token

import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId

import ru.renlero.seller_app.push.PushTokenStore

class FcmTokenProvider : PushTokenStore {

    override fun getToken(): String {
        // Blocks until the instance id task completes
        val result = Tasks.await(FirebaseInstanceId.getInstance().instanceId)
        // A null result or token throws IllegalArgumentException.
        return requireNotNull(result?.token) { "FCM token is null" }
    }

    override fun clear() {}
}
