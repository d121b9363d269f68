/*
 * Re-exposes the UI kit widget previews under local names with a 2 suffix; each function only
 * calls the imported preview of the same base name.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.widgets.AvatarPreview
import ru.renlero.uikit.widgets.DisclaimerPreview
import ru.renlero.uikit.widgets.LargeBorderlessButtonPreview
import ru.renlero.uikit.widgets.LargeButtonPreview

@Composable
internal fun AvatarPreview2() {
    AvatarPreview()
}

@Composable
internal fun DisclaimerPreview2() {
    DisclaimerPreview()
}

@Composable
internal fun LargeBorderlessButtonPreview2() {
    LargeBorderlessButtonPreview()
}

@Composable
internal fun LargeButtonPreview2() {
    LargeButtonPreview()
}
