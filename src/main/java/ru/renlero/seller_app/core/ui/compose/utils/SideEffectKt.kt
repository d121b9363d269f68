/*
 * Renders pending side effects of a requested subtype. The queue form shows only the list's first
 * element. It shows nothing when that element is another subtype, even if later ones match. The
 * stack form layers every matching element in one Box. Each element is keyed by its UUID, so it
 * keeps its own remembered state as the list changes.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import kotlin.reflect.KClass
import kotlin.reflect.cast

@Composable
fun <Subtype : SideEffect> SideEffectQueue(
    sideEffects: List<SideEffect>,
    subtype: KClass<Subtype>,
    content: @Composable (Subtype) -> Unit
) {
    if (sideEffects.isEmpty()) return

    val sideEffect = sideEffects.first()
    if (subtype.isInstance(sideEffect)) {
        content(subtype.cast(sideEffect))
    }
}

@Composable
fun <Subtype : SideEffect> SideEffectStack(
    sideEffects: List<SideEffect>,
    subtype: KClass<Subtype>,
    content: @Composable (Subtype) -> Unit
) {
    if (sideEffects.isEmpty()) return

    Box {
        sideEffects.forEach { item ->
            if (subtype.isInstance(item)) {
                key(item.uuid) {
                    val sideEffect = remember(item.uuid) {
                        subtype.cast(item)
                    }
                    content(sideEffect)
                }
            }
        }
    }
}
