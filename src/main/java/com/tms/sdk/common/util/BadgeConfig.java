/*
 * An immutable snapshot of four badge switches, built through the nested Builder. create copies
 * the builder's current values, so the builder can keep changing, or build again, without
 * affecting configs it already made. Each switch has a companion Set flag that its setter raises.
 * The flag tells a switch left at its default apart from one chosen by the caller, even when the
 * chosen value equals the default.
 */
package com.tms.sdk.common.util;

/**
 * Badge settings handed to TMS.setBadgeConfig. Each value carries a "set" mark, and only values
 * that were set are stored.
 */
public class BadgeConfig {
    /**
     * Each value pairs with the Set flag of the same name below. When the Set flag is false, the
     * value is only the Builder default and carries no choice.
     */
    private final boolean notificationBadgeEnabled, launcherBadgeEnabled, launcherBadgeAutoUpdateEnabled,
            launcherBadgeAutoClearEnabled;
    private final boolean notificationBadgeEnabledSet, launcherBadgeEnabledSet, launcherBadgeAutoUpdateEnabledSet,
            launcherBadgeAutoClearEnabledSet;

    private BadgeConfig(Builder b) {
        notificationBadgeEnabled = b.notificationBadgeEnabled;
        launcherBadgeEnabled = b.launcherBadgeEnabled;
        launcherBadgeAutoUpdateEnabled = b.launcherBadgeAutoUpdateEnabled;
        launcherBadgeAutoClearEnabled = b.launcherBadgeAutoClearEnabled;
        notificationBadgeEnabledSet = b.notificationBadgeEnabledSet;
        launcherBadgeEnabledSet = b.launcherBadgeEnabledSet;
        launcherBadgeAutoUpdateEnabledSet = b.launcherBadgeAutoUpdateEnabledSet;
        launcherBadgeAutoClearEnabledSet = b.launcherBadgeAutoClearEnabledSet;
    }

    public boolean isNotificationBadgeEnabled() { return notificationBadgeEnabled; }
    public boolean isNotificationBadgeEnabledSet() { return notificationBadgeEnabledSet; }
    public boolean isLauncherBadgeEnabled() { return launcherBadgeEnabled; }
    public boolean isLauncherBadgeEnabledSet() { return launcherBadgeEnabledSet; }
    public boolean isLauncherBadgeAutoUpdateEnabled() { return launcherBadgeAutoUpdateEnabled; }
    public boolean isLauncherBadgeAutoUpdateEnabledSet() { return launcherBadgeAutoUpdateEnabledSet; }
    public boolean isLauncherBadgeAutoClearEnabled() { return launcherBadgeAutoClearEnabled; }
    public boolean isLauncherBadgeAutoClearEnabledSet() { return launcherBadgeAutoClearEnabledSet; }

    public static class Builder {
        /**
         * Every switch defaults to true. A config built with no setter calls therefore reads
         * enabled everywhere while all four Set flags stay false.
         */
        private boolean notificationBadgeEnabled = true, launcherBadgeEnabled = true,
                launcherBadgeAutoUpdateEnabled = true, launcherBadgeAutoClearEnabled = true;
        private boolean notificationBadgeEnabledSet, launcherBadgeEnabledSet, launcherBadgeAutoUpdateEnabledSet,
                launcherBadgeAutoClearEnabledSet;

        /**
         * Can be called repeatedly. Each call returns a new config that holds the builder's values
         * at that moment.
         */
        public BadgeConfig create() {
            return new BadgeConfig(this);
        }

        /**
         * Each setter raises its Set flag along with the value. For example,
         * setNotificationBadgeEnabled(true) leaves the value the same as the default, but
         * isNotificationBadgeEnabledSet() then returns true.
         */
        public Builder setNotificationBadgeEnabled(boolean enabled) {
            notificationBadgeEnabled = enabled;
            notificationBadgeEnabledSet = true;
            return this;
        }

        public Builder setLauncherBadgeEnabled(boolean enabled) {
            launcherBadgeEnabled = enabled;
            launcherBadgeEnabledSet = true;
            return this;
        }

        public Builder setLauncherBadgeAutoUpdateEnabled(boolean enabled) {
            launcherBadgeAutoUpdateEnabled = enabled;
            launcherBadgeAutoUpdateEnabledSet = true;
            return this;
        }

        public Builder setLauncherBadgeAutoClearEnabled(boolean enabled) {
            launcherBadgeAutoClearEnabled = enabled;
            launcherBadgeAutoClearEnabledSet = true;
            return this;
        }
    }
}
