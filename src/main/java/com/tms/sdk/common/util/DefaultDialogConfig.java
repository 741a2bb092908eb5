/*
 * An immutable set of popup options, built through the nested Builder, whose create copies every
 * field into final fields. Every boolean and int option pairs with a Set flag that its setter
 * raises, because a false or 0 value alone cannot tell "not chosen" apart from "chosen as false or
 * 0". An option is meant to be applied only when its flag is true. Texts, click actions and
 * receiver classes have no flag, and null means not set. Setters return the builder so calls
 * chain, and one builder can make several configs.
 */
package com.tms.sdk.common.util;

/**
 * Look and button actions of the SDK's default popup dialog (DefaultDialog), handed to
 * TMS.setDefaultDialogConfig. Flags and numbers carry a "set" mark; texts and listeners are stored
 * when not null.
 */
public class DefaultDialogConfig {
    /**
     * Each line holds an option and its Set flag. The flag is true only after the matching Builder
     * setter ran, so with no setter call both are false.
     */
    private final boolean cancellable, cancellableSet;
    private final boolean hasShadow, hasShadowSet;
    private final boolean dimOnOutside, dimOnOutsideSet;
    /**
     * These flags follow the same pairing. A false option with a false flag means untouched, while
     * a false option with a true flag is an explicit choice.
     */
    private final boolean hasTransition, hasTransitionSet;
    private final boolean showOnLockScreen, showOnLockScreenSet;
    /**
     * A plain int stored as given, with no range check. A value of 0 with cornerStyleSet false
     * means untouched, while 0 with the flag true is a real choice.
     */
    private final int cornerStyle;
    private final boolean cornerStyleSet;
    /**
     * Colors are plain ints stored without conversion. The Set flag is the only way to tell the
     * Builder's 0 default from an explicitly chosen 0.
     */
    private final int backgroundColor;
    private final boolean backgroundColorSet;
    private final int titleTextColor;
    private final boolean titleTextColorSet;
    /**
     * Sizes are kept as the ints given. No unit is fixed here and no bound is checked, so negative
     * values pass through.
     */
    private final int titleTextSize;
    private final boolean titleTextSizeSet;
    private final int contentTextColor;
    private final boolean contentTextColorSet;
    private final int contentTextSize;
    private final boolean contentTextSizeSet;
    /**
     * The left and right buttons each carry the same three options: text color, text size and
     * background color. Each option has its own Set flag, so the two buttons are configured
     * independently.
     */
    private final int leftButtonTextColor;
    private final boolean leftButtonTextColorSet;
    private final int leftButtonTextSize;
    private final boolean leftButtonTextSizeSet;
    private final int leftButtonBackgroundColor;
    private final boolean leftButtonBackgroundColorSet;
    private final int rightButtonTextColor;
    private final boolean rightButtonTextColorSet;
    private final int rightButtonTextSize;
    private final boolean rightButtonTextSizeSet;
    private final int rightButtonBackgroundColor;
    private final boolean rightButtonBackgroundColorSet;
    /**
     * Button texts have no Set flag. null, the Builder default, means not set, while an empty
     * string counts as set.
     */
    private final String leftButtonText;
    private final String rightButtonText;
    /**
     * Each button's click handling is described by an action string and a receiver class, and both
     * are optional. The config only stores them, and nothing here checks that they are non-null or
     * belong together.
     */
    private final String leftButtonClickListenerAction;
    private final String rightButtonClickListenerAction;
    /**
     * Declared with the raw Class type, so any class is accepted at compile time.
     */
    private final Class leftButtonClickListenerReceiver;
    private final Class rightButtonClickListenerReceiver;

