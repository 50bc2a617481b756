// Stand-in for the Obsalio SDK's ObsalioEvent (com.obsalio), not served here.
package com.obsalio;

/** An event's fields carry their sent names in @FieldName. */
public abstract class ObsalioEvent {

    protected abstract String eventCode();
}
