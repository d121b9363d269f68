package ru.renlero.uikit.widgets

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/** How a renewed icon is drawn. */
enum class IconType {
    Filled,
}

/** The renewed icon set: each code with the drawable it is drawn from. */
enum class IconFont(@DrawableRes val drawableRes: Int) {
    EDIT_2(R.drawable.ic_edit),
}

/**
 * One icon of the renewed set, tinted with the primary text colour unless [tint] is given.
 */
@Composable
fun RenewedIcon(
    type: IconType,
    iconCode: IconFont,
    modifier: Modifier = Modifier,
    tint: Color = OzonTheme.colors.ozTextPrimary,
) {
    Icon(
        painter = painterResource(id = iconCode.drawableRes),
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}