    /**
     * Copies every Builder field one by one. A field added to the Builder must also be copied
     * here, or every config silently keeps Java's default for it.
     */
    private DefaultDialogConfig(Builder b) {
        cancellable = b.cancellable;
        cancellableSet = b.cancellableSet;
        hasShadow = b.hasShadow;
        hasShadowSet = b.hasShadowSet;
        dimOnOutside = b.dimOnOutside;
        dimOnOutsideSet = b.dimOnOutsideSet;
        hasTransition = b.hasTransition;
        hasTransitionSet = b.hasTransitionSet;
        showOnLockScreen = b.showOnLockScreen;
        showOnLockScreenSet = b.showOnLockScreenSet;
        cornerStyle = b.cornerStyle;
        cornerStyleSet = b.cornerStyleSet;
        backgroundColor = b.backgroundColor;
        backgroundColorSet = b.backgroundColorSet;
        titleTextColor = b.titleTextColor;
        titleTextColorSet = b.titleTextColorSet;
        titleTextSize = b.titleTextSize;
        titleTextSizeSet = b.titleTextSizeSet;
        contentTextColor = b.contentTextColor;
        contentTextColorSet = b.contentTextColorSet;
        contentTextSize = b.contentTextSize;
        contentTextSizeSet = b.contentTextSizeSet;
        leftButtonTextColor = b.leftButtonTextColor;
        leftButtonTextColorSet = b.leftButtonTextColorSet;
        leftButtonTextSize = b.leftButtonTextSize;
        leftButtonTextSizeSet = b.leftButtonTextSizeSet;
        leftButtonBackgroundColor = b.leftButtonBackgroundColor;
        leftButtonBackgroundColorSet = b.leftButtonBackgroundColorSet;
        rightButtonTextColor = b.rightButtonTextColor;
        rightButtonTextColorSet = b.rightButtonTextColorSet;
        rightButtonTextSize = b.rightButtonTextSize;
        rightButtonTextSizeSet = b.rightButtonTextSizeSet;
        rightButtonBackgroundColor = b.rightButtonBackgroundColor;
        rightButtonBackgroundColorSet = b.rightButtonBackgroundColorSet;
        leftButtonText = b.leftButtonText;
        rightButtonText = b.rightButtonText;
        leftButtonClickListenerAction = b.leftButtonClickListenerAction;
        rightButtonClickListenerAction = b.rightButtonClickListenerAction;
        leftButtonClickListenerReceiver = b.leftButtonClickListenerReceiver;
        rightButtonClickListenerReceiver = b.rightButtonClickListenerReceiver;
    }

