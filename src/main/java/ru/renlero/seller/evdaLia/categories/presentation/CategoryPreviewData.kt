/*
 * Sample categories and a view state for Compose previews; @Suppress silences a magic-number check
 * on the literal ids and the list size.
 */
package ru.renlero.seller.evdaLia.categories.presentation

import model.AdvCampaignCategory

@Suppress("MagicNumber")
object CategoryPreviewData {

    val smartphonesCategory = AdvCampaignCategory(
        id = "123",
        name = "Смартфоны",
        categories = listOf(),
        parentId = "456",
        parentName = "Электроника",
        isSubNode = true,
        fullName = "Электроника > Смартфоны"
    )

    /**
     * A parent with one child; its id "123" equals smartphonesCategory's, and the child's id "0"
     * equals the first generated entry in previewState.
     */
    val electronicsCategory = AdvCampaignCategory(
        id = "123",
        name = "Электроника",
        categories = arrayListOf(
            AdvCampaignCategory(
                id = 0.toString(),
                name = "Смартфоны",
                categories = listOf(),
                isSubNode = true,
                parentId = null, parentName = null, fullName = "Электроника > Смартфоны"
            )
        ),
        isSubNode = false,
        parentId = null, parentName = null, fullName = "Электроника"
    )

    /**
     * Only firstLevelCats is filled: ten childless entries with ids "0" to "9", then the
     * electronics parent; content stays empty, so searching in a preview finds nothing.
     */
    val previewState = AlnoNorCategoriesViewState(
        firstLevelCats = List(10) {
            AdvCampaignCategory(
                id = it.toString(),
                name = "Смартфоны",
                categories = listOf(),
                isSubNode = true,
                parentId = null, parentName = null, fullName = "Электроника > Смартфоны"
            )
        }.plus(
            listOf(electronicsCategory)
        ),
    )
}
