package mlkit

import com.google.mlkit.common.sdkinternal.MlKitContext

/** The app's ML Kit component, made by its component registrar over ML Kit's context. */
class MlKitComponent(val context: MlKitContext)
