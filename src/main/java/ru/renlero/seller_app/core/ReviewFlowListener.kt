/*
 * Handles the result of a review-info request. On success it launches the in-app review flow for
 * the activity and hands that flow's completion to ChatSdkListener. On failure it logs the task's
 * exception to Analytics, if there is one.
 */
package ru.renlero.seller_app.core

import analytics.Analytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val activity: SingleActivity
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val flow = reviewManager.launchReviewFlow(activity, task.result)
            flow.addOnCompleteListener(ChatSdkListener(activity))
        } else {
            task.exception?.let {
                Analytics.instance.logError(null, it)
            }
        }
    }
}
