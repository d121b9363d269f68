/*
 * Base for banner list items: it fixes the view type to a single id and inflates BannerBinding
 * without attaching it to the parent. Both members are final, so every banner subclass shares
 * them.
 */
package ru.renlero.seller_app.dashboard.master.presentation.view

import adapter.AdapterItem
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import bindings.BannerBinding
import dashboard.DashboardItem
import items.BindingItem
import ru.renlero.seller_app.R

public abstract class BaseBanner : BindingItem<BannerBinding>(),
    AdapterItem, DashboardItem {
    final override val type: Int = R.id.fast_adapter_banner

    final override fun createBinding(
        inflater: LayoutInflater,
        parent: RecyclerView
    ): BannerBinding = BannerBinding.inflate(inflater, parent, false)

    public enum class Severity {
        VERBOSE,
        INFO,
        MESSAGE,
        ALERT
    }
}
