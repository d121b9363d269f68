package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.ua_2
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesViewState
import ru.renlero.seller.dashboard.competitivePosition.presentation.PreviewCategories
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

/**
 * The height is fixed at 84 and takes no input.
 */
internal val contentItemLambda: @Composable LazyItemScope.() -> Unit = {
    lazyItemSpacerHeight(heightDp = 84)
}

/**
 * Selected ids "1" and "12" match selectedCategoryNameIds. The same mock tree fills both
 * categoriesTree and buttonAvailableSubCategories.
 */
internal val contentPreviewLambda: @Composable () -> Unit = {
    CompetitiveCategoryContent(
        uiState = CompetitiveCategoriesViewState(
            selectedSubCategoryId = "12",
            selectedCategoryId = "1",
            categoriesTree = ua_2.q0(PreviewCategories.mockCategoryTree),
            buttonAvailableSubCategories = ua_2.q0(PreviewCategories.mockCategoryTree),
            selectedCategoryNameIds = ua_2.r0("1", "12"),
        ),
        onCategoryClick = {},
    )
}