    /**
     * Getters return the stored values. An option getter is meaningful only when its matching Set
     * getter returns true. For example, getTitleTextSize() returning 0 while isTitleTextSizeSet()
     * is false means no size was chosen.
     */
    public boolean isCancellable() { return cancellable; }
    public boolean isCancellableSet() { return cancellableSet; }
    public boolean isHasShadow() { return hasShadow; }
    public boolean isHasShadowSet() { return hasShadowSet; }
    public boolean isDimOnOutside() { return dimOnOutside; }
    public boolean isDimOnOutsideSet() { return dimOnOutsideSet; }
    public boolean isHasTransition() { return hasTransition; }
    public boolean isHasTransitionSet() { return hasTransitionSet; }
    public boolean isShowOnLockScreen() { return showOnLockScreen; }
    public boolean isShowOnLockScreenSet() { return showOnLockScreenSet; }
    public int getCornerStyle() { return cornerStyle; }
    public boolean isCornerStyleSet() { return cornerStyleSet; }
    public int getBackgroundColor() { return backgroundColor; }
    public boolean isBackgroundColorSet() { return backgroundColorSet; }
    public int getTitleTextColor() { return titleTextColor; }
    public boolean isTitleTextColorSet() { return titleTextColorSet; }
    public int getTitleTextSize() { return titleTextSize; }
    public boolean isTitleTextSizeSet() { return titleTextSizeSet; }
    public int getContentTextColor() { return contentTextColor; }
    public boolean isContentTextColorSet() { return contentTextColorSet; }
    public int getContentTextSize() { return contentTextSize; }
    public boolean isContentTextSizeSet() { return contentTextSizeSet; }
    public int getLeftButtonTextColor() { return leftButtonTextColor; }
    public boolean isLeftButtonTextColorSet() { return leftButtonTextColorSet; }
    public int getLeftButtonTextSize() { return leftButtonTextSize; }
    public boolean isLeftButtonTextSizeSet() { return leftButtonTextSizeSet; }
    public int getLeftButtonBackgroundColor() { return leftButtonBackgroundColor; }
    public boolean isLeftButtonBackgroundColorSet() { return leftButtonBackgroundColorSet; }
    public int getRightButtonTextColor() { return rightButtonTextColor; }
    public boolean isRightButtonTextColorSet() { return rightButtonTextColorSet; }
    public int getRightButtonTextSize() { return rightButtonTextSize; }
    public boolean isRightButtonTextSizeSet() { return rightButtonTextSizeSet; }
    public int getRightButtonBackgroundColor() { return rightButtonBackgroundColor; }
    public boolean isRightButtonBackgroundColorSet() { return rightButtonBackgroundColorSet; }
    /**
     * These String and Class getters return null when the setter was never called or was given
     * null.
     */
    public String getLeftButtonText() { return leftButtonText; }
    public String getRightButtonText() { return rightButtonText; }
    public String getLeftButtonClickListenerAction() { return leftButtonClickListenerAction; }
    public String getRightButtonClickListenerAction() { return rightButtonClickListenerAction; }
    public Class getLeftButtonClickListenerReceiver() { return leftButtonClickListenerReceiver; }
    public Class getRightButtonClickListenerReceiver() { return rightButtonClickListenerReceiver; }

    /**
     * Unlike BadgeConfig's builder, every option here starts at Java's default (false, 0 or null)
     * rather than at a chosen default. The Set flags and non-null values are therefore the only
     * record of what the caller chose.
     */
    public static class Builder {
        private boolean cancellable, cancellableSet;
        private boolean hasShadow, hasShadowSet;
        private boolean dimOnOutside, dimOnOutsideSet;
        private boolean hasTransition, hasTransitionSet;
        private boolean showOnLockScreen, showOnLockScreenSet;
        private int cornerStyle;
        private boolean cornerStyleSet;
        private int backgroundColor;
        private boolean backgroundColorSet;
        private int titleTextColor;
        private boolean titleTextColorSet;
        private int titleTextSize;
        private boolean titleTextSizeSet;
        private int contentTextColor;
        private boolean contentTextColorSet;
        private int contentTextSize;
        private boolean contentTextSizeSet;
        private int leftButtonTextColor;
        private boolean leftButtonTextColorSet;
        private int leftButtonTextSize;
        private boolean leftButtonTextSizeSet;
        private int leftButtonBackgroundColor;
        private boolean leftButtonBackgroundColorSet;
        private int rightButtonTextColor;
        private boolean rightButtonTextColorSet;
        private int rightButtonTextSize;
        private boolean rightButtonTextSizeSet;
        private int rightButtonBackgroundColor;
        private boolean rightButtonBackgroundColorSet;
        private String leftButtonText;
        private String rightButtonText;
        private String leftButtonClickListenerAction;
        private String rightButtonClickListenerAction;
        private Class leftButtonClickListenerReceiver;
        private Class rightButtonClickListenerReceiver;

        /**
         * Builds a new config from the current builder state. The builder stays usable, and later
         * setter calls do not reach configs already created.
         */
        public DefaultDialogConfig create() {
            return new DefaultDialogConfig(this);
        }

        /**
         * Each boolean setter stores the value and raises its Set flag. setCancellable(false)
         * therefore gives cancellable false with cancellableSet true, whereas an untouched builder
         * has both false.
         */
        public Builder setCancellable(boolean value) {
            cancellable = value;
            cancellableSet = true;
            return this;
        }

