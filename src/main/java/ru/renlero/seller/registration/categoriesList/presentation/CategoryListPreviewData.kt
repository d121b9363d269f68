/*
 * Fixed sample state for category list previews. It has two selected categories and four filtered
 * ones, and none of them has isSelected set.
 */
package ru.renlero.seller.registration.categoriesList.presentation

import app.model2.CategoryVO

object CategoryListPreviewData {

    /**
     * The two selected entries repeat ids 3 and 4 and the names of the last two filtered entries,
     * but with different numericCode values. So the same id appears twice across the lists.
     */
    val previewData = CategoryListViewState(
        selectedCategories = listOf(
            CategoryVO(
                id = 3,
                value = "Антиквариат и коллекционирование",
                numericCode = "1",
                categoryId = 4,
                isSelected = false,
            ),
            CategoryVO(
                id = 4,
                value = "Музыкальные инструменты",
                numericCode = "2",
                categoryId = 4,
                isSelected = false,
            ),
        ),
        filteredCategories = listOf(
            CategoryVO(
                id = 1,
                value = "Автомобили, Автомобили, Автомобили, Автомобили, Автомобили, Автомобили, Автомобили",
                numericCode = "3",
                categoryId = 4,
                isSelected = false,
            ),
            CategoryVO(
                id = 2,
                value = "Автотовары",
                numericCode = "4",
                categoryId = 4,
                isSelected = false,
            ),
            CategoryVO(
                id = 3,
                value = "Антиквариат и коллекционирование",
                numericCode = "5",
                categoryId = 4,
                isSelected = false,
            ),
            CategoryVO(
                id = 4,
                value = "Музыкальные инструменты",
                numericCode = "6",
                categoryId = 4,
                isSelected = false,
            ),
        ),
    )
}
