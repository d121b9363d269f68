/*
 * Compose Modifier extensions for a test-tag semantics flag, a measure that gives content extra
 * room beyond its constraints, and click handling. The click modifiers use composed so they can
 * remember an interaction source and read theme colors per call site. The ripple variants tint the
 * press feedback with the theme's ozBgSecondary color.
 */
package ru.renlero.uikit.common.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Marks this node so descendant test tags are exposed as resource ids. mergeDescendants = false
 * keeps the children's semantics as separate nodes.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.enableTestTagsAsResourceId(): Modifier {
    return this.semantics(mergeDescendants = false) {
        testTagsAsResourceId = true
    }
}

// Lets the content grow past the incoming max constraints by [margin] on each side.
@Stable
internal fun Modifier.negativeMarginMeasure(margin: Dp = 0.dp) =
    layout(measure = { measurable, constraints ->
        val updatedConstraints = constraints.run {
            // For example, a margin of 8.dp at density 2 gives 16 px per side, so both max bounds
            // grow by 32 px.
            copy(
                maxHeight = maxHeight + margin.roundToPx() * 2,
                maxWidth = maxWidth + margin.roundToPx() * 2
            )
        }
        val placeable = measurable.measure(updatedConstraints)
        layout(placeable.width, placeable.height) {
            // The layout reports the child's own size and places it at the origin without shifting
            // by margin, so the extra room extends toward the end and bottom edges.
            placeable.placeRelative(0, 0)
        }
    })

internal fun Modifier.clickableRippleOnBlue(onClick: () -> Unit): Modifier = composed {
    val rippleIndication = ripple(
        color = OzonTheme.colors.ozBgSecondary
    )
    // Remembered so the same interaction source survives recomposition and press state is not
    // lost.
    val interactionSource = remember { MutableInteractionSource() }

    clickable(
        indication = rippleIndication,
        interactionSource = interactionSource,
        onClick = { onClick() }
    )
}

internal fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }

    // With a null indication, presses show no visual feedback.
    clickable(
        indication = null,
        interactionSource = interactionSource,
        onClick = { onClick() },
        enabled = true
    )
}

/**
 * A call with only onClick resolves to the one-parameter overload above, because Kotlin prefers a
 * candidate that needs no default arguments. This version is picked only when enabled is passed.
 */
internal fun Modifier.clickableRippleOnBlue(
    onClick: () -> Unit,
    enabled: Boolean = true
): Modifier = composed {
    val rippleIndication = ripple(
        color = OzonTheme.colors.ozBgSecondary
    )
    val interactionSource = remember { MutableInteractionSource() }

    clickable(
        indication = rippleIndication,
        interactionSource = interactionSource,
        onClick = { onClick() },
        enabled = enabled
    )
}
