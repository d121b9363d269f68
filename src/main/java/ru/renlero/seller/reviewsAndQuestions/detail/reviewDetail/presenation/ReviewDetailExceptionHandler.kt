/*
 * Handles uncaught coroutine failures by logging each under logTag. When the status given at
 * construction is VIEWED, it also passes errorMessage to analytics. It notifies no view model.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import analytics.Analytics

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * errorMessage is fixed when the handler is built, so analytics gets that text and not the caught
 * exception's message.
 */
internal class ReviewDetailExceptionHandler(
    private val logTag: String,
    private val status: ReviewItemStatus,
    private val errorMessage: String,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(logTag, exception)
        // Every failure is logged; only VIEWED reviews also reach AppUtils.logReviewReadFailure.
        if (status == ReviewItemStatus.VIEWED) {
            AppUtils.logReviewReadFailure(Analytics, errorMessage)
        }
    }

}
