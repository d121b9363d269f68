/*
 * Stores two composable lambdas whose bodies are empty, so invoking either emits no UI.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.runtime.Composable

object ComposableSingletonsPostingSortTitleHelperKt {
    public val `lambda-1`: @Composable () -> Unit = {}

    public val `lambda-2`: @Composable () -> Unit = {}
}
