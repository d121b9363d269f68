package ru.renlero.seller.products.editCreate.create.presentation.widgets

import androidx.compose.runtime.Composable
import app.productcreate.CreateScreen
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewState
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewState
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

/**
 * Bottom button for the category screen with a sample commercial category.
 */
internal val `bottomButtonLambda`: @Composable () -> Unit = {
  CreateProductBottomButton(
    EditCreateProductViewState(
      CreateScreen.CategoryScreen,
      CategoryViewState(
        isHeaderHighlighted = true,
        selectedCategory = CommercialCategoryVO(false, "id", "id", "id", "name", emptyList())
      )
    ),
    {}
  )
}
