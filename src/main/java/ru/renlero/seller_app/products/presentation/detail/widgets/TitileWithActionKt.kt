/*
 * Draws a section title row with an optional edit icon button at its right end. The overload
 * taking text lays out the title and, if the feature flag allows, the button. The overload taking
 * a resource id looks up the string during composition and passes it on, so both share one layout.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.feature_toggles.FeatureFlag
import ru.renlero.seller_app.core.feature_toggles.FeatureManager
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppIconButton
import ru.renlero.uikit.widgets.AppIconButtonVariant

@Composable
fun TitleWithAction(modifier: Modifier = Modifier, title: String, onActionClick: () -> Unit){
    Row (
        modifier = modifier
    ) {
        // weight(1f) gives the title all the width the button leaves free, which keeps the button
        // at the row's end; the padding only spaces the title vertically.
        Row(modifier = Modifier
            .weight(1f)
            .padding(top = 6.dp, bottom = 14.dp)) {
            Text(
                text = title,
                color = OzonTheme.colors.text(),
                style = OzonTheme.typography.subtitle
            )
        }
        // The edit action is shown only while the products edit feature is enabled
        if (FeatureManager.isEnabled(FeatureFlag.PRODUCTS_EDIT_TOGGLE)) {
            Row(horizontalArrangement = Arrangement.End){
                AppIconButton(
                    iconResId = R.drawable.ic_edit_14,
                    variant = AppIconButtonVariant.Secondary,
                    onClick = onActionClick
                )
            }
        }
    }
}

/**
 * This overload must be composable because stringResource reads the string inside composition.
 */
@Composable
fun TitleWithAction(modifier: Modifier = Modifier, titleRes: Int, onActionClick: () -> Unit)
= TitleWithAction(modifier = modifier, title = stringResource(id = titleRes), onActionClick = onActionClick)
