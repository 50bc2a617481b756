package app.events

import fh.a_2
import xf.g_2

object EventBus {
    /**
     * One shared publisher backs both post and eventsOfType for the app.
     */
    private val publisher = a_2.v<Any>()

    fun eventsOfType (eventType: Class<*>): g_2<*> {
        return publisher.l(eventType)
    }

    fun post(event: Any) {
        publisher.c(event)
    }

}
