package url

/** Turns a [CustomizableUrl] into the one address to open for the current user and app language. */
interface GetUrlUseCase {
    fun execute(url: CustomizableUrl): String
}
