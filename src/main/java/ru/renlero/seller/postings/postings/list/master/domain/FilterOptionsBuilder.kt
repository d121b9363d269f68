/*
 * Builds the filter items shown above the postings list from the selected warehouse type and the
 * filter state in PostingInMemoryStorage. It yields up to three items: warehouse, status and
 * delivery method. The status item is always present, while the warehouse and method items are
 * left out for FBO. The method item also needs a warehouse set in primaryFilter. Each item is
 * either a selected, closable item for an active filter or an unselected, non-closable "all" item.
 * The builder only reads state, and it returns the list with selected items moved to the front.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import delivery.PostingsFilterItem
import app.core.time.UiText
import io.sentry.ViewTextHelpers
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller_app.R

class FilterOptionsBuilder(
    private val postingsRepository: PostingsRepository,
    private val postingInMemoryStorage: PostingInMemoryStorage
) {

    fun buildFilterOptions(): List<PostingsFilterItem> {
        // The warehouse type is read once here and decides both whether a warehouse item is built
        // and whether a method item is built.
        val warehouseType = postingsRepository.getSelectedWarehouseType()

        val warehouseItem = when (warehouseType) {
            // A null here is dropped later by listOfNotNull, so FBO lists contain no warehouse
            // item at all.
            WarehouseTypeVO.FBO -> null
            else -> {
                val warehouse = postingInMemoryStorage.primaryFilter
                if (warehouse == null) {
                    PostingsFilterItem(
                        label = UiText.ResourceText(R.string.postings_warehouses_all),
                        selected = false,
                        number = null,
                        closable = false,
                        id = "warehouses_all"
                    )
                } else {
                    PostingsFilterItem(
                        label = UiText.PlainText(ViewTextHelpers.ellipsized(22, warehouse.name)),
                        selected = true,
                        number = postingInMemoryStorage.countsByDeliveryMethod.filter {
                            it.warehouseId == warehouse.id
                        }.sumOf {
                            it.count
                        }.toInt(),
                        closable = true,
                        id = "warehouse"
                    )
                }
            }
        }

        // Unlike the other two items, a status item is always produced; only its form depends on
        // whether a specific status is chosen.
        val statusItem = if (postingInMemoryStorage.statusFilter != PostingStatusVO.ALL) {
            // The count entry is matched by comparing postingStatusAlias with the enum constant's
            // name, and the first match wins.
            val statusDto = postingInMemoryStorage.countsByStatus.firstOrNull { item ->
                item.postingStatusAlias == postingInMemoryStorage.statusFilter.name
            }
            PostingsFilterItem(
                label = UiText.ResourceText(postingInMemoryStorage.statusFilter.getFilterLabelResId()),
                selected = true,
                number = postingInMemoryStorage.statusFilter.takeIf {
                    it == PostingStatusVO.AWAITING_DELIVER ||
                        it == PostingStatusVO.AWAITING_REGISTRATION ||
                        it == PostingStatusVO.AWAITING_PACKAGING
                }?.let { statusDto?.count?.toInt() ?: 0 },
                closable = true,
                id = "status"
            )
        } else {
            PostingsFilterItem(
                label = UiText.ResourceText(R.string.postings_statuses_all),
                selected = false,
                number = null,
                closable = false,
                id = "statuses_all"
            )
        }

        val method = postingInMemoryStorage.dateRange
        // This lookup runs even when no method item is built; its result is used only in the
        // selected-method branch.
        val countDTO = postingInMemoryStorage.countsByDeliveryMethod.firstOrNull { it.deliveryMethodId == method?.id }
        val count = countDTO?.count?.toInt()
        // The method item requires both a non-FBO warehouse type and a chosen warehouse; otherwise
        // it is null and dropped from the list.
        val methodItem = if (warehouseType != WarehouseTypeVO.FBO &&
            postingInMemoryStorage.primaryFilter != null
        ) {
            if (method != null) {
                PostingsFilterItem(
                    label = UiText.PlainText("${ViewTextHelpers.ellipsized(12, method.tplProvider)}: ${ViewTextHelpers.ellipsized(16, method.name)}"),
                    selected = true,
                    number = count ?: 0,
                    closable = true,
                    id = "method"
                )
            } else {
                PostingsFilterItem(
                    label = UiText.ResourceText(R.string.postings_methods_all),
                    selected = false,
                    number = null,
                    closable = false,
                    id = "methods_all"
                )
            }
        } else {
            null
        }

        // sortedWith is stable, so items with equal selection keep the order warehouse, status,
        // method.
        val sortedList = listOfNotNull(
            warehouseItem,
            statusItem,
            methodItem
        ).sortedWith(FilterOptionsComparator())

        return sortedList
    }

    class FilterOptionsComparator : Comparator<PostingsFilterItem> {
        override fun compare(o1: PostingsFilterItem, o2: PostingsFilterItem): Int {
            // Negating selected makes selected items compare as false, which sorts before true.
            // For example, [warehouses_all (unselected), status (selected)] becomes [status,
            // warehouses_all].
            return compareValues(!o1.selected, !o2.selected)
        }
    }
}
