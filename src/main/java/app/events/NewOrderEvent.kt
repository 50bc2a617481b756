package app.events

/**
 * Posted on EventBus when a new order is placed.
 */
class NewOrderEvent
