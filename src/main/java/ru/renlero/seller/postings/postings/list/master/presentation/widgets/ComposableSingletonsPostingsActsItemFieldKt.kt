/*
 * Stores one composable lambda that renders PostingsActsItemField with an empty lambda as its only
 * argument.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.runtime.Composable

object ComposableSingletonsPostingsActsItemFieldKt {
    public val `lambda-1`: @Composable () -> Unit = {
        PostingsActsItemField({})
    }
}
