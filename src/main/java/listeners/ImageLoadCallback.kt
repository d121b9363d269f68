package listeners

import image.loader.LoaderCallback

/** Told how an image load ended: with the loaded resource (of whatever type was loaded), or with the failure. */
interface ImageLoadCallback : LoaderCallback<Any?>
