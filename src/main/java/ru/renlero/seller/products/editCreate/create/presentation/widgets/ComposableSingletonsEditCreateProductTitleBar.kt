package ru.renlero.seller.products.editCreate.create.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.productcreate.CreateScreen
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Close icon of the title bar.
 */
internal val `titleBarLambda`: @Composable () -> Unit = {
  Icon(
    painter = painterResource(R.drawable.ic_m_cross),
    contentDescription = null,
    tint = OzonTheme.colors.ozTextPrimary
  )
}

/**
 * Title bar for the category screen.
 */
internal val `titleBarWithPreviewLambda`: @Composable () -> Unit = {
  EditCreateProductTitleBar(
    CreateScreen.CategoryScreen,
    false,
    true,
    { }
  )
}
