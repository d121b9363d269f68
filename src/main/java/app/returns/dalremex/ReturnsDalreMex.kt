/*
 * Builds one fixed DalreMexState for confirming a return request. It pairs an ordered list of
 * content items with a button label. The label is a UiText resource reference, so it is resolved
 * against the app's strings when shown, while the item texts are fixed literals. Non-breaking
 * spaces inside those literals keep short words joined to their neighbours when a line wraps.
 */
package app.returns.dalremex

import app.core.time.UiText
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexState
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO
import ru.renlero.seller_app.R

/**
 * dalreMex is created once, on first access to the object, and every caller shares that one
 * instance. Its text area starts with an empty value, minLength 0 and hasError false, so the
 * initial state already satisfies the field's length range.
 */
object ReturnsDalreMex {
    /**
     * Fixed layout: a title, text, help link and image, then a comment field keyed "Comment" that
     * holds up to 5000 characters. The button label comes from a string resource,
     * while every other text is written inline.
     */
    val dalreMex = DalreMexState(
        dalreMexVO = DalreMexVO(
            contentItemList = listOf(
                DalreMexItem.VLTitleVO(
                    value = "Подтвердите одобрение заявки",
                ),
                DalreMexItem.VLSpacerVO(1.0),
                DalreMexItem.VLTextVO(
                    value = "Проверьте, совпадает\u00A0ли\u00A0сумма, которую указал покупатель, с\u00A0квитанцией. " +
                            "Если нет\u00A0— впишите правильное значение.",
                    isTextInfo = false,
                ),
                DalreMexItem.VLHelpLinkVO(
                    value = "Подробнее о\u00A0возврате денег за\u00A0доставку",
                    type = "",
                ),
                DalreMexItem.VLImageVO("https://www.vetaclinic.ru/wp-content/uploads/2020/10/cat.jpg"),
                DalreMexItem.VLSpacerVO(1.0),
                DalreMexItem.VLTextAreaVO(
                    value = "",
                    maxLength = 5000,
                    minLength = 0,
                    hint = "Обязательно сфотографируйте возврат перед отправкой. " +
                            "Осторожно, при входе низкий потолок.",
                    fieldName = "Comment",
                    hasError = false,
                ),
            ),
        ),
        buttonText = UiText.ResourceText(R.string.returns_visual_layout_confirm_button_text),
    )
}
