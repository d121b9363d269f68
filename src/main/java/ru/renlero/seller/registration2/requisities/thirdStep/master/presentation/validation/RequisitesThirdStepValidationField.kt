/*
 * Lists the fields validateField rechecks one by one; building and room have no entry.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.validation

enum class RequisitesThirdStepValidationField {
    REGION,
    CITY,
    STREET,
    HOUSING,
    ZIP,
    FACT_REGION,
    FACT_CITY,
    FACT_STREET,
    FACT_HOUSING,
    FACT_ZIP
}
