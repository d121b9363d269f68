package ru.renlero.seller_app.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.chat.dateformat.schedulersIoToMain
import app.review.ReviewDateTask
import io.reactivex.Single
import ru.renlero.seller_app.core.utils.smartSubscribe

class ChatSdkListener(private val activity: SingleActivity) : OnCompleteListener<Void> {
    /**
     * Runs on any completion of the review flow; the task's outcome is not checked.
     */
    override fun onComplete(task: Task<Void>) {
        with(activity.getViewModel()) {
            // The review's date is kept, so the next one is asked for no sooner than 28 days on.
            val observer = Single.fromCallable(ReviewDateTask(0, reviewSettingsHolder))
                .schedulersIoToMain(dispatcherProvider)
                .cast(Any::class.java)
                .smartSubscribe(context, "SingleViewModel")
            // Kept in the view model's disposables so the subscription ends when they are
            // disposed.
            disposables.add(observer)
        }
    }
}
