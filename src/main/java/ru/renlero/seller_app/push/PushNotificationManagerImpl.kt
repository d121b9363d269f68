/*
 * Turns an incoming push data map into a visible Android notification. onMessage first reports
 * delivery in the background, then parses the "extra" JSON three ways to choose a PushDestination.
 * It stops if the account repository is not enabled. Otherwise it builds an intent to
 * SingleActivity, posts a group summary and then a child notification. The coroutine scope is
 * shared by every delivery-status call.
 */
package ru.renlero.seller_app.push

import ru.renlero.seller_app.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.util.ViewUtils
import auth.state.AccountRepository
import com.squareup.moshi.Moshi
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.notifications.data.model.status.PushStatusEnum
import ru.renlero.seller_app.notifications.domain.status.SetPushStatusUseCase
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags

class PushNotificationManagerImpl(
    private val moshi: Moshi,
    private val userRepository: AccountRepository,
    val setPushStatusUseCase: SetPushStatusUseCase
) : PushMessageListener {
    /**
     * Status reports launched here run on the Default dispatcher, off the thread that delivered
     * the push.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    override fun onMessage(context: Context, data: Map<String, String>) {
        val messageId = data["message_id"] ?: ""
        // Delivery is reported before parsing and before the enabled check, so it is sent even for
        // pushes that are never shown. A missing id is sent as an empty string.
        setPushStatus(messageId)
        val notifyData = mutableMapOf<String, String?>().apply { putAll(data) }
        val pushJson = data["extra"] ?: ""

        // Each parse is wrapped in runCatching, so malformed or empty JSON gives null instead of
        // throwing. Only the push-type failure is passed on to the error destination.
        val pushTypeJsonAdapterResult = runCatching {
            moshi.adapter(PushTypeExtra::class.java).fromJson(pushJson)
        }

        val companyIdJsonAdapterResult = runCatching {
            moshi.adapter(CompanyId::class.java).fromJson(pushJson)
        }

        val chatDeepLinkJsonAdapterResult = runCatching {
            moshi.adapter(ChatDeepLink::class.java).fromJson(pushJson)
        }

        val extra = pushTypeJsonAdapterResult.getOrNull()
        val companyId = companyIdJsonAdapterResult.getOrNull()?.companyId
        val message = data["l"] ?: ""
        // With the messenger flag disabled, the URL comes from the chat deep link in the JSON and
        // may be null. Otherwise the "l" text itself is used as the URL.
        val url = if (ViewUtils.isFeatureDisabled(PlatformFeatureFlags.MESSENGER)) {
            chatDeepLinkJsonAdapterResult.getOrNull()?.deepLink
        } else {
            message
        }
        // A null company id is stored as a null entry, which overwrites any "company_id" the push
        // carried itself.
        notifyData["company_id"] = companyId

        // Order matters. A CHAT push with a URL wins. For example, a CHAT push with no URL but a
        // non-blank "l" becomes a TextDestination, and with both missing it becomes an
        // ErrorDestination that logs the parse failure.
        val data = when {
            extra?.pushType == PushType.CHAT && url != null -> PushDestination.ChatDestination(
                extra.pushType,
                notifyData,
                url
            )
            message.isNotBlank() -> PushDestination.TextDestination(
                PushType.UNKNOWN,
                notifyData,
                message
            )
            else -> PushDestination.ErrorDestination(
                PushType.UNKNOWN,
                pushTypeJsonAdapterResult.exceptionOrNull(),
                notifyData
            )
        }

        // Parsing and any error logging have already happened when this returns early.
        if (!userRepository.isEnabled()) return

        val intent = Intent(context, SingleActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            this.data = Uri.parse(data.url)
            putExtra("message_id", data.extras["message_id"])
            putExtra("company_id", data.extras["company_id"])
            putExtra("is_from_push", true)
        }

        // A random request code gives each push its own PendingIntent, so FLAG_UPDATE_CURRENT does
        // not overwrite the extras of an older notification.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context, Random.nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // The second line comes from "subtitle" or, failing that, from the name of the company
        // found by the stored company id.
        val contentText = data.extras["subtitle"]
            ?: data.extras["company_id"]?.let { companyId ->
                userRepository.findCompany(companyId)?.name
            }

        // Without a subtitle or company name, the body is just the title.
        val bigText: String? = if (contentText != null) {
            contentText + "\n" + data.extras["title"]
        } else {
            data.extras["title"]
        }

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                context, "ru.renlero.seller_app.ALL_NOTIFICATIONS"
            ).apply {
                    setSmallIcon(R.drawable.logo_badge_blue_ozon)
                    setContentTitle(data.extras["header"])
                    setContentText(bigText)
                    setContentIntent(pendingIntent)
                    setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
                    priority = NotificationCompat.PRIORITY_HIGH
                    // The "thread-id" extra groups the notifications of one thread. Pushes without
                    // it all go into one shared group.
                    setGroup(data.extras["thread-id"] ?: "ru.renlero.seller_app.NOTIFICATION_GROUP")
                    setAutoCancel(true)
                }

        val summaryNotification =
            NotificationCompat.Builder(
                context, "ru.renlero.seller_app.ALL_NOTIFICATIONS"
            ).apply {
                setSmallIcon(R.drawable.logo_badge_blue_ozon)
                setGroup(
                    data.extras["thread-id"] ?: "ru.renlero.seller_app.NOTIFICATION_GROUP"
                )
                setAutoCancel(true)
                setGroupSummary(true)
            }

        // Pushes without a thread share one fixed summary id
        val notificationId = data.extras["thread-id"]?.hashCode() ?: 299080854
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.apply {
            // The summary is posted under a per-thread id, so each new push replaces its thread's
            // summary. The child gets a random id and is added alongside the earlier ones.
            notificationManagerCompat.notify(
                notificationId, summaryNotification.build()
            )
            notify(Random.nextInt(), builder.build())
        }
    }

    /**
     * onMessage does not wait for this call to finish.
     */
    private fun setPushStatus(messageId: String) {
        scope.launch {
            setPushStatusUseCase.execute(messageId, PushStatusEnum.DELIVERY)
        }
    }
}
