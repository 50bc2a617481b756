// Stand-in for the Obsalio SDK's RemoteConfigEntryType (com.obsalio.data), not served here.
package com.obsalio.data;

public enum RemoteConfigEntryType {
    STRING,
    NUMBER,
    BOOLEAN,
    UNDEFINED
}
