/*
 * Carries up to three network settings (timeout, retry count, backoff multiplier) as an immutable
 * value that only Builder can make. Each Builder setter records its value and raises the matching
 * flag, and create copies every field and flag into a new NetworkConfig. A reader checks
 * isNetworkTimeoutSet or its two siblings before the getter, because an unset field holds 0 or 0f,
 * the same as a field set to zero.
 */
package com.tms.sdk.common.util;

/**
 * Network settings of the SDK's API calls (timeout in ms, retries, backoff multiplier), handed to
 * TMS.setNetworkConfig. Only values that were set are stored.
 */
public class NetworkConfig {
    private final int networkTimeout, networkRetryCount;
    private final float networkBackoffMultiplier;
    /**
     * These flags are the only way to tell a setting left unset from one set to 0 or 0f.
     */
    private final boolean networkTimeoutSet, networkRetryCountSet, networkBackoffMultiplierSet;

    private NetworkConfig(Builder b) {
        networkTimeout = b.networkTimeout;
        networkRetryCount = b.networkRetryCount;
        networkBackoffMultiplier = b.networkBackoffMultiplier;
        networkTimeoutSet = b.networkTimeoutSet;
        networkRetryCountSet = b.networkRetryCountSet;
        networkBackoffMultiplierSet = b.networkBackoffMultiplierSet;
    }

    public int getNetworkTimeout() { return networkTimeout; }
    public boolean isNetworkTimeoutSet() { return networkTimeoutSet; }
    public int getNetworkRetryCount() { return networkRetryCount; }
    public boolean isNetworkRetryCountSet() { return networkRetryCountSet; }
    public float getNetworkBackoffMultiplier() { return networkBackoffMultiplier; }
    public boolean isNetworkBackoffMultiplierSet() { return networkBackoffMultiplierSet; }

    public static class Builder {
        private int networkTimeout, networkRetryCount;
        private float networkBackoffMultiplier;
        private boolean networkTimeoutSet, networkRetryCountSet, networkBackoffMultiplierSet;

        /**
         * The builder is not reset, so a later create call copies whatever it holds then, earlier
         * settings included.
         */
        public NetworkConfig create() {
            return new NetworkConfig(this);
        }

        public Builder setNetworkTimeout(int timeoutMs) {
            networkTimeout = timeoutMs;
            networkTimeoutSet = true;
            return this;
        }

        public Builder setNetworkRetryCount(int count) {
            networkRetryCount = count;
            networkRetryCountSet = true;
            return this;
        }

        public Builder setNetworkBackoffMultiplier(float multiplier) {
            networkBackoffMultiplier = multiplier;
            networkBackoffMultiplierSet = true;
            return this;
        }
    }
}
