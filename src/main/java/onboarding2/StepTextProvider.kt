/*
 * Maps each onboarding step and its status to the six texts a step shows: a title, a description,
 * and a title and subtitle for each of two buttons. The sealed class declares one abstract
 * function per text. Each nested object answers them, usually with a when over the status that
 * falls back to UiText.EMPTY. OnboardingStepVO calls all six while it is being built, so these
 * functions run once for each step value.
 */
package onboarding2

import app.core.time.UiText
import ru.renlero.seller.registration2.onboarding.presentation.model.OnboardingStepStatusVO
import ru.renlero.seller_app.R

/**
 * Supplies the texts of an onboarding step for a given step status.
 */
sealed class StepTextProvider {

    /**
     * Texts for the application step, the only step here with WAITING and ERROR wording. Its
     * buttons depend on the status: READY and WARNING get a first button, and DONE gets a second.
     */
    object ApplicationStep : StepTextProvider() {

        /**
         * Any status not listed, DISABLED included, yields UiText.EMPTY, so a disabled application
         * step has no title text.
         */
        override fun title(status: OnboardingStepStatusVO): UiText {
            return when (status) {
                OnboardingStepStatusVO.READY -> UiText.ResourceText(R.string.registration_onboarding_application_step_title_ready)
                OnboardingStepStatusVO.WAITING -> UiText.ResourceText(R.string.registration_onboarding_application_step_title_waiting)
                OnboardingStepStatusVO.DONE -> UiText.ResourceText(R.string.registration_onboarding_application_step_title_done)
                OnboardingStepStatusVO.WARNING -> UiText.ResourceText(R.string.registration_onboarding_application_step_title_warning)
                OnboardingStepStatusVO.ERROR -> UiText.ResourceText(R.string.registration_onboarding_application_step_title_error)
                else -> UiText.EMPTY
            }
        }

        /**
         * The description covers the same five statuses as the title, so every status with a title
         * also gets a description.
         */
        override fun description(status: OnboardingStepStatusVO): UiText {
            return when (status) {
                OnboardingStepStatusVO.READY -> UiText.ResourceText(R.string.registration_onboarding_application_step_description_ready)
                OnboardingStepStatusVO.WAITING -> UiText.ResourceText(R.string.registration_onboarding_application_step_description_waiting)
                OnboardingStepStatusVO.DONE -> UiText.ResourceText(R.string.registration_onboarding_application_step_description_done)
                OnboardingStepStatusVO.WARNING -> UiText.ResourceText(R.string.registration_onboarding_application_step_description_warning)
                OnboardingStepStatusVO.ERROR -> UiText.ResourceText(R.string.registration_onboarding_application_step_description_error)
                else -> UiText.EMPTY
            }
        }

        /**
         * Only READY and WARNING give a first button title. WAITING, for example, returns EMPTY
         * here and in secondButtonTitle, which leaves no button text at all.
         */
        override fun firstButtonTitle(status: OnboardingStepStatusVO): UiText {
            return when (status) {
                OnboardingStepStatusVO.READY -> UiText.ResourceText(R.string.registration_onboarding_application_step_first_button_title_ready)
                OnboardingStepStatusVO.WARNING -> UiText.ResourceText(R.string.registration_onboarding_application_step_first_button_title_warning)
                else -> UiText.EMPTY
            }
        }

        /**
         * This step never uses subtitles: both subtitle functions ignore the status and return
         * EMPTY.
         */
        override fun firstButtonSubtitle(status: OnboardingStepStatusVO): UiText {
            return UiText.EMPTY
        }

        override fun secondButtonTitle(status: OnboardingStepStatusVO): UiText {
            return when (status) {
                OnboardingStepStatusVO.DONE -> UiText.ResourceText(R.string.registration_onboarding_application_step_second_button_title_done)
                else -> UiText.EMPTY
            }
        }

        override fun secondButtonSubtitle(status: OnboardingStepStatusVO): UiText {
            return UiText.EMPTY
        }
    }

    /**
     * Texts for the product creation step, which has wording only for READY and DONE. DISABLED
     * borrows the READY title but nothing else.
     */
    object ProductCreateStep : StepTextProvider() {

        override fun title(status: OnboardingStepStatusVO): UiText {
            return when (status) {
                // READY and DISABLED share one branch. A DISABLED step therefore shows the ready
                // title, while its description and both buttons fall through to EMPTY.
                OnboardingStepStatusVO.READY,
                OnboardingStepStatusVO.DISABLED -> UiText.ResourceText(R.string.registration_onboarding_product_create_step_title_ready)
                OnboardingStepStatusVO.DONE -> UiText.ResourceText(R.string.registration_onboarding_product_create_step_title_done)
                else -> UiText.EMPTY
            }
        }

        override fun description(status: OnboardingStepStatusVO): UiText {
            return when (status) {
                OnboardingStepStatusVO.READY -> UiText.ResourceText(R.string.registration_onboarding_product_create_step_description_ready)
                OnboardingStepStatusVO.DONE -> UiText.ResourceText(R.string.registration_onboarding_product_create_step_description_done)
                else -> UiText.EMPTY
            }
        }

