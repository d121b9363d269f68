/*
 * Binds in-app update handling to an activity. When bound, it computes an update priority off the
 * main thread and shows a restart snackbar if an update is already available. It also clears the
 * update when the completion signal arrives on the event bus. Every coroutine runs in the
 * activity's lifecycleScope, so each one stops when the activity is destroyed. bindActivity reads
 * updatePriority, which onBound sets asynchronously; if bindActivity runs before that load
 * finishes, the dialog receives NONE.
 */
package ru.renlero.seller.inAppUpdate.presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import appinfo.AppInfoRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.renlero.seller.inAppUpdate.api.domain.UpdatePriority
import ru.renlero.seller.inAppUpdate.domain.GetUpdatePriorityUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.android.api.activityDelegate.ActivityDelegate
import ru.renlero.seller_app.core.ui.utils.hideKeyboard
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import app.ui.model.InAppUpdateEvent
import app.ui.model.SnackbarVO
import app.core.time.UiText
import app.update.InAppUpdateRepository

internal class SingleActivityInAppUpdateDelegate(
    private val updatePriorityProvider: GetUpdatePriorityUseCase,
    private val appInfoRepository: AppInfoRepository,
    private val mainEventBus: ViewEventBus,
    private val inAppUpdate: InAppUpdateRepository,
) : ActivityDelegate() {

    /**
     * Written only by onBound's priority coroutine and read by bindActivity; it stays NONE until
     * the load succeeds, and keeps its old value if the load fails.
     */
    private var updatePriority: UpdatePriority = UpdatePriority.NONE

    /**
     * Launches the dialog with whatever priority is stored at that moment; it does not wait for
     * onBound's load.
     */
    override fun bindActivity(activity: AppCompatActivity) {
        activity.lifecycleScope.launch {
            inAppUpdate.showUpdateDialog(updatePriority, activity)
            activity.hideKeyboard()
        }
    }

    fun onBound(activity: AppCompatActivity) {
        // Handles failures from the priority coroutine only: it logs the exception, then posts a
        // generic error snackbar in a fresh coroutine.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            logAndUnwrapException("in_app_update", exception)

            val snackbarModel = SnackbarVO.createDefault(
                text = UiText.ResourceText(R.string.in_app_update_get_priority_error)
            )
            activity.lifecycleScope.launch {
                mainEventBus.emit("show_global_snackbar", snackbarModel)
            }
        }

        activity.lifecycleScope.launch(coroutineExceptionHandler) {
            // App info is loaded before the priority is computed, and both run on the IO
            // dispatcher, keeping the main thread free.
            updatePriority = withContext(Dispatchers.IO) {
                appInfoRepository.load()

                updatePriorityProvider.execute(
                    version = "2.37.0",
                )
            }

            // The keyboard is hidden only when the update cannot be shown.
            if (!inAppUpdate.canShowUpdate(updatePriority, activity)) {
                activity.hideKeyboard()
            }
        }
        // Runs independently of the priority load and without the exception handler above.
        activity.lifecycleScope.launch {
            if (inAppUpdate.isUpdateAvailable()) {
                val message = UiText.ResourceText(R.string.in_app_update_update_downloaded_message)
                val actionLabel = UiText.ResourceText(R.string.in_app_update_restart_app_label)
                val inAppUpdateEvent = InAppUpdateEvent(
                    resultCode = R.color.morningBlue,
                    text = actionLabel
                )

                val snackbar = SnackbarVO(
                    icon = R.drawable.ic_m_info,
                    iconColor = R.color.oz_text_primary_negative,
                    textColor = R.color.oz_text_primary_negative,
                    backgroundColor = R.color.oz_bg_notification,
                    duration = -2,
                    action = inAppUpdateEvent,
                    text = message,
                )
                activity.lifecycleScope.launch {
                    mainEventBus.emit("show_global_snackbar", snackbar)
                }
            }
        }
        activity.lifecycleScope.launch {
            // Every completion signal clears the stored update in a new coroutine and hides the
            // keyboard immediately, before the clearing finishes.
            mainEventBus.subscribeSignal("in_app_update_complete_update") {
                activity.lifecycleScope.launch {
                    inAppUpdate.clearUpdate()
                }
                activity.hideKeyboard()
            }
        }
    }
}
