package postingscreens

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import navigation.screen.Screen
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

/**
 * The key of the posting's additional-info step (marks, customs and traceability numbers before
 * assembly), which the posting detail opens with the posting's number. No fragment answers to it,
 * so no graph binds it.
 */
object PostingAdditionalInfoScreen : Screen("postingAdditionalInfo") {

    val postingNumber = lb_2.U<String>(this, "postingNumber", ArgumentType.STRING)
}
