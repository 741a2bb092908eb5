/*
 * Runs a photo template whose camera and image handling sit in a WMInterface object built in
 * displayTempalte. That object reports the captured image path and the combined file name back
 * through mApplyListener, which stores them on the base instance. Activity results are forwarded
 * to it with the stored image URI, so displayTempalte must run before any result arrives.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import java.io.File;

import kr.co.sellefen.wisemobile.common.WMExecuteObject;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.link.WMInterface;

public class Template25 extends BaseTemplate {

	/**
	 * Codes passed as nameFlg to onApplyData; any other value is ignored.
	 */
	private static final int CAPTURE_IMAGE_URI = 0;
	private static final int TOTAL_IMAGE_FILE_NAME = 1;
	private WMInterface mInterface;
	
	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        setContentView(getBaseInstance().getTotalLayout());
        getBaseInstance().setTemplateId("25");
	}
	
	@Override
	public void displayTempalte() {
		LinearLayout contentLayout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);
        
        try {
			mInterface = (WMInterface)WMExecuteObject.class.newInstance(); 
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} 
        
		mInterface.template25Init( mApplyListener );
		mInterface.displayTemplate25( this, contentLayout, getBaseInstance().getSiteDir(), getBaseInstance().getPhoneNumber(), mClickListener, getBaseInstance().getXmlModel() );
	}

	OnApplyDataListener mApplyListener = new OnApplyDataListener() {
		
		@Override
		public void onApplyData( String value, int nameFlg ) {
			switch (nameFlg) {
				// Builds a file URI from the path reported by the interface object.
				case CAPTURE_IMAGE_URI :
					File file = new File( value );
					getBaseInstance().setImageUri( Uri.fromFile(file) );
					break;
				case TOTAL_IMAGE_FILE_NAME :
					getBaseInstance().setPhotoImgPath(value);
					break;
			}
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands the result to the interface object together with the URI recorded by the capture
		// callback.
		mInterface.onActivityResult25( requestCode, resultCode, data, getBaseInstance().getImageUri() );
	}
}
