/*
 * Holds three top-level values, each built once when this file's class is initialised by passing a
 * fixed integer key, its own singleton instance and false to one call.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.runtime.internal.ComposableLambdaKt

val productMediaBlockLambda1 = ComposableLambdaKt.c(-1719775385, ComposableSingletonsProductMediaBlockKt1.instance, false)
val productMediaBlockLambda2 = ComposableLambdaKt.c(-1714575228, ComposableSingletonsProductMediaBlockKt2.instance, false)
val productMediaBlockLambda3 = ComposableLambdaKt.c(-1142429420, ComposableSingletonsProductMediaBlockKt3.instance, false)
