/*
 * Sample CategoryListViewState for previews, holding two selected and four filtered categories.
 */
package ru.renlero.seller.registration2.categoriesList.presentation

import registration3.CategoryVO

internal object CategoryListPreviews {
    /**
     * Selected ids 3 and 4 also appear in filteredCategories with the same names but different
     * actualParent values, so the preview shows entries that are both listed and selected. The
     * first filtered entry's repeated name is far longer than the others, giving the preview a
     * text-overflow case. Every entry uses level 4 and isFound = false.
     */
    val previewState = CategoryListViewState(
        selectedCategories = listOf(
            CategoryVO(
                actualParent = "1",
                displayName = "Антиквариат и коллекционирование",
                level = 4,
                id = 3,
                isFound = false
            ), CategoryVO(
                actualParent = "2",
                displayName = "Музыкальные инструменты",
                level = 4,
                id = 4,
                isFound = false
            )
        ), filteredCategories = listOf(
            CategoryVO(
                actualParent = "3",
                displayName = "Автомобили, Автомобили, Автомобили, Автомобили, Автомобили, Автомобили, Автомобили",
                level = 4,
                id = 1,
                isFound = false
            ), CategoryVO(
                actualParent = "4",
                displayName = "Автотовары",
                level = 4,
                id = 2,
                isFound = false
            ), CategoryVO(
                actualParent = "5",
                displayName = "Антиквариат и коллекционирование",
                level = 4,
                id = 3,
                isFound = false
            ), CategoryVO(
                actualParent = "6",
                displayName = "Музыкальные инструменты",
                level = 4,
                id = 4,
                isFound = false
            )
        )
    )
}
