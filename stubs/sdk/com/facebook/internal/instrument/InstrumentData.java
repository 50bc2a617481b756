// Stand-in for the Facebook SDK's InstrumentData (com.facebook.android:facebook-core): crash reports go nowhere here.
package com.facebook.internal.instrument;

public final class InstrumentData {

    public enum Type { CrashShield }

    private InstrumentData() {
    }

    public void save() {
    }

    public static final class Builder {
        private Builder() {
        }

        public static InstrumentData build(Throwable e, Type type) {
            return new InstrumentData();
        }
    }
}
