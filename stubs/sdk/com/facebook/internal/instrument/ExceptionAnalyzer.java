// Stand-in for the Facebook SDK's ExceptionAnalyzer (com.facebook.android:facebook-core): crash reports go nowhere here.
package com.facebook.internal.instrument;

public final class ExceptionAnalyzer {

    private ExceptionAnalyzer() {
    }

    public static void execute(Throwable e) {
    }
}
