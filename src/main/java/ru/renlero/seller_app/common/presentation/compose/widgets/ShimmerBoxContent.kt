package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import ru.renlero.seller_app.reviews.presentation.detail.widgets.CommentSkeleton

/**
 * Forwards modifier and brush unchanged to CommentSkeleton. shimmerSizedContent passes it to
 * Shimmer as content.
 */
internal val shimmerBoxContent = @Composable { modifier: Modifier, brush: Brush -> CommentSkeleton(modifier, brush) }
