/*
 * Lists every event the second requisites step sends to its view model: four clicks as singleton
 * objects and eleven field edits, each carrying the new text of one form field.
 */
package ru.renlero.seller.registration2.requisities.secondStep.presentation

/**
 * Sealed, so the when in the view model can cover every case without an else branch.
 */
sealed class RequisitesSecondStepAction {
    object BackClicked : RequisitesSecondStepAction()
    object CloseClicked : RequisitesSecondStepAction()
    object OpenHelpClicked : RequisitesSecondStepAction()
    object ExitClicked : RequisitesSecondStepAction()
    /**
     * Each edit carries the whole field text, not a delta, and the view model replaces the stored
     * value with it.
     */
    class OgrnipChanged(val ogrnip: String) : RequisitesSecondStepAction()
    class FirstNameChanged(val firstName: String) : RequisitesSecondStepAction()
    class LastNameChanged(val lastName: String) : RequisitesSecondStepAction()
    class MiddleNameChanged(val middleName: String) : RequisitesSecondStepAction()
    class PassportDataChanged(val passportData: String) : RequisitesSecondStepAction()
    class CompanyNameChanged(val companyName: String) : RequisitesSecondStepAction()
    class KppChanged(val kpp: String) : RequisitesSecondStepAction()
    class OgrnChanged(val ogrn: String) : RequisitesSecondStepAction()
    class GeneralDirectorFirstNameChanged(val generalDirectorFirstName: String) : RequisitesSecondStepAction()
    class GeneralDirectorLastNameChanged(val generalDirectorLastName: String) : RequisitesSecondStepAction()
    class GeneralDirectorMiddleNameChanged(val generalDirectorMiddleName: String) : RequisitesSecondStepAction()
}
