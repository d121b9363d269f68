/*
 * Feeds CompetitiveCategoriesScreen a fixed three-level tree for the Compose preview. Root "1"
 * (level 1) has children "11" and "12" (level 2), which hold leaves "111", "121" and "122" (level
 * 3), and each leaf has an empty nodes list.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import competitive.position.CompetitivePositionCategoryItem

/**
 * The object's properties are initialised in the order they are written, so each child must be
 * declared before the parent whose nodes list refers to it; otherwise the parent would capture
 * null.
 */
internal object PreviewCategories {
    private val subCategoryLvl3A = CompetitivePositionCategoryItem(
        false,
        id = "111",
        name = "Скраб для тела",
        level = 3,
        nodes = emptyList()
    )

    private val subCategoryLvl3B = CompetitivePositionCategoryItem(
        false,
        id = "121",
        name = "Мокрые",
        level = 3,
        nodes = emptyList()
    )

    private val subCategoryLvl3C = CompetitivePositionCategoryItem(
        false,
        id = "122",
        name = "Сухие",
        level = 3,
        nodes = emptyList()
    )

    private val subCategoryLvl2A = CompetitivePositionCategoryItem(
        false,
        id = "11",
        name = "Косметика для ухода Косметика для ухода Косметика для ухода Косметика для ухода",
        level = 2,
        nodes = listOf(subCategoryLvl3A)
    )

    private val subCategoryLvl2B = CompetitivePositionCategoryItem(
        false,
        id = "12",
        name = "Мочалки",
        level = 2,
        nodes = listOf(subCategoryLvl3B, subCategoryLvl3C)
    )

    val mockCategoryTree = CompetitivePositionCategoryItem(
        false,
        id = "1",
        name = "Красота и здоровье",
        level = 1,
        nodes = listOf(subCategoryLvl2A, subCategoryLvl2B)
    )
}

@Preview
@Composable
fun CompetitiveCategoriesPreview() {
    val mockCategories = listOf(PreviewCategories.mockCategoryTree)

    CompetitiveCategoriesScreen(
        state = CompetitiveCategoriesViewState(
            isLoading = false,
            categories = mockCategories,
            filteredCategories = mockCategories,
            openCategoriesIds = listOf("1", "12"),
            newSelectedCategoryId = "12",
            oldSelectedCategoryId = "1",
            query = ""
        ),
        onAction = {}
    )
}