        public Builder setHasShadow(boolean value) {
            hasShadow = value;
            hasShadowSet = true;
            return this;
        }

        public Builder setDimOnOutside(boolean value) {
            dimOnOutside = value;
            dimOnOutsideSet = true;
            return this;
        }

        public Builder setHasTransition(boolean value) {
            hasTransition = value;
            hasTransitionSet = true;
            return this;
        }

        public Builder setShowOnLockScreen(boolean value) {
            showOnLockScreen = value;
            showOnLockScreenSet = true;
            return this;
        }

        /**
         * Int setters follow the same rule and store the value as given, with no range check.
         */
        public Builder setCornerStyle(int value) {
            cornerStyle = value;
            cornerStyleSet = true;
            return this;
        }

        /**
         * For example, setBackgroundColor(0) yields backgroundColor 0 with backgroundColorSet
         * true. A reader must treat this as a chosen color, not a missing one.
         */
        public Builder setBackgroundColor(int value) {
            backgroundColor = value;
            backgroundColorSet = true;
            return this;
        }

        public Builder setTitleTextColor(int value) {
            titleTextColor = value;
            titleTextColorSet = true;
            return this;
        }

        /**
         * Text sizes accept any int. setTitleTextSize(-1) is stored as -1 with the flag raised.
         */
        public Builder setTitleTextSize(int value) {
            titleTextSize = value;
            titleTextSizeSet = true;
            return this;
        }

        public Builder setContentTextColor(int value) {
            contentTextColor = value;
            contentTextColorSet = true;
            return this;
        }

        public Builder setContentTextSize(int value) {
            contentTextSize = value;
            contentTextSizeSet = true;
            return this;
        }

        /**
         * The left-button setters mirror the right-button ones field for field, and changing one
         * side never touches the other.
         */
        public Builder setLeftButtonTextColor(int value) {
            leftButtonTextColor = value;
            leftButtonTextColorSet = true;
            return this;
        }

        public Builder setLeftButtonTextSize(int value) {
            leftButtonTextSize = value;
            leftButtonTextSizeSet = true;
            return this;
        }

        public Builder setLeftButtonBackgroundColor(int value) {
            leftButtonBackgroundColor = value;
            leftButtonBackgroundColorSet = true;
            return this;
        }

        public Builder setRightButtonTextColor(int value) {
            rightButtonTextColor = value;
            rightButtonTextColorSet = true;
            return this;
        }

        public Builder setRightButtonTextSize(int value) {
            rightButtonTextSize = value;
            rightButtonTextSizeSet = true;
            return this;
        }

        public Builder setRightButtonBackgroundColor(int value) {
            rightButtonBackgroundColor = value;
            rightButtonBackgroundColorSet = true;
            return this;
        }

        /**
         * Text setters raise no flag. Passing null is the same as never calling them, and a later
         * call replaces an earlier value.
         */
        public Builder setLeftButtonText(String value) {
            leftButtonText = value;
            return this;
        }

        public Builder setRightButtonText(String value) {
            rightButtonText = value;
            return this;
        }

        /**
         * The action and the receiver are set separately, so a config can hold an action with no
         * receiver class, or the reverse.
         */
        public Builder setLeftButtonClickListenerAction(String value) {
            leftButtonClickListenerAction = value;
            return this;
        }

        public Builder setRightButtonClickListenerAction(String value) {
            rightButtonClickListenerAction = value;
            return this;
        }

        /**
         * Takes a raw Class and only stores it. A later call replaces the earlier class, and null
         * clears it.
         */
        public Builder setLeftButtonClickListenerReceiver(Class value) {
            leftButtonClickListenerReceiver = value;
            return this;
        }

        public Builder setRightButtonClickListenerReceiver(Class value) {
            rightButtonClickListenerReceiver = value;
            return this;
        }
    }
}
