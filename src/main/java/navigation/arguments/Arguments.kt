package navigation.arguments

typealias Arguments<T> = arguments.Arguments<T>
