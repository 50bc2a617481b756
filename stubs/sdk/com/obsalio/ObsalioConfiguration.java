// Stand-in for the Obsalio SDK's ObsalioConfiguration (com.obsalio), not served here.
package com.obsalio;

import android.content.Context;

public final class ObsalioConfiguration {

    private final Context context;
    private final String apiKey;
    private final String firebaseSenderId;
    private final String huaweiSenderId;
    private final boolean logging;

    private ObsalioConfiguration(Builder builder, Context context) {
        this.context = context;
        this.apiKey = builder.apiKey;
        this.firebaseSenderId = builder.firebaseSenderId;
        this.huaweiSenderId = builder.huaweiSenderId;
        this.logging = builder.logging;
    }

    public static final class Builder {

        private String apiKey;
        private String firebaseSenderId;
        private String huaweiSenderId;
        private boolean logging;

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder firebaseSenderId(String firebaseSenderId) {
            this.firebaseSenderId = firebaseSenderId;
            return this;
        }

        public Builder huaweiSenderId(String huaweiSenderId) {
            this.huaweiSenderId = huaweiSenderId;
            return this;
        }

        public Builder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public ObsalioConfiguration build(Context context) {
            return new ObsalioConfiguration(this, context);
        }
    }
}
