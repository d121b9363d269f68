package shimmer

import androidx.compose.runtime.Composable
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.widget.shimmerContentLambda
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer2

/** The requisites steps' loading placeholder: four field-sized shimmer boxes. */
@Composable
fun requisitesShimmer() {
    Shimmer2(content = shimmerContentLambda)
}
