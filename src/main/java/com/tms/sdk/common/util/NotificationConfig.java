/*
 * Collects notification settings through the nested Builder and hands them over as one read-only
 * config object. Most options are stored in pairs: a value, and a Set flag that becomes true only
 * when a Builder setter was called, so readers can tell an explicit choice from a Builder default.
 * Control flows one way: setters change Builder fields, create() passes the Builder to the
 * constructor, and the constructor copies every field. Strings, classes, the interceptor and the
 * bitmap have no Set flag; for them, null means not given.
 */
package com.tms.sdk.common.util;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.tms.sdk.push.NotificationInterceptor;

public class NotificationConfig {
    private boolean isExpandable, isGroupable, isStackable, isVibrate, isRing, isWakeLockScreen, showPopupActivityWhenForeground,
            showPopupActivity, canModifyNotificationChannelByUser;
    private int smallIcon, largeIcon, color, sound, priority, importance;
    private boolean isExpandableSet, isGroupableSet, isStackableSet, isVibrateSet, isRingSet, isWakeLockScreenSet,
            showPopupActivityWhenForegroundSet, showPopupActivitySet, canModifyNotificationChannelByUserSet,
            smallIconSet, largeIconSet, colorSet, soundSet, prioritySet, importanceSet;
    private String indicatorForExpand;
    private Class popupActivity;
    private String channelName, channelDescription;
    private String clickListenerAction;
    private Class clickListenerReceiver;
    private String eventListenerAction;
    private Class eventListenerReceiver;
    private boolean isDoNotDisturb, isDoNotDisturbSet;
    private String doNotDisturbStartTime, doNotDisturbEndTime;
    private NotificationInterceptor interceptor;
    private Bitmap largeIconBitmap;

    /**
     * Plain field-by-field copy with no validation. Primitives and Strings keep their values if
     * the Builder is changed later, but the Class, interceptor and Bitmap fields share the same
     * objects as the Builder.
     */
    public NotificationConfig(Builder builder) {
        this.isExpandable = builder.isExpandable;
        this.isGroupable = builder.isGroupable;
        this.isStackable = builder.isStackable;
        this.isVibrate = builder.isVibrate;
        this.isRing = builder.isRing;
        this.isWakeLockScreen = builder.isWakeLockScreen;
        this.showPopupActivityWhenForeground = builder.showPopupActivityWhenForeground;
        this.showPopupActivity = builder.showPopupActivity;
        this.canModifyNotificationChannelByUser = builder.canModifyNotificationChannelByUser;
        this.smallIcon = builder.smallIcon;
        this.largeIcon = builder.largeIcon;
        this.color = builder.color;
        this.sound = builder.sound;
        this.priority = builder.priority;
        this.importance = builder.importance;

        // Set flags are copied apart from the values. For example, a Builder left untouched yields
        // isVibrate true with isVibrateSet false, while setVibrate(true) yields true with true.
        this.isExpandableSet = builder.isExpandableSet;
        this.isGroupableSet = builder.isGroupableSet;
        this.isStackableSet = builder.isStackableSet;
        this.isVibrateSet = builder.isVibrateSet;
        this.isRingSet = builder.isRingSet;
        this.isWakeLockScreenSet = builder.isWakeLockScreenSet;
        this.showPopupActivityWhenForegroundSet = builder.showPopupActivityWhenForegroundSet;
        this.showPopupActivitySet = builder.showPopupActivitySet;
        this.canModifyNotificationChannelByUserSet = builder.canModifyNotificationChannelByUserSet;
        this.smallIconSet = builder.smallIconSet;
        this.largeIconSet = builder.largeIconSet;
        this.colorSet = builder.colorSet;
        this.soundSet = builder.soundSet;
        this.prioritySet = builder.prioritySet;
        this.importanceSet = builder.importanceSet;

        this.indicatorForExpand = builder.indicatorForExpand;
        this.popupActivity = builder.popupActivity;
        this.channelName = builder.channelName;
        this.channelDescription = builder.channelDescription;
        this.clickListenerAction = builder.clickListenerAction;
        this.clickListenerReceiver = builder.clickListenerReceiver;
        this.eventListenerAction = builder.eventListenerAction;
        this.eventListenerReceiver = builder.eventListenerReceiver;
        // The do-not-disturb flag and its Set flag are copied here rather than with the other
        // pairs, since they were declared separately from them.
        this.isDoNotDisturb = builder.isDoNotDisturb;
        this.isDoNotDisturbSet = builder.isDoNotDisturbSet;
        this.doNotDisturbStartTime = builder.doNotDisturbStartTime;
        this.doNotDisturbEndTime = builder.doNotDisturbEndTime;
        this.interceptor = builder.interceptor;
        this.largeIconBitmap = builder.largeIconBitmap;
    }

