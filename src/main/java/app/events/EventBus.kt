/*
 * Relays posted objects to current subscribers filtered by class; PublishSubject replays nothing
 * to late subscribers.
 */
package app.events

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

object EventBus {
    private val publisher = PublishSubject.create<Any>()

    fun <T> eventsOfType (eventType: Class<T>): Observable<T> {
        return publisher.ofType(eventType)
    }

    fun post(event: Any) {
        publisher.onNext(event)
    }

}
