/*
 * Holds one static integer constant in a class that cannot be instantiated.
 */
package androidx.fragment;

public final class R$integer {
    private R$integer() {}

    public static final int status_bar_notification_info_maxnum = 0x7f0b001c;
}
