package screen

import arguments.Arguments
import deeplink.NavDeepLinkSpec
import navigation.base.NamedScreen

/**
 * A navigation key: a destination name (the route's first part), its typed [arguments] and the
 * [deepLinks] that open it. Arguments and deep links are registered by the screen itself while it
 * initialises; the route template is built from them (see NavDestinationBuilderExt.getRoute).
 */
abstract class Screen(route: String) : NamedScreen(route) {

    private val argumentList = mutableListOf<Arguments<*>>()
    private val deepLinkList = mutableListOf<NavDeepLinkSpec>()

    val arguments: List<Arguments<*>>
        get() = argumentList

    val deepLinks: List<NavDeepLinkSpec>
        get() = deepLinkList

    /** Registers [argument] on this screen and returns it. A name can be registered once. */
    fun <A : Arguments<*>> registerArgument(argument: A): A {
        require(argumentList.none { it.name == argument.name }) {
            "Argument ${argument.name} is already declared on screen $name"
        }
        argumentList += argument
        return argument
    }

    /** Adds a deep link with the URI pattern [uriPattern]. */
    fun registerDeepLink(uriPattern: String, action: String? = null, mimeType: String? = null) {
        deepLinkList += NavDeepLinkSpec(uriPattern, action, mimeType)
    }

    /** A required argument named [name] whose type follows [T]. */
    inline fun <reified T : Any> argument(name: String): Arguments.Required<T> =
        registerArgument(Arguments.Required(name, Arguments.typeOf<T>()))

    override fun toString(): String = "Screen($name)"
}
