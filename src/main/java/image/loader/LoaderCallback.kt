package image.loader

/** Told how an image request ended: with the loaded resource, or with the failure. */
interface LoaderCallback<in Resource> {

    fun onResourceReady(resource: Resource)

    fun onLoadFailed(e: Exception?)
}
