// Stand-in for the Adjust SDK's LogLevel (com.adjust.sdk:adjust-android), not served here.
package com.adjust.sdk;

public enum LogLevel {
    ERROR
}
