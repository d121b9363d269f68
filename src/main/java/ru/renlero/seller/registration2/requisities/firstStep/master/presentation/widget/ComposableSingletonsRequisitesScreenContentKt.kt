/*
 * Exposes the screen-content preview lambda from its singleton object as a top-level value.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.widget

val screenContentLambda = ComposableSingletonsRequisitesScreenContentKt1.content
