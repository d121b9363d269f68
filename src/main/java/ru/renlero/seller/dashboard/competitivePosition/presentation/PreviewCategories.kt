package ru.renlero.seller.dashboard.competitivePosition.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import competitive.position.CompetitivePositionCategoryItem

/**
 * A three-level sample tree: one root, two level-2 children and three leaves, two of them under
 * "12".
 */
internal object PreviewCategories {
    private val subCategoryLvl3A = CompetitivePositionCategoryItem(
        false,
        itemId = "111",
        value = "Скраб для тела",
        level = 3,
        list = emptyList()
    )

    private val subCategoryLvl3B = CompetitivePositionCategoryItem(
        false,
        itemId = "121",
        value = "Мокрые",
        level = 3,
        list = emptyList()
    )

    private val subCategoryLvl3C = CompetitivePositionCategoryItem(
        false,
        itemId = "122",
        value = "Сухие",
        level = 3,
        list = emptyList()
    )

    /**
     * The repeated text gives this row a very long title.
     */
    private val subCategoryLvl2A = CompetitivePositionCategoryItem(
        false,
        itemId = "11",
        value = "Косметика для ухода Косметика для ухода Косметика для ухода Косметика для ухода",
        level = 2,
        list = listOf(subCategoryLvl3A)
    )

    private val subCategoryLvl2B = CompetitivePositionCategoryItem(
        false,
        itemId = "12",
        value = "Мочалки",
        level = 2,
        list = listOf(subCategoryLvl3B, subCategoryLvl3C)
    )

    val mockCategoryTree = CompetitivePositionCategoryItem(
        false,
        itemId = "1",
        value = "Красота и здоровье",
        level = 1,
        list = listOf(subCategoryLvl2A, subCategoryLvl2B)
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
