/*
 * A list footer item that shows either a progress indicator or an error block, chosen by the Type
 * fixed at construction; Factory builds each variant.
 */
package ru.renlero.seller_app.core.ui.presentation.item

import adapter.BindingItem
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import databinding.CommonPaginationFooterItemBinding
import io.sentry.ViewTextHelpers
import ru.renlero.seller_app.R

class CommonPaginationFooterItem(
    private val type: Type
) : BindingItem<CommonPaginationFooterItemBinding>() {

    /**
     * Both variants report this same view type, so they share one layout and differ only in what
     * bindView shows.
     */
    private val viewType: Int = R.id.fast_adapter_common_footer

    override fun getType(): Int {
        return viewType
    }

    enum class Type { LOADING, ERROR }

    /**
     * Each branch calls show on one view and hide on the other, so a reused binding ends with just
     * one of them shown; payloads are ignored.
     */
    override fun bindView(binding: CommonPaginationFooterItemBinding, payloads: List<Any>) {
        when (type) {
            Type.LOADING -> {
                ViewTextHelpers.show(binding.progress)
                ViewTextHelpers.hide(binding.errorContainer)
            }
            Type.ERROR -> {
                ViewTextHelpers.show(binding.errorContainer)
                ViewTextHelpers.hide(binding.progress)
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, view: RecyclerView): CommonPaginationFooterItemBinding {
        return CommonPaginationFooterItemBinding.inflate(inflater, view, false)
    }

    object Factory {
        fun createLoading(): CommonPaginationFooterItem {
            return CommonPaginationFooterItem(Type.LOADING)
        }

        fun createError(): CommonPaginationFooterItem {
            return CommonPaginationFooterItem(Type.ERROR)
        }
    }
}
