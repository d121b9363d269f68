package app.valvarel.thumbnail

/** Makes the URL an image is requested from out of the URL the app has. */
interface ValvarelUrlFactory {

    fun transformUrl(url: String): String
}
