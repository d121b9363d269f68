/*
 * Wraps each of the package's five composable lambdas in a ComposableLambda through
 * composableLambdaInstance, giving each a fixed integer key and tracked set to false. Because they
 * are top-level vals, each wrapper is built once when the file's class is initialised, and callers
 * share that one instance.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val circleQuestionIconComposable: ComposableLambda = composableLambdaInstance(
    48176255,
    false,
    CircleQuestionIconLambda
)

val barcodeFieldComposable: ComposableLambda = composableLambdaInstance(
    622480407,
    false,
    BarcodeFieldLambda
)

val secondaryFieldComposable: ComposableLambda = composableLambdaInstance(
    -915033541,
    false,
    SecondaryFieldLambda
)

val tertiaryFieldComposable: ComposableLambda = composableLambdaInstance(
    -633151481,
    false,
    TertiaryFieldLambda
)

val successPopupComposable: ComposableLambda = composableLambdaInstance(
    1062922923,
    false,
    SuccessPopupLambda
)