    // isExpandable
    public boolean isExpandable() { return isExpandable; }
    /**
     * True after either setExpandable overload has been called, whatever value was passed.
     */
    public boolean isExpandableSet() { return isExpandableSet; }
    // isGroupable
    public boolean isGroupable() { return isGroupable; }
    public boolean isGroupableSet() { return isGroupableSet; }
    // isStackable
    public boolean isStackable() { return isStackable; }
    public boolean isStackableSet() { return isStackableSet; }
    // isVibrate
    public boolean isVibrate() { return isVibrate; }
    public boolean isVibrateSet() { return isVibrateSet; }
    // isRing
    public boolean isRing() { return isRing; }
    public boolean isRingSet() { return isRingSet; }
    // isWakeLockScreen
    public boolean isWakeLockScreen() { return isWakeLockScreen; }
    public boolean isWakeLockScreenSet() { return isWakeLockScreenSet; }
    // showPopupActivityWhenForeground
    public boolean isShowPopupActivityWhenForeground() { return showPopupActivityWhenForeground; }
    /**
     * Set only by setShowPopupActivity, which marks this flag and isShowPopupActivitySet together,
     * so the two always agree.
     */
    public boolean isShowPopupActivityWhenForegroundSet() { return showPopupActivityWhenForegroundSet; }
    // showPopupActivity
    public boolean isShowPopupActivity() { return showPopupActivity; }
    public boolean isShowPopupActivitySet() { return showPopupActivitySet; }
    // canModifyNotificationChannelByUser
    public boolean isCanModifyNotificationChannelByUser() { return canModifyNotificationChannelByUser; }
    public boolean isCanModifyNotificationChannelByUserSet() { return canModifyNotificationChannelByUserSet; }
    // smallIcon
    public int getSmallIcon() { return smallIcon; }
    /**
     * Reports only the int resource overload; supplying a Bitmap through setLargeIcon(Bitmap)
     * leaves this false.
     */
    public boolean isSmallIconSet() { return smallIconSet; }
    // largeIcon
    public int getLargeIcon() { return largeIcon; }
    public boolean isLargeIconSet() { return largeIconSet; }
    // color
    public int getColor() { return color; }
    /**
     * True after either setColor overload, including the String one once its parse succeeds.
     */
    public boolean isColorSet() { return colorSet; }
    // sound
    public int getSound() { return sound; }
    public boolean isSoundSet() { return soundSet; }
    // priority
    public int getPriority() { return priority; }
    /**
     * The Builder changes priority only through a private setter, so outside callers see the
     * default 2 with this flag false.
     */
    public boolean isPrioritySet() { return prioritySet; }
    // importance
    public int getImportance() { return importance; }
    /**
     * Same as priority: outside callers get IMPORTANCE_HIGH with this flag false.
     */
    public boolean isImportanceSet() { return importanceSet; }
    // popupActivity
    public Class getPopupActivity() { return popupActivity; }
    // channelName
    public String getChannelName() { return channelName; }
    // channelDescription
    public String getChannelDescription() { return channelDescription; }
    // clickListenerAction
    public String getClickListenerAction() { return clickListenerAction; }
    // clickListenerReceiver
    public Class getClickListenerReceiver() { return clickListenerReceiver; }
    // eventListenerAction
    public String getEventListenerAction() { return eventListenerAction; }
    // eventListenerReceiver
    public Class getEventListenerReceiver() { return eventListenerReceiver; }
    // isDoNotDisturb
    public boolean isDoNotDisturb() { return isDoNotDisturb; }
    /**
     * True after either setDoNotDisturb overload, even when do-not-disturb was turned off.
     */
    public boolean isDoNotDisturbSet() { return isDoNotDisturbSet; }
    // doNotDisturbStartTime
    public String getDoNotDisturbStartTime() { return doNotDisturbStartTime; }
    // doNotDisturbEndTime
    public String getDoNotDisturbEndTime() { return doNotDisturbEndTime; }
    // notificationInterceptor
    public NotificationInterceptor getInterceptor() { return interceptor; }
    // indicatorForExpand
    public String getIndicatorForExpand() { return indicatorForExpand; }
    // largeIcon Bitmap
    public Bitmap getLargeIconBitmap() { return largeIconBitmap; }

