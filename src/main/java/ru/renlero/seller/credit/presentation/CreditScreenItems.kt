/*
 * Each extension looks up a stored composable lambda that takes a LazyItemScope and invokes it
 * with the caller's scope. The content is therefore drawn inside the list item that called it.
 */
package ru.renlero.seller.credit.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The items of the credit screen's list, in its order; each draws the content kept in ComposableSingletons.

@Composable
internal fun LazyItemScope.HeaderScreen() = ComposableSingletons.getHeaderLambda()(this)

@Composable
internal fun LazyItemScope.MoneyCard() = ComposableSingletons.getMoneyCardLambda()(this)

/**
 * Draws the lambda behind getCreditsCardLambda, and Advantages below draws the advantages title
 * lambda; the function names and the getter names differ.
 */
@Composable
internal fun LazyItemScope.CreditScheme() = ComposableSingletons.getCreditsCardLambda()(this)

@Composable
internal fun LazyItemScope.Advantages() = ComposableSingletons.getAdvantagesTitleLambda()(this)

@Composable
internal fun LazyItemScope.FastDeliveryCard() = ComposableSingletons.getFastDeliveryCardLambda()(this)

@Composable
internal fun LazyItemScope.CreditHistoryCard() = ComposableSingletons.getCreditHistoryCardLambda()(this)

@Composable
internal fun LazyItemScope.WithoutDocumentsCard() = ComposableSingletons.getWithoutDocumentsCardLambda()(this)

@Composable
internal fun LazyItemScope.QuestionsTitle() = ComposableSingletons.getQuestionsTitleLambda()(this)
