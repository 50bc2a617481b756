package basket

/**
 * The basket screen's offers list. BasketActivity only declares a field of this type and never
 * creates or fills one, so the class has no members.
 */
class OfferAdapter
