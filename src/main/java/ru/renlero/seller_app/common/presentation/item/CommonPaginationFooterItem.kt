/*
 * Defines a list footer item that shows either a loading indicator or an error block, picked once
 * when the item is built through one of the two factory functions. The overridden `s` inflates the
 * footer layout and builds a `PaginationFooterBinding` from four required child views, failing
 * fast if any is missing. The overridden `r` then reads the stored `footerType` and toggles which
 * of the two areas is visible.
 */
package ru.renlero.seller_app.common.presentation.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PaginationFooterBinding
import md.a_2
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show

/**
 * The constructor is private, so instances come only from `createLoading` or `createError`, and
 * `footerType` never changes afterwards.
 */
class CommonPaginationFooterItem private constructor(
    private val footerType: Type
) : a_2<PaginationFooterBinding>() {

    enum class Type {
        LOADING,
        ERROR,
    }

    /**
     * Both the loading and the error variants report this same id.
     */
    override val type: Int = R.id.fast_adapter_common_footer

    override fun s(inflater: LayoutInflater, parent: ViewGroup?): PaginationFooterBinding {
        // Passing false for attachToRoot returns the inflated layout's own root, which must be a
        // `FrameLayout` for the cast below to succeed.
        val view = inflater.inflate(R.layout.common_pagination_footer_item, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.errorContainer
        // Lookups run in a fixed order and each success moves `missingId` on to the next view, so
        // the first view that is absent is the one reported.
        val errorContainer: ConstraintLayout? = f.b_2.j(view, R.id.errorContainer)
        if (errorContainer != null) {
            missingId = R.id.messageText
            val messageText: TextView? = f.b_2.j(view, R.id.messageText)
            if (messageText != null) {
                missingId = R.id.progress
                val progress: ProgressBar? = f.b_2.j(view, R.id.progress)
                if (progress != null) {
                    missingId = R.id.retryButton
                    val retryButton: Button? = f.b_2.j(view, R.id.retryButton)
                    if (retryButton != null) {
                        return PaginationFooterBinding(
                            view as FrameLayout,
                            errorContainer,
                            messageText,
                            progress,
                            retryButton
                        )
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, if `messageText` is absent,
        // `missingId` is still `R.id.messageText` and the exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * `payloads` are ignored. Both views are set explicitly in each branch, so a binding that last
     * showed the other variant does not keep its visibility.
     */
    override fun r(binding: PaginationFooterBinding, payloads: List<Any?>) {
        when (footerType) {
            Type.LOADING -> {
                binding.progress.show()
                binding.errorContainer.hide()
            }
            Type.ERROR -> {
                binding.errorContainer.show()
                binding.progress.hide()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createLoading(): CommonPaginationFooterItem = CommonPaginationFooterItem(Type.LOADING)

        @JvmStatic
        fun createError(): CommonPaginationFooterItem = CommonPaginationFooterItem(Type.ERROR)
    }
}
