package endpoints

/** The endpoint paths each screen calls, by the screen's page id. */
abstract class ScreenEndpointsProvider {
    abstract val endpoints: Map<String, List<String>>
}
