package ru.renlero.seller_app.discount_requests.presentation.reply

import android.view.View

/** The approve button: sends the price typed. */
class ApproveClickListener(private val viewModel: DiscountRequestReplyViewModel) : View.OnClickListener {
    override fun onClick(v: View?) = viewModel.approve()
}

/** The decline button: declines the request. */
class ManualDeclineListener(private val viewModel: DiscountRequestReplyViewModel) : View.OnClickListener {
    override fun onClick(v: View?) = viewModel.decline()
}

/** The error state's retry button: loads the request again. */
class RetryClickListener(private val viewModel: DiscountRequestReplyViewModel) : View.OnClickListener {
    override fun onClick(v: View?) = viewModel.retry()
}
