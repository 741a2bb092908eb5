/*
 * Renders text as a CODE_128 barcode bitmap off the main thread and shows it in an ImageView when
 * one was given. doInBackground encodes the content with ZXing and copies the module matrix into
 * an ARGB bitmap pixel by pixel. In "full" mode it then turns the bitmap a quarter turn
 * counter-clockwise. onPostExecute puts any non-null result into the view.
 */
package com.alvobex.handset.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

public class BarcodeTask extends AsyncTask<Void, Void, Bitmap> {

	private ImageView imageView = null;

	private int width = 0;
	private int height = 0;

	private String content = "";

	private String displayMode = "";

	public BarcodeTask(Context context, ImageView imageView, int width,
			int height, String content, String inDisplayMode) {
		this.imageView = imageView;
		this.width = width;
		this.height = height;
		this.content = content;
		this.displayMode = inDisplayMode;
	}

	/**
	 * Without an ImageView, onPostExecute has nowhere to show the image, so the bitmap is only
	 * reachable as the task's result.
	 */
	public BarcodeTask(Context context, int width, int height, String content, String inDisplayMode) {
		this.width = width;
		this.height = height;
		this.content = content;
		this.displayMode = inDisplayMode;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		Bitmap b = null;
		MultiFormatWriter barcodeWriter = new MultiFormatWriter();

		if (this.content == null || "".equals(this.content)) {
			return null;
		}

		// A zero side would give no pixels to draw, so the task stops early and yields no image.
		if (this.width == 0 || this.height == 0)
			return null;

		if("full".equals(displayMode)) {
			try {
				BitMatrix bitMatrix = barcodeWriter.encode(this.content,
						BarcodeFormat.CODE_128, this.width, this.height);
				Bitmap orgBitMap = Bitmap.createBitmap(this.width, this.height, Config.ARGB_8888);
				// i walks x and j walks y, matching BitMatrix.get(x, y); each module becomes one
				// black or white pixel.
				for (int i = 0; i < this.width; i++) {
					for (int j = 0; j < this.height; j++) {
						orgBitMap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK
								: Color.WHITE);
					}
				}

				Matrix m = new Matrix();
				// The negative angle turns counter-clockwise, and the copy swaps the sides: a 600
				// by 200 request comes out 200 wide and 600 tall.
				m.postRotate(-90);

				b = Bitmap.createBitmap(orgBitMap, 0, 0, this.width, this.height, m, false);
				// The unrotated source is not needed once the rotated copy exists, so its pixel
				// memory is released right away.
				orgBitMap.recycle();

			} catch (Exception e) {
				// On an encoding failure b stays null, so onPostExecute leaves the view untouched.
				e.printStackTrace();
			}
		}
		else {
			try {
				BitMatrix bitMatrix = barcodeWriter.encode(this.content,
						BarcodeFormat.CODE_128, this.width, this.height);

				b = Bitmap.createBitmap(this.width, this.height, Config.ARGB_8888);
				for (int i = 0; i < this.width; i++) {
					for (int j = 0; j < this.height; j++) {
						b.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK
								: Color.WHITE);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return b;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);

		if(result == null)
			return;

		if(this.imageView != null) {
			this.imageView.setImageBitmap(result);
			this.imageView.invalidate();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
