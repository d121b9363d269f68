package com.google.android.gms.internal.mlkit_vision_common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The spacer under the short name the promos bottom sheet imports from this package.

/** An empty box of [modifier]'s size. */
@Composable
fun b(modifier: Modifier) {
    Spacer(modifier)
}
