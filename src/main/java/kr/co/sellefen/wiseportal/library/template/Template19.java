/*
 * Builds template "19", which shows an image plus data that the user applies through a listener.
 * The text applied is held locally and copied to the send value only when setSendDataValue runs.
 * When the first image source is "RESULT_IMG", the picture comes either from the first data-list
 * entry as a file under the "temp" work path, or from the intent's bundle and a half-size,
 * 90-rotated decode of the photo file.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;

public class Template19 extends BaseTemplate {

	/**
	 * Holds the last text applied by the helper and starts empty, so sending before any apply
	 * stores "".
	 */
	String sendTextValue = "";

	OnApplyDataListener mApplyListener = new OnApplyDataListener() {

		@Override
		public void onApplyData(String sendTextData, int count) {
			sendTextValue = sendTextData;
		}
	};

	@Override
	public void displayTempalte() {
		LinearLayout topLayout = (LinearLayout) getBaseInstance().getTotalLayout()
				.findViewById(1);
		if (getBaseInstance().getDataList() == null) {
			getBaseInstance().setDataList(new ArrayList<String>());
		}
		ImageView photoImg = WMCommonUtil.setDisplayTemplate19(this, topLayout,
				getBaseInstance().getXmlModel(), getBaseInstance().getSiteDir(),
				mClickListener, mApplyListener, getBaseInstance().getDataList(),
				getBaseInstance().isDataXmlFlg());
		if (getBaseInstance().getXmlModel().getImageViewSrc(0).equals("RESULT_IMG")) {
			// 사진이 있으면...
			if (getBaseInstance().isDataXmlFlg()) {
				// In the data-XML case, only the first list entry is used; it is appended directly
				// to the work path string to form the file path.
				Object[] dataList = getBaseInstance().getDataList().toArray();
				String path = String.valueOf(WMCommonUtil.workPath("temp"));
				if (dataList.length > 0) {
					File f = new File(path + (String) dataList[0]);
					// A missing file leaves the image view as the helper created it. Load errors
					// are only printed.
					if (f.exists()) {
						Uri uri = Uri.fromFile(f);
						try {
							photoImg
									.setImageBitmap(MediaStore.Images.Media.getBitmap(
											getContentResolver(), uri));
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} else {

				// The layout params' width and height become the target size for the scaled photo.
				int viewWidth = photoImg.getLayoutParams().width;
				int viewHeight = photoImg.getLayoutParams().height;

				Bundle bundle = intent.getBundleExtra("RESULT_IMG");
				Bitmap bitmap = null;
				if (bundle == null) {
					bitmap = null;
				} else {
					if (bundle != null)
						bitmap = (Bitmap) bundle.getParcelable("BARCODE_BIT");
				}

				getBaseInstance().setPhotoImgPath(
						intent.getStringExtra("RESULT_IMG_URL"));
				// 중간 크기 이미지 로더
				if (WMPCommon.isNotEmpty(getBaseInstance().getPhotoImgPath())) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					Bitmap temp = null;
					// Always rotates the half-size decode by 90 and then scales it, unlike
					// Template15, which checks the action kind.
					options.inSampleSize = 2;
					temp = BitmapFactory.decodeFile(getBaseInstance().getPhotoImgPath(),
							options);
					if (temp != null) {
						bitmap = WMCommonUtil.rotate(temp, 90);
						bitmap = Bitmap.createScaledBitmap(bitmap, viewWidth,
								viewHeight, true);
					}
				}
				// May set null when neither the bundle nor the file produced a bitmap.
				photoImg.setImageBitmap(bitmap);
			}
		}
	}

	@Override
	public void setSendDataValue() {
		// Copies the locally held text into the base instance only at send time.
		getBaseInstance().setSendDataValue(sendTextValue);
	}

	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("19");
	}

}
