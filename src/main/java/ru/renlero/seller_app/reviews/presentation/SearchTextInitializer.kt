/*
 * Singleton factory that returns a fresh MutableState holding an empty string on every call.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SearchTextInitializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
