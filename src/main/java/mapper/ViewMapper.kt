package mapper

/**
 * Maps a block's state to its view items ([VO]) and binds them to their views ([Binding]): the
 * base of the chat SDK's block mappers.
 */
abstract class ViewMapper<State : Any, VO : Any, Binding : Any>
