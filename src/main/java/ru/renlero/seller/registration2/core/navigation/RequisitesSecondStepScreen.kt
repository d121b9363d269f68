/*
 * Singleton Screen "requisitesSecondStepFragment", paired with RequisitesSecondStepFragment in the
 * onboarding graph.
 */
package ru.renlero.seller.registration2.core.navigation

import screen.Screen

object RequisitesSecondStepScreen : Screen("requisitesSecondStepFragment")
