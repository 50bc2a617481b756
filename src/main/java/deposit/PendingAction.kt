package deposit

/**
 * The answer to Api/Common/SendReferrer; nothing reads it.
 */
class PendingAction
