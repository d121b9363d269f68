package app.network.endpoints

import endpoints.ProductSearchEndpoints
import endpoints.ScreenEndpointsProvider

/** The page id of each endpoint the screens declare, found by the request's path. */
object EndpointRegistry {

    private val providers: List<ScreenEndpointsProvider> = listOf(ProductSearchEndpoints)

    val pageIds = PageIds(
        providers.flatMap { provider ->
            provider.endpoints.flatMap { (pageId, paths) -> paths.map { it to pageId } }
        }.toMap()
    )

    /** Endpoint paths are relative to the API base URL, so a request path matches by its end. */
    class PageIds(private val byEndpoint: Map<String, String>) {
        operator fun get(path: String): String? =
            byEndpoint.entries.firstOrNull { path.trimEnd('/').endsWith("/" + it.key) }?.value
    }
}
