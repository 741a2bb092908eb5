/*
 * Lets the user lay one of two filter overlays over a captured photo, then save the result to the
 * public camera folder or pass it on to the next screen. On creation the photo name and walk
 * figures are read from the launching intent. After the first layout pass the photo is loaded from
 * the cache directory and sized, and the frame around it is set to 1:1 or 3:4. The selected pager
 * page decides which fragment view is drawn to a bitmap and merged over the photo. Saving writes a
 * timestamped JPEG and asks the media scanner to index it; selecting writes a temp JPEG to the
 * cache and passes only its file name on.
 */
package com.alvobex.handset.classes.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.CameraEditBinding;
import com.alvobex.handset.classes.feed.CertificationActivity;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.utils.SLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraEditActivity extends BaseDataBindingActivity<CameraEditBinding> {
	/**
	 * File name, relative to the cache directory, of the photo to edit; it is read from the intent
	 * extra "previewImage".
	 */
	private String previewImage;
	private CameraFragmentAdapter pagerAdapter;

	/**
	 * Step count and distance are not shown here; they are only handed back to the camera screen
	 * by navigateBack.
	 */
	private int step = 0;
	private double distance = 0;
	private String myTotalCount;
	private String myTotalOpenYn;
	/**
	 * Index of the pager page currently shown; kept up to date by the page-change listener and
	 * read by getCurrentFilterBitmap.
	 */
	private int selectedPage = 0;
	/**
	 * Decides the flow: 0 hides the select button, 2 makes "previous" only close this screen, 1
	 * and 3 return to the camera with entry type 3, and 3 also makes "use" start the next screen
	 * instead of returning a result.
	 */
	private int entryType = 0;

	//View Merge
	private Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
		// Works on ARGB_8888 copies, so the recycles below free only these copies and never the
		// caller's bitmaps.
		Bitmap newBitmap1 = bitmap1.copy(Bitmap.Config.ARGB_8888, false);
		Bitmap newBitmap2 = bitmap2.copy(Bitmap.Config.ARGB_8888, false);
		Bitmap bitmapSrc = newBitmap1;
		Bitmap bitmap = newBitmap2;
		Canvas canvas;
		float xOffset = 0;
		float yOffset = 0;

		// Filter smaller than the photo in either side: the filter is scaled up and the photo is
		// centred inside it. Example: photo 1080x1440, filter 1080x1080. The scale first becomes
		// 1080/1080 = 1, then 1440/1080 ≈ 1.333 because the photo is portrait. The filter becomes
		// 1440x1440 and the offsets are (1440-1080)/2 = 180 and 0.
		if(bitmapSrc.getWidth() > bitmap.getWidth() || bitmapSrc.getHeight() > bitmap.getHeight()) {
			float scale = (float)bitmapSrc.getWidth() / bitmap.getWidth();
			if(bitmapSrc.getWidth() < bitmapSrc.getHeight() && bitmapSrc.getHeight() > bitmap.getHeight()) {
				scale = (float)bitmapSrc.getHeight() / bitmap.getHeight();
			}
			int width = (int)(scale * bitmap.getWidth());
			int height = (int)(scale * bitmap.getHeight());

			Log.d(tag, "source size - width: " + width + ", height: " + height + ", scale: " + scale);

			Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
			bitmap.recycle();
			xOffset = (newBitmap.getWidth() - bitmapSrc.getWidth()) / 2f;
			yOffset = (newBitmap.getHeight() - bitmapSrc.getHeight()) / 2f;
			bitmap = newBitmap;

		} else if(bitmapSrc.getWidth() < bitmap.getWidth()){
			float scale = (float)bitmap.getWidth() / bitmapSrc.getWidth();
			int width = (int)(scale * bitmapSrc.getWidth());
			int height = (int)(scale * bitmapSrc.getHeight());

			Bitmap newBitmap = Bitmap.createScaledBitmap(bitmapSrc, width, height, true);
			bitmapSrc.recycle();
			xOffset = (bitmap.getWidth() - newBitmap.getWidth()) / 2f;
			yOffset = (bitmap.getHeight() - newBitmap.getHeight()) / 2f;
			bitmapSrc = newBitmap;
		}

		// The output always takes the filter's final size; any part of the photo outside it is
		// clipped.
		Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
		canvas = new Canvas(resultBitmap);

		// Paint order matters: white background first, then the photo, then the filter on top, so
		// any transparent filter area shows the photo.
		canvas.drawColor(getResources().getColor(R.color.white));
		canvas.drawBitmap(bitmapSrc, xOffset, yOffset, null);
		canvas.drawBitmap(bitmap, new Matrix(), null);

		if (!bitmap.isRecycled()) {
			bitmapSrc.recycle();
			bitmap.recycle();
		}

		return resultBitmap;
	}

	@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
	private void setupViewPager() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		String todayDate = sdf.format(new Date());
		String stepCount = String.format("%,d", step);
		String distanceCount = String.format("%.2f KM", distance);
		// Adapter add fragment
		pagerAdapter = new CameraFragmentAdapter(getSupportFragmentManager(), context);
		// Both pages get the same total count and today's date; only the layout differs.
		pagerAdapter.addFragment(R.string.letswalkstory_edit_category_cute, InfoCardFragment.newInstance(R.layout.item_camera_filter_cute,"", "", myTotalCount , todayDate));
		pagerAdapter.addFragment(R.string.letswalkstory_edit_category_standard, InfoCardFragment.newInstance(R.layout.item_camera_filter_white,"", "", myTotalCount , todayDate));

		binding.cameraEditViewpager.setAdapter(pagerAdapter);
		// An offscreen limit equal to the page count keeps every filter fragment's view alive, so
		// getCurrentFilterBitmap can find a non-null view for whichever page is selected.
		binding.cameraEditViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
		binding.cameraFilterTab.setViewPager(binding.cameraEditViewpager);
		binding.cameraEditViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				selectedPage = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

 	private void saveAndNotify() {
        Bitmap bitmapFilter = getCurrentFilterBitmap();
        Bitmap bitmap = ((BitmapDrawable) binding.cameraCaptureImage.getDrawable()).getBitmap();
        File imageFile = null;
        if (bitmapFilter != null) {
	        Bitmap mergedBitmap = mergeBitmaps(bitmap, bitmapFilter);
	        imageFile = createImageFile(mergedBitmap);
        } else {
        	// createImageFile recycles the bitmap it writes, so a copy is passed to keep the
        	// displayed photo usable.
        	imageFile = createImageFile(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }
        if (imageFile == null) {
        	return;
        }
        // The broadcast lets gallery apps see the new JPEG without waiting for a full rescan.
        scanMediaFile(imageFile);

		// Toast resource
        View toastLayout = getLayoutInflater().inflate(R.layout.layout_toast_equip_set, null);
        TextView text = (TextView) toastLayout.findViewById(R.id.text);
        text.setText(R.string.letswalk_camera_edit_save_message_dialog_description);
        // Toast option
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        // Toast show
        toast.show();
    }

    private void scanMediaFile(File photo) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(photo);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}

    /**
     * Reads the photo in two passes. The first decodes bounds only, then the stream is reopened
     * for the real decode. Non-square photos are held to about 1.2E07 pixels; square photos are
     * scaled to the screen width on both sides.
     */
    private Bitmap loadScaledBitmap(String strImgPath){
		try {
			File file = new File(getCacheDir(), strImgPath);
			InputStream in = new FileInputStream(file);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			in.close();

			Bitmap bitmap;
			in = new FileInputStream(file);
			if (options.outWidth != options.outHeight) {
				int nWidth = 0;
				int nHeight = 0;

				int nScale = 1;
				double origImageSize = 0;
				double resultImageSize = 1.2E07;
				// Finds the smallest whole nScale that brings width*height/nScale² to at most
				// 1.2E07. Example: 4032x3024 = 12,192,768 pixels gives nScale 2, because
				// 12,192,768/4 is under the limit.
				while (true) {
					origImageSize = options.outWidth * options.outHeight;
					if (origImageSize * (1 / (Math.pow(nScale, 2))) > resultImageSize) {
						nScale++;
					} else {
						break;
					}
				}

				Log.d(tag, "scale = " + nScale + ", orig-width: " + options.outWidth + ", orig-height: " + options.outHeight);

				if (nScale > 1) {
					// The sample size is stepped back by one, so the decode stays at or above the
					// limit, and the exact size is then set by the scaled copy below. In the
					// example, inSampleSize becomes 1 and the image decodes at 4032x3024.
					nScale--;
					BitmapFactory.Options defaultOptions = new BitmapFactory.Options();
					defaultOptions.inSampleSize = nScale;

					Bitmap resizeImage = BitmapFactory.decodeStream(in, null, defaultOptions);

					nHeight = resizeImage.getHeight();
					nWidth = resizeImage.getWidth();

					Log.d(tag, "1th scale operation dimenions - width: " + nWidth + ", height: " + nHeight);

					double resultHeight;
					double nResultWidth;
					// Solves h = sqrt(limit / aspect) and w = h * aspect, so w*h ≈ 1.2E07 with the
					// aspect kept. Example: sqrt(1.2E07 / (4032/3024)) = 3000, so the result is
					// 4000x3000.
					double dResizeWidthScale = Math.sqrt(resultImageSize / (nWidth / (double)nHeight));
					resultHeight = dResizeWidthScale;
					dResizeWidthScale  = dResizeWidthScale / nHeight;
					nResultWidth = nWidth * dResizeWidthScale;
					bitmap = Bitmap.createScaledBitmap(resizeImage, (int)nResultWidth, (int)resultHeight, true);
					resizeImage.recycle();
					System.gc();
				} else {
					bitmap = BitmapFactory.decodeStream(in);
				}
			} else {
				Point point = getScreenSize();

				BitmapFactory.Options defaultOptions = new BitmapFactory.Options();
				defaultOptions.inSampleSize = 1;

				Bitmap resizeImage = BitmapFactory.decodeStream(in, null, defaultOptions);
				// A square photo becomes a screen-width square, whatever its decoded size.
				bitmap = Bitmap.createScaledBitmap(resizeImage, point.x, point.x, true);
				System.gc();
			}
			in.close();

			Log.d(tag, "bitmap size - width: " + bitmap.getWidth() + ", height: " + bitmap.getHeight());

			return bitmap;
		} catch (IOException e) {
			Log.e("", e.getMessage(), e);
		}

		return null;
	}

	private Point getScreenSize() {
		Display display = getWindowManager().getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		return point;
	}

	/**
	 * Returns null when the selected filter fragment has no view, and then the select action does
	 * nothing beyond logging.
	 */
	private Bitmap getFilteredBitmap() {
		Bitmap bitmapFilter = getCurrentFilterBitmap();
		Bitmap bitmap = ((BitmapDrawable) binding.cameraCaptureImage.getDrawable()).getBitmap();

		if (bitmapFilter != null) {
			Bitmap mergedBitmap = mergeBitmaps(bitmap, bitmapFilter);
			return  mergedBitmap;
		}

		return null;
	}

	private File saveTempFile(Bitmap bitmap) {
		File file = null;
		FileOutputStream fos = null;
		try {
			// Writes at JPEG quality 100 under the cache directory. On failure the method returns
			// whatever file reference it had: null if creation itself threw.
			file = File.createTempFile("Beauty_",".jpg", getCacheDir());
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch(FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}

		return file;
	}

	private Bitmap getCurrentFilterBitmap() {
		// The page comes from selectedPage; the fragment is whatever the adapter returns for that
		// index.
		Fragment fragment = pagerAdapter.getItem(selectedPage);
		final View view = fragment.getView();
		if (view == null) {
			return null;
		}

		Bitmap bitmap = getBitMapFromView(view);
		return bitmap;
	}

	private void observeCameraArea(){
		binding.cameraArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed at once, so the area's first valid size is used a single time even
				// though later layouts would fire again.
				binding.cameraArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				Log.d(tag, "camera area - width: " + binding.cameraArea.getWidth() + ", height: " + binding.cameraArea.getHeight());

				// Runs after layout, because the area's width and height are still zero when
				// onCreate registers this listener.
				applyAreaRatio(binding.cameraArea.getWidth(), binding.cameraArea.getHeight());
			}
		});
	}

	private void sendTrackingEvent(String trackingNum, String intTrackingId, String intTrackingSlot, String intTrackingProd) {
		SLog.i("CameraEditActivity_setEventTagging", "screenName : "+trackingNum+", category : "+intTrackingId+", action : "+intTrackingSlot+", label : "+intTrackingProd);
		try {
			// Failures from the analytics helper are logged and swallowed, so tracking never stops
			// the button action that follows.
			GoogleAnalyticsHelper eventTagging = new GoogleAnalyticsHelper(context);
			eventTagging.sendEvent(trackingNum, intTrackingId, intTrackingSlot, intTrackingProd);
		} catch (Exception e) {
			SLog.e(e.toString());
		}
	}


	private void applyAreaRatio(int width, int height) {
		// 0 when the area is narrower than 3:4 (width/height < 0.75), otherwise 1.
		int isRatio_1 = (0.75 > (Double.valueOf(width) / Double.valueOf(height))) ? 0 : 1;

		Bitmap bitmap = loadScaledBitmap(previewImage);
		ConstraintLayout constraintLayout = binding.cameraArea;

		if (bitmap != null) {
			// Taking the floor of width/height gives 1 for any ratio from 1 up to but not
			// including 2. A square 1080x1080 and a landscape 1440x1080 both count as 1:1, and a
			// portrait 1080x1440 (0.75) counts as 3:4.
			int isImageRatio_1 = (int)Math.floor(Double.valueOf(bitmap.getWidth()) / Double.valueOf(bitmap.getHeight())) == 1 ? 1 : 0;

			ConstraintSet constraintSet = new ConstraintSet();
			constraintSet.clone(constraintLayout);

			if (isImageRatio_1 == 1) {
				constraintSet.setDimensionRatio(binding.cameraDynamicArea.getId(), "1:1");

			} else {
				constraintSet.setDimensionRatio(binding.cameraDynamicArea.getId(), "3:4");
			}

			// The bottom is pinned only when the area is wide enough or the image is 1:1;
			// otherwise the frame is pinned only at the top and keeps its ratio from there.
			if (isRatio_1 == 1 || isImageRatio_1 == 1) {
				constraintSet.connect(binding.cameraDynamicArea.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
			}

			constraintSet.connect(binding.cameraDynamicArea.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

			constraintSet.applyTo(constraintLayout);
			// The photo is shown only after the constraints are applied, and nothing is shown if
			// loading returned null.
			binding.cameraCaptureImage.setImageBitmap(bitmap);
		}
	}

	private  void navigateBack() {
		// For entry type 2 the screen just closes; every other type reopens the camera screen with
		// the walk figures it received.
		if (entryType != 2) {
			Intent intent = new Intent(context, CameraActivity.class);
			intent.putExtra("step", this.step);
			intent.putExtra("distance", this.distance);
			intent.putExtra("myTotalCount", this.myTotalCount);
			intent.putExtra("myTotalOpenYn", this.myTotalOpenYn);
			if (entryType == 1 || entryType == 3) {
				intent.putExtra("ENTRY_TYPE", 3);
			}
			startActivity(intent);
		}
		finish();
	}

	@SuppressLint("SimpleDateFormat")
	public File createImageFile(Bitmap bitmap) {
		// Target folder is DCIM/Camera on shared storage; it is created if it is absent.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/");
		if (!file.exists()) {
			file.mkdirs();
		}

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String currentDate = sdf.format(new Date());
		// The name changes only once per second, so two saves within the same second write to the
		// same file name.
		String name = "beauty_point_" + currentDate + ".jpg";
		File photo = new File(file, name);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(photo);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			// The passed bitmap is recycled after writing, so callers must hand over a bitmap they
			// no longer display.
			bitmap.recycle();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return  photo;
	}

	public Bitmap getBitMapFromView(View view){
		binding.cameraCaptureImage.getDrawable();

		Log.d(tag, "filter size - width: " + view.getWidth() + ", height: " + view.getHeight());

		// Draws the view at its current laid-out size; the view must already have a non-zero width
		// and height for createBitmap to accept it.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

    @Override
	protected int getLayoutId() {
		return R.layout.activity_camera_edit;
	}

	@Override
	public void refreshView() {

	}

	public void itemClick(View view) {
		switch (view.getId()) {
			case R.id.camera_capture_back:
				onBackPressed();
				break;

			// Save keeps the user on this screen; only the file and the toast are produced.
			case R.id.imageView_save:
				sendTrackingEvent("편집", "LETSWALK_PhotoEdit", "Detail-Download", "다운로드");
				saveAndNotify();
				break;

			case R.id.imageView_prev:
				sendTrackingEvent("편집", "LETSWALK_PhotoEdit", "Detail-Previous", "이전");
				navigateBack();
				break;

			case R.id.btn_select:
				sendTrackingEvent("편집", "LETSWALK_PhotoEdit", "Detail-Use", "사용하다");
				try {
					SLog.i("EntryType :", "" + entryType);
					Bitmap filterBitmap = getFilteredBitmap();
					if (filterBitmap != null) {
						// Only the file name goes in the intent; the receiver has to resolve it
						// against the cache directory, the same way previewImage is resolved here.
						File imageFile = saveTempFile(filterBitmap);
						String strFile = imageFile.getName();
						Intent intent = new Intent(this, CertificationActivity.class);
						intent.putExtra("feedImg", strFile);
						// Entry type 3 brings the next screen forward, clearing any activities
						// above an existing instance. Other types hand the intent back to the
						// caller as the result.
						if (entryType == 3) {
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						} else {
							setResult(RESULT_OK, intent);
						}
						finish();
					} else {
						SLog.e("Feed_IMG : ", "filterImg Null!!!!!");
					}
				}catch (Exception e){
					SLog.e("Feed_IMG : ", e.getMessage());
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding.setActivity(this);

		Intent intent = getIntent();
		previewImage = intent.getStringExtra("previewImage");
		step = intent.getIntExtra("step", 0);
		distance = intent.getDoubleExtra("distance", 0);
		myTotalCount = intent.getStringExtra("myTotalCount");
		myTotalOpenYn = intent.getStringExtra("myTotalOpenYn");
		entryType = intent.getIntExtra("ENTRY_TYPE", 0);

		// The select button appears for every entry type except 0.
		if (entryType != 0) {
			binding.cameraCaptureSelect.setVisibility(View.VISIBLE);
		}

		// The layout listener is registered first so it is in place before the first layout pass;
		// the pager is set up after it.
		observeCameraArea();
		setupViewPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The start is logged at error level and nothing else is done here.
		Log.e(tag, "OnStart () &&& Starting timer");
	}
}