        override fun firstButtonTitle(status: OnboardingStepStatusVO): UiText {
            return when (status) {
                OnboardingStepStatusVO.READY -> UiText.ResourceText(R.string.registration_onboarding_product_create_step_first_button_title_ready)
                else -> UiText.EMPTY
            }
        }

        override fun firstButtonSubtitle(status: OnboardingStepStatusVO): UiText {
            return UiText.EMPTY
        }

        /**
         * Unlike the first button, the second one keeps a text after DONE, with separate wording
         * for READY and DONE.
         */
        override fun secondButtonTitle(status: OnboardingStepStatusVO): UiText {
            return when (status) {
                OnboardingStepStatusVO.READY -> UiText.ResourceText(R.string.registration_onboarding_product_create_step_second_button_title_ready)
                OnboardingStepStatusVO.DONE -> UiText.ResourceText(R.string.registration_onboarding_product_create_step_second_button_title_done)
                else -> UiText.EMPTY
            }
        }

        override fun secondButtonSubtitle(status: OnboardingStepStatusVO): UiText {
            return UiText.EMPTY
        }
    }

    /**
     * Texts for the stock step, which ignore the status completely. Every function returns the
     * same resource whatever status is passed, WAITING and ERROR included. This is the only step
     * whose button subtitles are not empty.
     */
    object ProductStockStep : StepTextProvider() {

        override fun title(status: OnboardingStepStatusVO): UiText {
            return UiText.ResourceText(R.string.registration_onboarding_product_stock_step_title)
        }

        override fun description(status: OnboardingStepStatusVO): UiText {
            return UiText.ResourceText(R.string.registration_onboarding_product_stock_step_description)
        }

        override fun firstButtonTitle(status: OnboardingStepStatusVO): UiText {
            return UiText.ResourceText(R.string.registration_onboarding_product_stock_step_first_button_title)
        }

        override fun firstButtonSubtitle(status: OnboardingStepStatusVO): UiText {
            return UiText.ResourceText(R.string.registration_onboarding_product_stock_step_first_button_subtitle)
        }

        override fun secondButtonTitle(status: OnboardingStepStatusVO): UiText {
            return UiText.ResourceText(R.string.registration_onboarding_product_stock_step_second_button_title)
        }

        override fun secondButtonSubtitle(status: OnboardingStepStatusVO): UiText {
            return UiText.ResourceText(R.string.registration_onboarding_product_stock_step_second_button_subtitle)
        }
    }

    /**
     * Texts for the warehouses step. As in ProductCreateStep, the title and description follow
     * READY and DONE, and DISABLED reuses only the READY title. The first button never has text,
     * and the second button title is fixed for every status.
     */
    object WarehousesStep : StepTextProvider() {
        override fun title(status: OnboardingStepStatusVO): UiText {
            return when (status) {
                OnboardingStepStatusVO.READY,
                OnboardingStepStatusVO.DISABLED -> UiText.ResourceText(R.string.registration_onboarding_warehouses_step_title_ready)

                OnboardingStepStatusVO.DONE -> UiText.ResourceText(R.string.registration_onboarding_warehouses_step_title_done)

                else -> UiText.EMPTY
            }
        }

        override fun description(status: OnboardingStepStatusVO): UiText {
            return when (status) {
                OnboardingStepStatusVO.READY -> UiText.ResourceText(R.string.registration_onboarding_warehouses_step_description_ready)
                OnboardingStepStatusVO.DONE -> UiText.ResourceText(R.string.registration_onboarding_warehouses_step_description_done)
                else -> UiText.EMPTY
            }
        }

        override fun firstButtonTitle(status: OnboardingStepStatusVO): UiText {
            return UiText.EMPTY
        }

        override fun firstButtonSubtitle(status: OnboardingStepStatusVO): UiText {
            return UiText.EMPTY
        }

        /**
         * There is no when here, so the second button title stays the same even for DISABLED or
         * DONE.
         */
        override fun secondButtonTitle(status: OnboardingStepStatusVO): UiText {
            return UiText.ResourceText(R.string.registration_onboarding_warehouses_step_second_button_title)
        }

        override fun secondButtonSubtitle(status: OnboardingStepStatusVO): UiText {
            return UiText.EMPTY
        }
    }

    /**
     * Every step object must answer for every status. Returning UiText.EMPTY is how a step gives
     * no text for a status, and each when stays exhaustive through its else branch.
     */
    abstract fun title(status: OnboardingStepStatusVO): UiText

    abstract fun description(status: OnboardingStepStatusVO): UiText

    /**
     * Button titles and subtitles are resolved separately, so a step can supply a title without a
     * subtitle, as ApplicationStep does.
     */
    abstract fun firstButtonTitle(status: OnboardingStepStatusVO): UiText

    abstract fun firstButtonSubtitle(status: OnboardingStepStatusVO): UiText

    abstract fun secondButtonTitle(status: OnboardingStepStatusVO): UiText

    abstract fun secondButtonSubtitle(status: OnboardingStepStatusVO): UiText
}
