/*
 * Defines a sealed hierarchy of analytics events, so a `when` over AnalyticsEvent can cover every
 * subtype without an else branch. Action and UI events expose their extra data through
 * CustomParamsSource, while screen views carry a plain map. Widget-view and system-settings events
 * fix one field through a private primary constructor. Every event type except ActionEvent and
 * ActionSuccess overrides toString with a short tag such as "Failure" or "View" instead of its
 * class name.
 */
package ru.renlero.seller_app.core.api.analytics

import analytics.AnalyticsElement
import analytics.CustomParamsSource

sealed class AnalyticsEvent {
    /**
     * The result stays public. The other values can be read only through the open getters, which
     * the subclasses override to return their own copies of the same arguments.
     */
    abstract class ActionEvent(
        val result: ResultOfAction,
        private val name: String? = null,
        private val error: String? = null,
        private val customParams: CustomParams? = null
    ) : AnalyticsEvent(), CustomParamsSource {

        override fun getCustomParams(): CustomParams? {
            return customParams
        }

        open fun getError() = error

        open fun getName(): String? = name

        /**
         * This is not a data class, so two instances are equal only when they are the same object.
         * Here the name is required, even though the base class allows null.
         */
        class ActionSuccess(
            private val name: String,
            private val customParams: CustomParams? = null
        ) : ActionEvent(ResultOfAction.SUCCESS, name, customParams = customParams) {

            override fun getName(): String? = name

            override fun getCustomParams(): CustomParams? {
                return customParams
            }
        }

        /**
         * When no error is given, it is "error". Data-class equality compares error, name and
         * customParams.
         */
        data class ActionFailure(
            private val error: String = "error",
            private val name: String? = null,
            private val customParams: CustomParams? = null
        ) : ActionEvent(ResultOfAction.FAIL, name, error, customParams = customParams) {

            override fun getError() = error

            override fun getName(): String? = name

            override fun getCustomParams(): CustomParams? {
                return customParams
            }

            override fun toString() = "Failure(error=$error, name=$name, customParams=$customParams)"
        }
    }

    /**
     * Takes a raw map instead of CustomParams and does not implement CustomParamsSource.
     */
    data class ScreenViewEvent(
        val screenName: String,
        val customParams: Map<String, Any>?
    ) : AnalyticsEvent() {
        override fun toString() = "ScreenView(screenName=$screenName, customParams=$customParams)"
    }

    /**
     * The private primary constructor keeps widgetType at "banner". Callers must use the secondary
     * constructor, which accepts only banner params.
     */
    data class WidgetViewEvent private constructor(
        val widgetName: String,
        val widgetType: String,
        val customParams: CustomParams?
    ) : AnalyticsEvent() {
        constructor(
            widgetName: String,
            customParams: CustomParams.BannerParams?
        ) : this(widgetName, "banner", customParams)

        override fun toString() =
            "View(widgetName=$widgetName, widgetType=$widgetType, customParams=$customParams)"
    }

    data class SystemSettingsEvent private constructor(
        val settingName: String,
        val isEnabled: Boolean
    ) : AnalyticsEvent() {
        /**
         * settingName is always "notifications", so the enabled flag is the only value that
         * varies.
         */
        constructor(isEnabled: Boolean) : this("notifications", isEnabled)

        override fun toString() = "SystemSettings(settingName=$settingName, isEnabled=$isEnabled)"
    }

    data class OpenDeeplinkEvent(val url: String) : AnalyticsEvent() {
        override fun toString() = "OpenDeeplink(url=$url)"
    }

    sealed class Onboarding : AnalyticsEvent() {
        /**
         * Each onboarding event carries a name and a number. Swipe and click events add a
         * direction or click type.
         */
        data class OnboardingViewEvent(val name: String, val number: Int) : Onboarding() {
            override fun toString() = "View(name=$name, number=$number)"
        }

        data class OnboardingSwipeEvent(
            val name: String,
            val number: Int,
            val direction: SwipeDirection
        ) : Onboarding() {
            override fun toString() = "Swipe(name=$name, number=$number, direction=$direction)"
        }

        data class OnboardingClickEvent(
            val name: String,
            val number: Int,
            val clickType: ClickType
        ) : Onboarding() {
            override fun toString() = "Click(name=$name, number=$number, clickType=$clickType)"
        }

        enum class SwipeDirection {
            PREVIOUS,
            NEXT
        }

        enum class ClickType {
            NEXT,
            CLOSE
        }
    }

    /**
     * The params stay private and reach consumers only through getCustomParams. Data-class
     * equality still compares them.
     */
    data class UiEvent(
        val uiElement: AnalyticsElement,
        private val customParams: CustomParams? = null
    ) : AnalyticsEvent(),
        CustomParamsSource {

        override fun getCustomParams() = customParams

        override fun toString() = "UI(uiElement=$uiElement, customParams=$customParams)"
    }
}
