/*
 * Defines the sealed set of actions a UI interaction can produce, each variant carrying only the
 * data that action needs, such as a link, string parameters or tracking info keyed by name.
 * Because the hierarchy is sealed, a `when` over Action can cover every variant without an else
 * branch. The nested ScrollPosition and Size types describe where to scroll after a refresh and
 * how a nested page is sized.
 */
package ru.renlero.app.android.atoms.action

import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.TrackingInfoDTO

/**
 * Тип действия, который выполняется при взаимодействии с UI.
 */
sealed class Action {

    /**
     * Nullable in every variant; NoAction always returns null, and InvalidAction defaults it to
     * null.
     */
    abstract val id: String?

    data class Click(
        override val id: String?,
        val link: String?,
        val dto: AtomDTO? = null,
        val params: Map<String, String>?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * Unlike Click, id is declared last here and there is no dto, so positional constructor
     * arguments are not interchangeable between the two.
     */
    data class Move(
        val link: String?,
        val params: Map<String, String>?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
        override val id: String?,
    ) : Action()

    data class OpenNestedPage(
        override val id: String?,
        val nestedPageKey: String,
        val showConfig: Size,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * Unlike Click and Move, link is non-null here.
     */
    data class OpenComposerNestedPage(
        override val id: String?,
        val link: String,
        val showConfig: Size,
        val cancellable: Boolean,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * Same fields as DismissRefresh but in a different order, so prefer named arguments when
     * switching between them.
     */
    data class Refresh(
        val link: String?,
        val scrollPosition: ScrollPosition?,
        override val id: String?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class Dismiss(
        override val id: String?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class DismissRefresh(
        override val id: String?,
        val link: String?,
        val scrollPosition: ScrollPosition?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class DismissRedirect(
        override val id: String?,
        val link: String?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class DismissAndScroll(
        override val id: String?,
        val link: String?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class ComposerAction(
        override val id: String?,
        val actionName: String,
        val params: Map<String, String>?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class ActionSheet(
        override val id: String?,
        val actionName: String,
        val params: Map<String, String>?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * A plain class rather than a data class, so equality is by identity: two NoAction instances
     * with equal trackingInfo are not equal.
     */
    class NoAction(
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action() {
        override val id: String? = null
    }

    /**
     * Every field has a default, so InvalidAction() is valid; it has no trackingInfo.
     */
    data class InvalidAction(
        override val id: String? = null,
        val link: String? = null,
    ): Action()

    data class ScrollToWidget(
        override val id: String?,
        val widgetName: String,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * Targets a widget by integer key, whereas ScrollToWidget uses a string name.
     */
    data class ScrollToWidgetByKey(
        override val id: String?,
        val widgetKey: Int,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * Both cases are singleton objects, so they can be matched with == as well as is.
     */
    sealed class ScrollPosition {
        object Start : ScrollPosition()
        object End : ScrollPosition()
    }

    /**
     * Размеры содержимого, которые возможно задать извне.
     */
    sealed class Size {
        /**
         * Размер соответствует размеру контента.
         */
        data class Wrap(
            val minimumHeight: Int? = null,
        ) : Size()

        /**
         * Размер задаётся в виде соотношения.
         */
        data class Ratio(
            val ratio: Float,
        ) : Size()

        /**
         * Has no parameters, so a single shared instance serves every use.
         */
        object Fill : Size()
    }
}
