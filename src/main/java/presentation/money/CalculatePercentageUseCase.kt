package presentation.money

/**
 * The compensation dialog's percentage step, handed to its view model by the switching factory; the
 * view model works the share out itself.
 */
class CalculatePercentageUseCase
