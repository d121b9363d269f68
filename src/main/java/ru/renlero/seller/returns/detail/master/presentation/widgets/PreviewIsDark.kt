package ru.renlero.seller.returns.detail.master.presentation.widgets

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** A preview in the light and in the dark theme. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewIsDark
