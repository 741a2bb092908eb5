package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * Screen measures for the template layouts.
 */
public class DisplayUtil {

	private DisplayUtil() {
	}

	/** dp to whole pixels with the screen density, rounded to the nearest pixel. */
	public static int dipToPixel(Context context, float dip) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, dm));
	}

	public static int dipToPx(Context context, float dip) {
		return dipToPixel(context, dip);
	}

	/**
	 * "#RRGGBB", "#AARRGGBB" or the same without "#". Empty or unreadable values give black.
	 */
	public static int convertColorResource(String color) {
		if (WMPCommon.isEmpty(color)) {
			return Color.BLACK;
		}
		String c = color.trim();
		if (!c.startsWith("#")) {
			c = "#" + c;
		}
		try {
			return Color.parseColor(c);
		} catch (IllegalArgumentException e) {
			return Color.BLACK;
		}
	}

	/** "left", "right" or "center" (any case) as a Gravity; anything else is left, vertically centred. */
	public static int convertAlignResource(String align) {
		if (align == null) {
			return Gravity.LEFT | Gravity.CENTER_VERTICAL;
		}
		String a = align.trim().toLowerCase(java.util.Locale.US);
		if ("center".equals(a)) {
			return Gravity.CENTER;
		} else if ("right".equals(a)) {
			return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		}
		return Gravity.LEFT | Gravity.CENTER_VERTICAL;
	}

	public static int displayHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int displayWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** True for screens of 768 pixels or more on the short side (XGA and above). */
	public static boolean isXGAResolution(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return Math.min(dm.widthPixels, dm.heightPixels) >= 768;
	}
}
