// Stand-in for the Multipay SDK's resource class (com.dalvobex.multipaysdk.R), not served here: the one id the tree reads.
package com.dalvobex.multipaysdk;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        /** A view id outside the app's aapt range (0x7f......), given to the container by BaseContainerActivity. */
        public static final int fragment_container = 0x7e000001;
    }
}
