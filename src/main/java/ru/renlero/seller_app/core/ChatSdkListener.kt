package ru.renlero.seller_app.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import common.AppComponentHolder
import io.reactivex.Single
import ru.renlero.seller_app.core.utils.subscribeByIo

class ChatSdkListener(private val activity: SingleActivity) : OnCompleteListener<Void> {
    /**
     * Runs on any completion of the review flow; the task's outcome is not checked.
     */
    override fun onComplete(task: Task<Void>) {
        with(activity.getViewModel()) {
            val useCase = inAppReviewCompleteUseCase
            val observer = AppComponentHolder.applySchedulers(
                Single.fromCallable { useCase.completeInAppReview() },
                schedulersFactory
            ).subscribeByIo(context, "SingleViewModel")
            // Kept in the view model's disposables so the subscription ends when they are
            // disposed.
            disposables.add(observer)
        }
    }
}
