/*
 * A product state is either empty or a link with a message and URL.
 */
package app.product.draft

sealed class ProductState {
    object EmptyState: ProductState()
    class LinkState(val stateMessage: String, val stateUrl: String): ProductState()
}
