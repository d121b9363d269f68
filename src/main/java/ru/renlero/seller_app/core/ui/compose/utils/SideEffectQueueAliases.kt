package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass

/** [SideEffectQueue] under the name and argument names the screens call. */
@Composable
fun <T : SideEffect> sideEffectQueue(
    collection: List<SideEffect>,
    type: KClass<T>,
    content: @Composable (T) -> Unit,
) = SideEffectQueue(sideEffects = collection, subtype = type, content = content)

/** [SideEffectQueue] over this list of side effects. */
@JvmName("sideEffectQueueOf")
@Composable
fun <T : SideEffect> List<SideEffect>.sideEffectQueue(
    type: KClass<T>,
    content: @Composable (T) -> Unit,
) = SideEffectQueue(sideEffects = this, subtype = type, content = content)

/** [SideEffectQueue] over this list, for the side effect type given as type argument. */
@JvmName("sideEffectQueueOfType")
@Composable
inline fun <reified T : SideEffect> List<SideEffect>.sideEffectQueue(
    noinline content: @Composable (T) -> Unit,
) = SideEffectQueue(sideEffects = this, subtype = T::class, content = content)
