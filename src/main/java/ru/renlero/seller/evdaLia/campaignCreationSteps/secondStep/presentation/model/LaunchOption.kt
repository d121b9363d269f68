/*
 * Launch choices; PLAN passes validation only with a planned date.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.model

enum class LaunchOption {
    START_NOW,
    PLAN
}
