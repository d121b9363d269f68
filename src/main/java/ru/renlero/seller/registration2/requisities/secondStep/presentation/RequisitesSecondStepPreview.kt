/*
 * Holds fixed sample data for the second requisites step: filled form content and a view state
 * built on it.
 */
package ru.renlero.seller.registration2.requisities.secondStep.presentation

import requisites3.RequisitesSecondStepData
import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO

object RequisitesSecondStepPreview {
    /**
     * Also the default content of RequisitesSecondStepViewState, so a state created before the
     * screen loads its data shows these values.
     */
    val sampleContent = RequisitesSecondStepData (
        ogrnip = "314505309900007",
        lastName = "Иван",
        firstName = "Иванов",
        middleName = "Иванович",
        companyName = "Лютики",
        kpp = "773301001",
        ogrn = "1172468024068",
        passportData = "4512 734567",
        generalDirectorFirstName = "Иванов",
        generalDirectorLastName = "Иван",
        generalDirectorMiddleName = "Иванович"
    )

    /**
     * Its organization type is set, so this state's category is derived from id 14 through
     * OrganizationCategory.fromCode.
     */
    val sampleState = RequisitesSecondStepViewState(
        organizationType = OrganizationTypeVO(
            id = 14,
            name = "ИП",
            countryCode = "RU",
            fullName = "Предприниматель",
        ),
        content = sampleContent
    )
}
