/*
 * Declares four internal composable lambdas with empty bodies, so invoking any of them inside
 * composition emits no UI.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val nameValueLambda1: @Composable () -> Unit = {}

internal val nameValueLambda2: @Composable () -> Unit = {}

internal val nameValueLambda3: @Composable () -> Unit = {}

internal val nameValueLambda4: @Composable () -> Unit = {}
