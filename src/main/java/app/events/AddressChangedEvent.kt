package app.events

/**
 * Posted on EventBus when the customer's address changes.
 */
class AddressChangedEvent