    /**
     * Field initialisers are the defaults a config gets for any option the caller does not set;
     * all Set flags start false.
     */
    public static class Builder {
        private boolean isExpandable = false;
        private boolean isGroupable = true;
        private boolean isStackable = true;
        private boolean isVibrate = true;
        private boolean isRing = true;
        private boolean isWakeLockScreen = true;
        private boolean showPopupActivityWhenForeground = true;
        private boolean showPopupActivity = false;
        private boolean canModifyNotificationChannelByUser = true;
        private boolean isDoNotDisturb = false;
        /**
         * These -1 defaults go with false Set flags, so check the flag rather than comparing with
         * -1 to see whether a caller chose a value.
         */
        private int smallIcon = -1;
        private int largeIcon = -1;
        private int color = -1;
        private int sound = -1;
        /**
         * Changed only through the private setPriority below.
         */
        private int priority = 2;
        /**
         * Android's high notification importance constant is the starting value; changed only
         * through the private setImportance.
         */
        private int importance = NotificationManager.IMPORTANCE_HIGH;
        private boolean isExpandableSet, isGroupableSet, isStackableSet, isVibrateSet, isRingSet, isWakeLockScreenSet,
                showPopupActivityWhenForegroundSet, showPopupActivitySet, canModifyNotificationChannelByUserSet,
                smallIconSet, largeIconSet, colorSet, soundSet, prioritySet, importanceSet, isDoNotDisturbSet;
        private String indicatorForExpand;
        private Class popupActivity;
        private String channelName, channelDescription;
        private String clickListenerAction;
        private Class clickListenerReceiver;
        private String eventListenerAction;
        private Class eventListenerReceiver;
        private String doNotDisturbStartTime, doNotDisturbEndTime;
        private NotificationInterceptor interceptor;
        /**
         * Separate from the int largeIcon field; both may be present at once.
         */
        private Bitmap largeIconBitmap = null;

        /**
         * Each call builds a new config from the Builder's current state. The same Builder can be
         * changed and create() called again without touching configs made earlier, except for
         * shared object fields.
         */
        public NotificationConfig create() {
            return new NotificationConfig(this);
        }

        /**
         * The only public way to change canModifyNotificationChannelByUser and mark it as set.
         */
        public Builder setCanModifyChannelByUser(boolean canModifyNotificationChannelByUser) {
            this.canModifyNotificationChannelByUser = canModifyNotificationChannelByUser;
            this.canModifyNotificationChannelByUserSet = true;
            return this;
        }

        /**
         * No Set flag; stays null unless this is called.
         */
        public Builder setChannelDescription(String channelDescription) {
            this.channelDescription = channelDescription;
            return this;
        }

        /**
         * No Set flag; stays null unless this is called.
         */
        public Builder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        /**
         * Overwrites the action and the receiver together, so passing null for one clears it.
         */
        public Builder setClickListener(String clickListenerAction, Class clickListenerReceiver) {
            this.clickListenerAction = clickListenerAction;
            this.clickListenerReceiver = clickListenerReceiver;
            return this;
        }

        /**
         * Stores the int as given; setColor(String) writes the same field.
         */
        public Builder setColor(int color) {
            this.color = color;
            this.colorSet = true;
            return this;
        }

        /**
         * Leaves the start and end times as they were: null, or whatever an earlier five-argument
         * call stored.
         */
        public Builder setDoNotDisturb(boolean isDoNotDisturb) {
            this.isDoNotDisturb = isDoNotDisturb;
            this.isDoNotDisturbSet = true;
            return this;
        }

        /**
         * Overwrites the action and the receiver together, like setClickListener.
         */
        public Builder setEventListener(String eventListenerAction, Class eventListenerReceiver) {
            this.eventListenerAction = eventListenerAction;
            this.eventListenerReceiver = eventListenerReceiver;
            return this;
        }

        /**
         * Leaves indicatorForExpand unchanged; use the two-argument overload to set it.
         */
        public Builder setExpandable(boolean isExpandable) {
            this.isExpandable = isExpandable;
            this.isExpandableSet = true;
            return this;
        }

