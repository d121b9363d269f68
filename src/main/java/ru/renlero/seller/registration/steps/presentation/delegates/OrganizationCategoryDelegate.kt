/*
 * Declares a delegate that adds nothing to its ViewModelDelegate base.
 */
package ru.renlero.seller.registration.steps.presentation.delegates

import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate

class OrganizationCategoryDelegate : ViewModelDelegate()
