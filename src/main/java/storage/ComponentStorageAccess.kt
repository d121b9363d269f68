package storage

import soltanix.FeatureComponentProvider

/** Where the app publishes its store of feature components (App.onCreate) for code outside the DI graph. */
object ComponentStorageAccess {

    object Holder {
        @Volatile
        var storage: FeatureComponentProvider? = null
    }
}
