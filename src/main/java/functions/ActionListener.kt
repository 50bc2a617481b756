package functions

/**
 * Receives the position of the tapped row.
 */
typealias ActionListener = (Int) -> Unit
