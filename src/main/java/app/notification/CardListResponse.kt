package app.notification

import com.peldelia.data.remote.Card

/**
 * Holds a mutable list of saved cards as a single value.
 */
data class CardListResponse(val cards: ArrayList<Card>)
