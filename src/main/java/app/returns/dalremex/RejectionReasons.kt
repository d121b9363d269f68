/*
 * Defines a fixed list of six rejection-reason radio buttons, numbered 1 to 6, all under the field
 * code RejectionReasonId. The same list is wrapped in two radio groups. These differ only in
 * validated and initializeButtonIndex, so callers choose between them rather than building their
 * own.
 */
package app.returns.dalremex

import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem

object RejectionReasons {
    /**
     * Each id is the entry's position plus one. The fourth text uses a non-breaking space so its
     * last two words do not split when the line wraps. That entry is the only one whose last
     * argument is true.
     */
    val reasons = listOf(
        DalreMexItem.RadioGroupButton(
            1,
            "Отправлена замена",
            "RejectionReasonId",
            false,
            false
        ),
        DalreMexItem.RadioGroupButton(
            2,
            "Нарушен товарный вид",
            "RejectionReasonId",
            false,
            false
        ),
        DalreMexItem.RadioGroupButton(
            3,
            "Нужный товар не отправлен",
            "RejectionReasonId",
            false,
            false
        ),
        DalreMexItem.RadioGroupButton(
            4,
            "Товар исправен, есть рекомендации по\u00A0использованию",
            "RejectionReasonId",
            false,
            true
        ),
        DalreMexItem.RadioGroupButton(
            5,
            "Сделан ремонт по гарантии",
            "RejectionReasonId",
            false,
            false
        ),
        DalreMexItem.RadioGroupButton(
            6,
            "Нельзя отремонтировать по гарантии",
            "RejectionReasonId",
            false,
            false
        ),
    )

    /**
     * Index 3 is the fourth entry of reasons, id 4. Both groups reference the same list object, so
     * they show identical buttons in identical order.
     */
    val defaultRejection: DalreMexItem.RadioGroup = DalreMexItem.RadioGroup(
        buttons = reasons,
        title = false,
        code = "RejectionReasonId",
        validated = false,
        initializeButtonIndex = 3
    )

    // No button is preselected
    val fallbackRejection: DalreMexItem.RadioGroup = DalreMexItem.RadioGroup(
        buttons = reasons,
        title = false,
        code = "RejectionReasonId",
        validated = true,
        initializeButtonIndex = -1
    )
}
