/*
 * Holds four ready-made CategoryViewState values as read-only properties of a singleton object,
 * each built once when the object is first accessed. The placeholder and loading values set only
 * one or two fields and leave the rest at the state's defaults. The two filled values carry the
 * same sixteen-entry category list, header text, initialized and updated flags and menu entry.
 * They differ only in how each CommercialCategoryVO is constructed: one passes every trailing
 * argument by position, the other names isSelectable alone. Nothing here changes the values after
 * construction, so they can be read in any order.
 */
package ru.renlero.seller.products.editCreate.category.presentation

import app.core.time.UiText
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

/** Predefined category screen states. */
object CommercialCategoryPresets {

    /**
     * Sets a fixed placeholder string and an explicitly empty old category list. Every other field
     * keeps the CategoryViewState default, so this value shows the constructor's defaults for all
     * but these two fields.
     */
    val PLACEHOLDER_STATE: CategoryViewState = CategoryViewState(
        oldPlaceholder = "qwerty",
        oldCategories = emptyList(),
    )

    /**
     * Only the updating flag is raised. Categories, header and menu stay at their defaults, so
     * anything reading this value sees the in-progress flag with no category data beside it.
     */
    val LOADING_STATE: CategoryViewState = CategoryViewState(
        updating = true,
    )

    /**
     * Each entry passes, in order, a leading boolean, the same id string three times, a display
     * title, an empty list and three true flags. The leading boolean is false for the first
     * thirteen entries and true for the last three. Titles repeat under different id strings: the
     * Медицина title appears under 88044825, 8804482555 and 8804482566, so matching entries by
     * title finds several hits where matching by id finds one. The menu is built as a separate
     * object with the same arguments as the 88044824 entry, not as a reference to that list
     * element.
     */
    val PRIMARY_STATE: CategoryViewState = CategoryViewState(
        categories = listOf(
            CommercialCategoryVO(
                false, "17034470", "17034470", "17034470",
                "Букинистика",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044280", "88044280", "88044280",
                "Букинистика: Детям и родителям",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044549", "88044549", "88044549",
                "Букинистика: Комиксы",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044560", "88044560", "88044560",
                "Букинистика: Манга",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044561", "88044561", "88044561",
                "Букинистика: Бизнес -литература",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044777", "88044777", "88044777",
                "Букинистика: Публицистика",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044778", "88044778", "88044778",
                "Букинистика: Дом и хобби",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044823", "88044823", "88044823",
                "Букинистика: Искусство и культура",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044824", "88044824", "88044824",
                "Букинистика: История",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044825", "88044825", "88044825",
                "Букинистика: Медицина",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044826", "88044826", "88044826",
                "Букинистика: Научная литература",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "88044893", "88044893", "88044893",
                "Букинистика: Нехудожественная литература",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                false, "8804482555", "8804482555", "8804482555",
                "Букинистика: Медицина",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                true, "8804482655", "8804482655", "8804482655",
                "Букинистика: Научная литература",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                true, "8804489355", "8804489355", "8804489355",
                "Букинистика: Нехудожественная литература",
                emptyList(), true, true, true,
            ),
            CommercialCategoryVO(
                true, "8804482566", "8804482566", "8804482566",
                "Букинистика: Медицина",
                emptyList(), true, true, true,
            ),
        ),
        header = UiText.Raw("Все категории"),
        initialized = true,
        updated = true,
        menu = CommercialCategoryVO(
            false, "88044824", "88044824", "88044824",
            "Букинистика: История",
            emptyList(), true, true, true,
        ),
    )

    /**
     * Mirrors PRIMARY_STATE entry for entry, with the same ids, titles, leading booleans, header,
     * flags and menu. After the empty list, though, it passes only isSelectable = true by name, so
     * any other trailing parameters fall back to their declared defaults. The two states can
     * therefore differ in those fields even though their lists look alike, and a change to the
     * category list in one state needs the matching change in the other to keep them aligned.
     */
    val SECONDARY_STATE: CategoryViewState = CategoryViewState(
        categories = listOf(
            CommercialCategoryVO(
                false, "17034470", "17034470", "17034470",
                "Букинистика",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044280", "88044280", "88044280",
                "Букинистика: Детям и родителям",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044549", "88044549", "88044549",
                "Букинистика: Комиксы",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044560", "88044560", "88044560",
                "Букинистика: Манга",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044561", "88044561", "88044561",
                "Букинистика: Бизнес -литература",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044777", "88044777", "88044777",
                "Букинистика: Публицистика",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044778", "88044778", "88044778",
                "Букинистика: Дом и хобби",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044823", "88044823", "88044823",
                "Букинистика: Искусство и культура",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044824", "88044824", "88044824",
                "Букинистика: История",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044825", "88044825", "88044825",
                "Букинистика: Медицина",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044826", "88044826", "88044826",
                "Букинистика: Научная литература",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "88044893", "88044893", "88044893",
                "Букинистика: Нехудожественная литература",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                false, "8804482555", "8804482555", "8804482555",
                "Букинистика: Медицина",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                true, "8804482655", "8804482655", "8804482655",
                "Букинистика: Научная литература",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                true, "8804489355", "8804489355", "8804489355",
                "Букинистика: Нехудожественная литература",
                emptyList(), isSelectable = true,
            ),
            CommercialCategoryVO(
                true, "8804482566", "8804482566", "8804482566",
                "Букинистика: Медицина",
                emptyList(), isSelectable = true,
            ),
        ),
        header = UiText.Raw("Все категории"),
        initialized = true,
        updated = true,
        menu = CommercialCategoryVO(
            false, "88044824", "88044824", "88044824",
            "Букинистика: История",
            emptyList(), isSelectable = true,
        ),
    )
}
