/*
 * Base for banner list items. It fixes the view type and the inflation of the banner layout, and
 * passes binding on to subclasses through bind.
 */
package ru.renlero.seller.dashboard.master.presentation.view

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import chat.ChatItem
import databinding.BannerItemBinding
import items.BindingItem
import listitems.ListItem
import ru.renlero.seller_app.R

abstract class BaseBanner : BindingItem<BannerItemBinding>(),ListItem,ChatItem {
	final override val type = R.id.fast_adapter_banner
	enum class Severity {
		VERBOSE,INFO,MESSAGE,ALERT
	}

	final override fun createViewHolder(inflater: LayoutInflater, view: RecyclerView): BannerItemBinding =
		BannerItemBinding.inflate(inflater, view, false)

	/**
	 * bindView is final, so subclasses always get a fresh payload list with the nulls removed.
	 */
	final override fun bindView(binding: BannerItemBinding, payloads: MutableList<Any?>) =
		bind(binding, payloads.filterNotNull().toMutableList())
}
