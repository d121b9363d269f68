/*
 * Holds fixed sample data for previewing the return detail screen in its content, loading, error
 * and no-internet modes. contentState and contentModel carry equal but separate detail models, one
 * wrapped in a view state with mode Content and one bare for widgets that take the model directly.
 * The loading and error states carry only a product section. The no-internet state carries no
 * detail model at all. The object's values are built once, on first access, while
 * sampleProductDetail builds a new product section on every call.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import java.time.LocalDateTime
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewState
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewState.ReturnDetail
import ru.renlero.seller.returns.detail.master.presentation.model.ProductSectionVO
import ru.renlero.seller.returns.detail.master.presentation.model.ReturnDetailVO
import ru.renlero.seller.returns.detail.master.presentation.model.ReturnInformerVO
import ru.renlero.seller.returns.detail.master.presentation.model.StatusSectionVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnStatusColorVO

internal object ReturnDetailPreviews {

    val contentState = ReturnDetailViewState(
        returnDetailVO = ReturnDetailVO(
            ReturnInformerVO(),
            statusSection = StatusSectionVO(
                returnNumber = "№29210758-R3",
                statusLabel = "На уточнении",
                statusColor = ReturnStatusColorVO.IN_PROGRESS,
                changeDateTime = LocalDateTime.of(2022, 1, 1, 0, 0),
            ),
            isPremium = false,
            customerName = "Василий Пупкин",
            productInfo = sampleProductDetail(),
        ),
        mode = ReturnDetail.Content,
    )

    val contentModel = ReturnDetailVO(
        ReturnInformerVO(),
        statusSection = StatusSectionVO(
            returnNumber = "№29210758-R3",
            statusLabel = "На уточнении",
            statusColor = ReturnStatusColorVO.IN_PROGRESS,
            changeDateTime = LocalDateTime.of(2022, 1, 1, 0, 0),
        ),
        isPremium = false,
        customerName = "Василий Пупкин",
        productInfo = sampleProductDetail(),
    )

    /**
     * No mode is passed, so this state takes whatever mode ReturnDetailViewState uses by default.
     */
    val loadingState = ReturnDetailViewState(
        returnDetailVO = ReturnDetailVO(productInfo = sampleProductDetail()),
    )

    val errorState = ReturnDetailViewState(
        returnDetailVO = ReturnDetailVO(productInfo = sampleProductDetail()),
        mode = ReturnDetail.Error,
    )

    /**
     * With no returnDetailVO passed, the view state's default detail model applies.
     */
    val noInternetState = ReturnDetailViewState(
        mode = ReturnDetail.NoInternet,
    )

    /**
     * Called by three of the states above, so each gets its own equal ProductSectionVO instance.
     */
    fun sampleProductDetail(): ProductSectionVO {
        // The last gallery entry has the same address as productImage, so previews show the main
        // image inside the gallery too.
        val sampleImages = listOf(
            "https://i.natgeofe.com/n/548467d8-c5f1-4551-9f58-6817a8d2c45e/NationalGeographic_2572187_square.jpg",
            "https://i.guim.co.uk/img/media/26392d05302e02f7bf4eb143bb84c8097d09144b/446_167_3683_2210/master/3683.jpg?width=1200&quality=85&auto=format&fit=max&s=a52bbe202f57ac0f5ff7f47166906403",
            "https://media.wired.co.uk/photos/60c8730fa81eb7f50b44037e/16:9/w_2560%2Cc_limit/1521-WIRED-Cat.jpeg",
            "https://cdn.images.example/s3/multimedia-f/6260265867.jpg",
        )
        // trimIndent strips the common indentation and the blank first and last lines, so
        // returnComment is three lines long. clientPriceVO is left null.
        return ProductSectionVO(
            id = "234377395",
            productImage = "https://cdn.images.example/s3/multimedia-f/6260265867.jpg",
            name = "Игра Horizon Forbidden West/Запретный Запад (PS5)",
            sku = "503753987",
            price = "4 210 ₽",
            postingNumber = "63631219-0011-2",
            returnReason = "Товар не работает / брак",
            returnComment = """
                Один за другим
                Опадают лепестки алой сакуры,
                Диск не запустился.
                """.trimIndent(),
            returnImages = sampleImages,
            clientPriceVO = null,
        )
    }
}
