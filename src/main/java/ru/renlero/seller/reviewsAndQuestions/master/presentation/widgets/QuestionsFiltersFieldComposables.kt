package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.google.android.gms.internal.mlkit_vision_common.ab_2

// Composable lambda instance wrapping the questions filters field content.
internal val filtersFieldContent: ComposableLambdaImpl = ab_2.Y(
    -482412843,
    QuestionsFiltersFieldContent,
    false
)
