package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's merged padding helper: [horizontal] and [vertical] padding in dp. */
fun Modifier.paddingSymmetric(horizontal: Float = 0f, vertical: Float = 0f): Modifier = padding(horizontal = horizontal.dp, vertical = vertical.dp)
