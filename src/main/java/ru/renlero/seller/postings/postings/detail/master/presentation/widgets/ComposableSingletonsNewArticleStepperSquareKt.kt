/*
 * Holds four internal composable values, each an empty lambda, so calling any one of them during
 * composition adds nothing to the layout.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val stepperSquareLambda1: @Composable () -> Unit = {}

internal val stepperSquareLambda2: @Composable () -> Unit = {}

internal val stepperSquareLambda3: @Composable () -> Unit = {}

internal val stepperSquareLambda4: @Composable () -> Unit = {}
