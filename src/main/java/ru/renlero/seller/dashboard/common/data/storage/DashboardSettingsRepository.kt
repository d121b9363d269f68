/*
 * Keeps the dashboard widget order in preferences. On construction it first reconciles an older
 * stored list with the default widget types. It then loads the saved order and inserts the
 * competitive-position and rating widgets where they are absent, saving after each insertion.
 * saveWidgets persists a new order.
 */
package ru.renlero.seller.dashboard.common.data.storage

import dashboard.settings.storage.PreferencesStore
import ru.renlero.seller.dashboard.settings.presentation.model.DashboardWidget
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType

class DashboardSettingsRepository(
    val storage: PreferencesStore
) {
    val defaultWidgets = lazy {
        listOf(
            WidgetType.FINANCE_REPORT,
            WidgetType.COMPETITIVE_POSITION,
            WidgetType.RATING,
            WidgetType.FBS,
            WidgetType.FBO,
        )
    }

    init {
        // The fallback is the default list's own string, which the check below treats as
        // unchanged.
        val oldCompositeCardKey = storage.getString("widgets_key", defaultWidgets.value.toString())

        if (oldCompositeCardKey != null) {
            // The stored value is a list's toString(), e.g. "[A, B, C]"
            val formattedCard =
                oldCompositeCardKey.subSequence(1, oldCompositeCardKey.length - 1).split(", ")

            val realCard = defaultWidgets.value.map { it.toString() }

            val isEqualSize = formattedCard.size == realCard.size
            val isEqualElements = formattedCard.containsAll(realCard)

            // Example: stored "[FBS, OLD]" has size 2 against 5, so it is filtered to [FBS] and
            // saved; valueOf only receives names found in the default list.
            if (!isEqualSize || !isEqualElements) {
                // Keep only the stored widget types that are still known
                val mergedCard = formattedCard.filter { realCard.contains(it) }

                val definedCard = mergedCard.map { WidgetType.valueOf(it) }

                storage.saveWidgetTypes(definedCard)
            }
        }

        val cards = storage.loadWidgetTypes(defaultWidgets.value)
            .toMutableList()

        if (!cards.contains(WidgetType.COMPETITIVE_POSITION)) {
            // If FINANCE_REPORT is absent, indexOf gives -1 and the widget goes to index 0;
            // [FINANCE_REPORT, FBS] becomes [FINANCE_REPORT, COMPETITIVE_POSITION, FBS].
            val indexOfFinanceReport = cards.indexOf(element = WidgetType.FINANCE_REPORT)
            cards.add(indexOfFinanceReport + 1, WidgetType.COMPETITIVE_POSITION)
            storage.saveWidgetTypes(cards)
        }

        // This step runs after the previous one so COMPETITIVE_POSITION is present as an anchor;
        // the example above becomes [FINANCE_REPORT, COMPETITIVE_POSITION, RATING, FBS].
        if (!cards.contains(WidgetType.RATING)) {
            val indexOfFinanceReport = cards.indexOf(element = WidgetType.COMPETITIVE_POSITION)
            cards.add(indexOfFinanceReport + 1, WidgetType.RATING)
            storage.saveWidgetTypes(cards)
        }
    }

    fun saveWidgets(data: ArrayList<DashboardWidget>) {
        storage.saveWidgetTypes(
            data.map {
                it.widgetType
            }
        )
    }
}
