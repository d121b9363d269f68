/*
 * Holds a ContextProvider under the property uriHandler, which is set at construction.
 */
package navigation.context

class UriHandlerHolder(val uriHandler: ContextProvider)
