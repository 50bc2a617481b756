/*
 * Wraps a list of Notification objects in a single value type.
 */
package app.notification

import com.peldelia.data.remote.Notification

data class NotificationContainer(val notifications: ArrayList<Notification>)
