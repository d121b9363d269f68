package finance

import app.component.BaseDependencies
import creditdi.CreditDependencies

/**
 * Key under which the root component is published to the feature code (App.dependencies): the
 * finance features (credit) take their dependencies under it.
 */
interface FinanceDependencies : BaseDependencies, CreditDependencies
