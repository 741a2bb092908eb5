/*
 * Shows template "15", an image view that displays a captured or chosen photo or a video thumbnail
 * when the template's first image source is "RESULT_IMG". displayTempalte takes the target size
 * from the view's layout params. It starts from a bitmap in the intent's bundle, then prefers a
 * half-size decode of the photo file, scaled and rotated according to
 * WiseSingleton.g_str_ActionKind. A nonzero video id replaces both the picture and the stored
 * path, and also records a generated video file name. The two static helpers read an image file's
 * dimensions and return 0 if anything throws.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;

public class Template15 extends BaseTemplate {

	private static final String TAG = "wisemobile [ Template15 ] class";

	/**
	 * inJustDecodeBounds makes decodeFile fill in only the dimensions, without allocating pixels
	 * for the image.
	 */
	public static int getBitmapOfHeight(String filePath) {
		try {
			BitmapFactory.Options options = null;
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
		
		return options.outHeight;
		} catch(Exception e) {
			return 0;
		}
	}
	
	public static int getBitmapOfWidth(String filePath) {
		try{
			BitmapFactory.Options options = null;
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
			return options.outWidth;
		} catch (Exception e) {
			return 0;
		}
	}
	
	@Override
	public void displayTempalte() {
		LinearLayout topLayout = (LinearLayout) getBaseInstance().getTotalLayout()
				.findViewById(1);
		ImageView photoImg = WMCommonUtil.setDisplayTemplate15(
				BaseTemplate.baseContext, topLayout, getBaseInstance().getXmlModel(),
				getBaseInstance().getSiteDir(), mClickListener);
		// The layout params' width and height become the target size for every scaled bitmap
		// below.
		int viewWidth = photoImg.getLayoutParams().width;
		int viewHeight = photoImg.getLayoutParams().height;
		if (getBaseInstance().getXmlModel().getImageViewSrc(0).equals("RESULT_IMG")) {
			// 사진이 있으면...
			Bundle bundle = intent.getBundleExtra("RESULT_IMG");
			Bitmap bitmap = null;
			if (bundle == null) {
				bitmap = null;
			} else {
				if (bundle != null)
					bitmap = (Bitmap) bundle.getParcelable("BARCODE_BIT");
			}

			getBaseInstance().setPhotoImgPath(intent.getStringExtra("RESULT_IMG_URL"));
			// 중간 크기 이미지 로더
			if (WMPCommon.isNotEmpty(getBaseInstance().getPhotoImgPath())) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				Bitmap temp = null;
				
				Build.BRAND.contains("samsung");
				// With inSampleSize 2, a 4000x3000 file decodes to 2000x1500, a quarter of the
				// pixels.
				options.inSampleSize = 2;
				temp = BitmapFactory.decodeFile(getBaseInstance().getPhotoImgPath(), options);
				if (temp != null) {
					// Gallery and camera images are only scaled. Any other action kind is first
					// rotated by 90 and then scaled to the view size.
					if(WiseSingleton.g_str_ActionKind.equals("gallery")) {
						bitmap = Bitmap.createScaledBitmap(temp, viewWidth, viewHeight, true);
					} else if(WiseSingleton.g_str_ActionKind.equals("camera")) {
						bitmap = Bitmap.createScaledBitmap(temp, viewWidth, viewHeight, true);
					} else {
						bitmap = WMCommonUtil.rotate(temp, 90);
						bitmap = Bitmap.createScaledBitmap(bitmap, viewWidth, viewHeight, true);
					}
				}
			}
			
			// 추가 동영상
			long videoId = intent.getLongExtra("RESULT_VIDEO", 0);
			// A nonzero video id means a video was chosen: the video URL replaces the photo path,
			// and its thumbnail, when one is found, replaces the bitmap.
			if(videoId != 0) 
			{
				getBaseInstance()
						.setPhotoImgPath(intent.getStringExtra("RESULT_VIDEO_URL"));
				Bitmap videoThumbnail = getVideoThumbnail(videoId);
				if (videoThumbnail != null) 
					bitmap = Bitmap.createScaledBitmap(videoThumbnail, viewWidth, viewHeight, true);
				// Stores a name of the form video_<phone number>_<yyyyMMddHHmmss>.mp4, built from
				// the phone number and the current time.
				getBaseInstance().setVideoThumbnail(
						String.format("video_%s_%s%s", getBaseInstance().getPhoneNumber(),
								WMCommonUtil.currentSimpleDateFormat("yyyyMMddHHmmss"),
						".mp4"));
			}

			// Set even when no source produced a bitmap, in which case the view gets null.
			photoImg.setImageBitmap(bitmap);
		}
	}
	
	/**
	 * Asks MediaStore for the MINI_KIND thumbnail of the video with this id, with no further
	 * downsampling, and logs the result.
	 */
	public Bitmap getVideoThumbnail(long image_id) {
    	BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(
				 this.getContentResolver(), image_id, MediaStore.Video.Thumbnails.MINI_KIND, options);
		WiseLog.e(TAG, "bitmap = " + bitmap + " || id = " + image_id);
		return bitmap;
		
    }


	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("15");
	}

}
