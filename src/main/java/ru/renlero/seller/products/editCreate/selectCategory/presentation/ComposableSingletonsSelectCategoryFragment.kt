/*
 * Holds composable lambdas as top-level values, each created once at initialization. One draws the
 * circle-question icon. The others render SelectCategoryContent with a fixed state and an onAction
 * that ignores every action, so they display without a view model.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R

/**
 * Because contentDescription is null, accessibility services treat the icon as decorative and do
 * not announce it.
 */
internal val questionIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_m_circle_question),
        contentDescription = null
    )
}

internal val sampleStateLambda: @Composable () -> Unit = {
    SelectCategoryContent(
        state = SelectCategorySamples.sampleState,
        onAction = {}
    )
}

/**
 * Only isLoading is set here. Every other field keeps its SelectCategoryViewState default, as does
 * isConfirmEnabled in the last lambda.
 */
internal val loadingStateLambda: @Composable () -> Unit = {
    SelectCategoryContent(
        state = SelectCategoryViewState(isLoading = true),
        onAction = {}
    )
}

internal val alternativeSampleStateLambda: @Composable () -> Unit = {
    SelectCategoryContent(
        state = SelectCategorySamples.alternativeSampleState,
        onAction = {}
    )
}

internal val confirmEnabledStateLambda: @Composable () -> Unit = {
    SelectCategoryContent(
        state = SelectCategoryViewState(isConfirmEnabled = true),
        onAction = {}
    )
}
