/*
 * Models user-facing text that becomes a String only once a Context is at hand. A text can be a
 * literal, a string resource with or without format arguments, a plural resource, a concatenation
 * of other texts, or an always-empty spannable placeholder. resolve(context) does the conversion
 * and resolves any UiText found among the format arguments first, so texts can nest. Each variant
 * defines equality over its fields, so two instances built from the same inputs compare equal
 * without being resolved. In composition, resolveCompose() and asString() take the Context from
 * LocalContext.
 */
package app.core.time

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import analytics.Analytics

sealed class UiText {

    companion object {
        // Lazy: built in the class initializer, the subclass would wait on UiText while UiText waits on it, and two
        // threads first touching UiText and PlainText at once would deadlock.
        val EMPTY: PlainText by lazy { PlainText("") }

        /**
         * Maps each UiText in the list to its resolved String and keeps every other item
         * unchanged, null included. For example, [ResourceText(id), 5] becomes [that resource's
         * string, 5], ready to pass as format arguments.
         */
        fun resolveAll(context: Context, list: List<Any?>) =
            list.map { item -> item.takeIf { it is UiText }?.let { (it as UiText).resolve(context) } ?: item }
    }

    class PlainText(val text: String) : UiText() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlainText) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "Simple(text=$text)"
        }
    }

    class ArgumentsText(val resId: Int, val args: List<Any?>) : UiText() {

        /**
         * The vararg array is copied to a List because arrays compare by identity, while equals
         * and hashCode need element-wise comparison.
         */
        constructor(resId: Int, vararg args: Any?) : this(resId, args.toList())

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArgumentsText) return false

            if (resId != other.resId) return false
            if (args != other.args) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId.hashCode()
            result = 31 * result + args.hashCode()
            return result
        }

        override fun toString(): String {
            return "Arguments(id=${resId}, args=${args})"
        }
    }

    class PluralText(val resId: Int, val quantity: Int, vararg args: Any?) : UiText() {

        /**
         * Stored as a List for the same reason: a raw vararg array would not give element-wise
         * equals and hashCode.
         */
        val args: List<Any?> = args.toList()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PluralText) return false

            if (resId != other.resId) return false
            if (quantity != other.quantity) return false
            if (args != other.args) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId.hashCode()
            result = 31 * result + quantity.hashCode()
            result = 31 * result + args.hashCode()
            return result
        }

        override fun toString(): String {
            return "Plural(id=${resId}, number=$quantity, args=$args)"
        }
    }

    class ResourceText(@StringRes val resId: Int) : UiText() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourceText) return false

            return resId == other.resId
        }

        override fun hashCode(): Int {
            return resId.hashCode()
        }

        override fun toString(): String {
            return "Resource(id=$resId)"
        }
    }

    class CompositeText(val list: List<UiText>) : UiText() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompositeText) return false

            if (list != other.list) return false

            return true
        }

        override fun hashCode(): Int {
            return list.hashCode()
        }

        override fun toString(): String {
            return "Multi(list=$list)"
        }
    }

    /**
     * Carries no data, so all instances are equal, hash to 0 and resolve to an empty string.
     */
    class SpannableText() : UiText() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpannableText) return false

            return true
        }

        // Текст у этого варианта всегда отсутствует
        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            return "SpannableText(text=null)"
        }
    }

    /**
     * Arguments are resolved before formatting. A failure in the plural lookup or its formatting
     * is logged and yields an empty string, while failures in the ArgumentsText and ResourceText
     * branches propagate to the caller.
     */
    fun resolve(context: Context): String {
        return when (this) {
            is PluralText -> resolveAll(
                context,
                args
            ).let { args ->
                runCatching {
                    // quantity only chooses the plural form. It appears in the text only if it is
                    // also among args, as in PluralText(id, 3, 3).
                    context.resources.getQuantityString(
                        resId,
                        quantity,
                        *(args.toTypedArray())
                    )
                }
                    .onFailure { exception ->
                        Analytics.instance.logError(
                            "PluralNativeText: Не были заданы ресурсы",
                            exception
                        )
                    }
                    .getOrNull()
                    .orEmpty()
            }

            is ArgumentsText -> resolveAll(
                context,
                args
            ).let { args -> context.getString(resId, *(args.toTypedArray())) }

            is ResourceText -> context.getString(resId)
            is PlainText -> text
            is SpannableText -> ""
            is CompositeText ->
                buildString {
                    // Each part is resolved recursively and the parts are joined with no
                    // separator. An empty list yields an empty string.
                    list.forEach { uiText ->
                        val text = uiText.resolve(context)
                        append(text)
                    }
                }
        }
    }

    /**
     * Reads LocalContext, so it can only run during composition. The result is not remembered and
     * is recomputed on each recomposition.
     */
    @Composable
    fun resolveCompose() = resolve(LocalContext.current)

    /** The same text as [resolveCompose], under the name most screens call. */
    @Composable
    fun asString(): String = resolveCompose()
}
