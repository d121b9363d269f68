/*
 * Holds a composable lambda that stacks four CategoryItem rows in a Column, with isSelected,
 * enabled and query varied across otherwise alike CategoryVO values and empty click handlers.
 */
package ru.renlero.seller.registration2.categoriesList.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import registration3.CategoryVO

val categoryItemLambda = @Composable {
    Column {
        CategoryItem(data = CategoryVO(1, 12, "Выбранная категория", null, false), isSelected = true, enabled = true, query = "") { }
        CategoryItem(data = CategoryVO(1, 12, "Невыбранная категория", null, false), isSelected = false, enabled = true, query = "") { }
        // The query here is part of this item's title, while the other rows pass an empty query.
        CategoryItem(data = CategoryVO(1, 12, "Категория с выделением текста", null, false), isSelected = false, enabled = true, query = "выделением") { }
        CategoryItem(data = CategoryVO(1, 12, "Задизейбленая категория", null, false), isSelected = false, enabled = false, query = "") { }
    }
}
