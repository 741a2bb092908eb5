package com.tms.sdk.push;

import com.tms.sdk.DefaultDialog;

/**
 * The popup PushReceiver opens when the configured popup activity class cannot be loaded: the
 * SDK's default push dialog.
 */
public class PushPopupActivity extends DefaultDialog {
}
