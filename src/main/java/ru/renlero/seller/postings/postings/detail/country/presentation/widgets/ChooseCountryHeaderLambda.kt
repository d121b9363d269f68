/*
 * Holds a composable lambda that stacks three ChooseCountryHeader rows in a Column, one per fixed
 * letter.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal val headerLambda: @Composable () -> Unit = {
    Column {
        ChooseCountryHeader("А")
        ChooseCountryHeader("Б")
        ChooseCountryHeader("В")
    }
}
