/*
 * Shows a screen of pages built by WMCommonUtil.setDisplayTemplate09 inside the layout with id 1,
 * and lets the user swipe sideways between the pages. templateInit installs the default layout and
 * sets the template id to "9". displayTempalte then finds the layout, makes sure a data model
 * exists and keeps the ViewFlipper it gets back. The touch listener records where a touch starts
 * and ends, then calls showNext or showPrevious on that flipper with slide-and-fade animations.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;

public class Template09 extends BaseTemplate {

	/**
	 * Assigned only in displayTempalte, and the touch listener pages through it, so the listener
	 * relies on displayTempalte having run first.
	 */
	ViewFlipper viewFlipper;
	/**
	 * The press and release positions are fields rather than locals because ACTION_DOWN and
	 * ACTION_UP arrive in separate onTouch calls.
	 */
	float xAtDown;
	float xAtUp;
	View.OnTouchListener mTouchLitener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// 터치
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				xAtDown = event.getX();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				xAtUp = event.getX();

				// 오른쪽->왼쪽
				if (xAtUp < xAtDown && (Math.abs(xAtDown - xAtUp) > 100)) {

					// A release more than 100 pixels left of the press counts as a right-to-left
					// swipe: for example, down at 400 and up at 250 gives a gap of 150. The
					// incoming page then slides in from 100 px to the right while fading in over
					// 300 ms.
					AnimationSet set = new AnimationSet(false);
					TranslateAnimation ani = new TranslateAnimation(100, 0, 0, 0);
					ani.setDuration(300);
					AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
					alpha.setDuration(300);
					set.addAnimation(ani);
					set.addAnimation(alpha);
					viewFlipper.setInAnimation(set);

					// The outgoing page slides 100 px left and fades out over the same 300 ms, so
					// both pages move together.
					set = new AnimationSet(false);
					ani = new TranslateAnimation(0, -100, 0, 0);
					ani.setDuration(300);
					alpha = new AlphaAnimation(1.0f, 0.0f);
					alpha.setDuration(300);
					set.addAnimation(ani);
					set.addAnimation(alpha);
					viewFlipper.setOutAnimation(set);

					// Both animations are set before showNext so that this page change uses them.
					viewFlipper.showNext();
				// 왼쪽->오른쪽
				} else if (xAtUp > xAtDown && (Math.abs(xAtUp - xAtDown) > 100)) {

					// This is the mirror case, for example down at 200 and up at 350. A release at
					// the same x, or within 100 px of the press, matches neither branch and leaves
					// the page unchanged.
					AnimationSet set = new AnimationSet(false);
					TranslateAnimation ani = new TranslateAnimation(-100, 0, 0, 0);
					ani.setDuration(300);
					AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
					alpha.setDuration(300);
					set.addAnimation(ani);
					set.addAnimation(alpha);
					viewFlipper.setInAnimation(set);

					set = new AnimationSet(false);
					ani = new TranslateAnimation(0, 100, 0, 0);
					ani.setDuration(300);
					alpha = new AlphaAnimation(1.0f, 0.0f);
					alpha.setDuration(300);
					set.addAnimation(ani);
					set.addAnimation(alpha);
					viewFlipper.setOutAnimation(set);

					viewFlipper.showPrevious();
				}
			}

			// 뷰플리퍼에서 발생한 터치만 소비한다
			return view == viewFlipper;
		}
	};

	@Override
	public void displayTempalte() {
		LinearLayout topLayout = (LinearLayout) getBaseInstance().getTotalLayout()
				.findViewById(1);
		if (getBaseInstance().getDataModel() == null) {
			// Gives the display helper an empty model rather than null when no data has been
			// loaded.
			getBaseInstance().setDataModel(new DataXMLModel());
		}
		viewFlipper = WMCommonUtil.setDisplayTemplate09(
				BaseTemplate.baseContext, topLayout, getBaseInstance().getXmlModel(),
				getBaseInstance().getDataModel(), getBaseInstance().getSiteDir(),
				mClickListener, mTouchLitener, getBaseInstance().isDataXmlFlg());
	}

	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("9");
	}
}
