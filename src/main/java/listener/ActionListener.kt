package listener

import com.peldelia.data.remote.OrderRecord

/**
 * Receives the order of the tapped row.
 */
typealias ActionListener = (OrderRecord) -> Unit
