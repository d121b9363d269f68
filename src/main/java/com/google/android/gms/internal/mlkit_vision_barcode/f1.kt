package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The padding modifier under the short name the promos bottom sheet imports from this package.

/** Padding on each side given (the others zero). */
fun Modifier.f1(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    padding(start = start, top = top, end = end, bottom = bottom)
