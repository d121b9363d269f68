/*
 * Holds what SignInScreen renders: a loading flag, a mutable snapshot list of pending banners that
 * the screen itself shrinks, and an optional authorization way.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class SignInViewState(
    val isLoading: Boolean = false,
    val sideEffects: SnapshotStateList<SignInSideEffect> = mutableStateListOf(),
    val authorizationWay: AuthorizationWay? = null,
)