        public Builder setGroupable(boolean isGroupable) {
            this.isGroupable = isGroupable;
            this.isGroupableSet = true;
            return this;
        }

        /**
         * No Set flag; the config holds a reference to this same interceptor.
         */
        public Builder setInterceptor(NotificationInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /**
         * Marks largeIconSet and does not clear a Bitmap set through the other overload.
         */
        public Builder setLargeIcon(int largeIcon) {
            this.largeIcon = largeIcon;
            this.largeIconSet = true;
            return this;
        }

        /**
         * Stores only the class; whether it is shown is controlled by setShowPopupActivity.
         */
        public Builder setPopupActivity(Class popupActivity) {
            this.popupActivity = popupActivity;
            return this;
        }

        /**
         * Private, so priority and prioritySet can change only inside this class.
         */
        private Builder setPriority(int priority) {
            this.priority = priority;
            this.prioritySet = true;
            return this;
        }

        /**
         * Private, like setPriority.
         */
        private Builder setImportance(int importance) {
            this.importance = importance;
            this.importanceSet = true;
            return this;
        }

        /**
         * Marks isRingSet along with the value.
         */
        public Builder setRing(boolean isRing) {
            this.isRing = isRing;
            this.isRingSet = true;
            return this;
        }

        /**
         * Takes both popup flags at once and marks both Set flags, so neither can be set alone.
         */
        public Builder setShowPopupActivity(boolean showPopupActivity, boolean showPopupActivityWhenForeground) {
            this.showPopupActivity = showPopupActivity;
            this.showPopupActivityWhenForeground = showPopupActivityWhenForeground;
            this.showPopupActivitySet = true;
            this.showPopupActivityWhenForegroundSet = true;
            return this;
        }

        /**
         * Marks smallIconSet so the -1 default can be told apart from a chosen resource.
         */
        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            this.smallIconSet = true;
            return this;
        }

        /**
         * Marks soundSet along with the value.
         */
        public Builder setSound(int sound) {
            this.sound = sound;
            this.soundSet = true;
            return this;
        }

        /**
         * Marks isStackableSet along with the value.
         */
        public Builder setStackable(boolean isStackable) {
            this.isStackable = isStackable;
            this.isStackableSet = true;
            return this;
        }

        /**
         * Marks isVibrateSet along with the value.
         */
        public Builder setVibrate(boolean isVibrate) {
            this.isVibrate = isVibrate;
            this.isVibrateSet = true;
            return this;
        }

        /**
         * Marks isWakeLockScreenSet along with the value.
         */
        public Builder setWakeLockScreen(boolean isWakeLockScreen) {
            this.isWakeLockScreen = isWakeLockScreen;
            this.isWakeLockScreenSet = true;
            return this;
        }

        /**
         * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
         * IllegalArgumentException for text it cannot parse. The throw happens before colorSet is
         * written, so a failed call leaves both color and colorSet unchanged.
         */
        public Builder setColor(String colorString) {
            this.color = Color.parseColor(colorString);
            this.colorSet = true;
            return this;
        }

        /**
         * When enabled, each time becomes four digits, hour then minute, zero-padded. For example
         * (true, 9, 5, 22, 30) stores "0905" and "2230". Ranges are not checked, so 25 or -1 pass
         * straight into the string.
         */
        public Builder setDoNotDisturb(boolean isDoNotDisturb, int startHour, int startMin, int endHour, int endMin) {
            this.isDoNotDisturb = isDoNotDisturb;
            this.isDoNotDisturbSet = true;
            // When disabled, any times stored by an earlier call are left in place, not cleared.
            if (isDoNotDisturb) {
                this.doNotDisturbStartTime = String.format("%02d%02d", startHour, startMin);
                this.doNotDisturbEndTime = String.format("%02d%02d", endHour, endMin);
            }
            return this;
        }

        /**
         * Stores the indicator even when it is null, and marks isExpandableSet as the one-argument
         * overload does.
         */
        public Builder setExpandable(boolean isExpandable, String indicatorForExpand) {
            this.isExpandable = isExpandable;
            this.indicatorForExpand = indicatorForExpand;
            this.isExpandableSet = true;
            return this;
        }

        /**
         * No Set flag; largeIconSet and the int largeIcon stay as they were.
         */
        public Builder setLargeIcon(Bitmap largeIconBitmap) {
            this.largeIconBitmap = largeIconBitmap;
            return this;
        }
    }
}
