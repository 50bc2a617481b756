/*
 * A function type that takes no arguments and returns nothing, used for plain callbacks.
 */
package callbacks

typealias Callback = () -> Unit
