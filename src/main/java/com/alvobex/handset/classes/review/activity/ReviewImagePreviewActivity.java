/*
 * Shows a picked set of images as a horizontal thumbnail strip with one large preview, lets the
 * user rotate the selected image, and returns the possibly rewritten paths. onCreate reads the
 * "selectImages" list, builds the ThumbnailAdapter and previews item 0. onItemClick moves
 * currentPosition, which the rotate button then acts on. Each rotation reads the item's current
 * file, turns it a quarter, writes it as a JPEG under Pictures/beautypoint and points the adapter
 * item at the new file. The next button sends every item path back under "imageList" with
 * RESULT_OK.
 */
package com.alvobex.handset.classes.review.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.ReviewImagePreviewActivityBinding;
import com.alvobex.handset.classes.review.media.ThumbnailAdapter;
import com.alvobex.handset.classes.main.community.viewing.UploadItem;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReviewImagePreviewActivity extends BaseDataBindingActivity<ReviewImagePreviewActivityBinding> implements BaseRecyclerAdapter.OnItemClickListener {

    private ThumbnailAdapter imageAdapter;
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Index of the image shown in the preview. Rotate and save both act on it, so onItemClick must
     * update it before the next rotate.
     */
    int currentPosition = 0;
    /**
     * Angle handed to Matrix.postRotate in rotateLeft; a negative value turns the bitmap
     * counterclockwise.
     */
    int rotation = -90;
    private String folderPath;
    private String currentPath;
    /**
     * Set to the creation time in milliseconds in onCreate, so files saved from separate screens
     * get different names.
     */
    private String filePrefix = "";
    /**
     * Cumulative angle per image, stepped by 90 and wrapped to 0 at 360. It only has slots for
     * positions 0 to 9.
     */
    private int rotations[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public void refreshView() {

    }

    /**
     * Maps the EXIF orientation values 6, 3 and 8 to 90, 180 and 270 degrees; every other value
     * gives 0.
     */
    public int exifOrientationToDegrees(int exifOrientation) {
        if (exifOrientation == 6) {
            return 90;
        } else if (exifOrientation == 3) {
            return 180;
        } else if (exifOrientation == 8) {
            return 270;
        }
        return 0;
    }


    /**
     * Writes the bitmap as a quality-90 JPEG named prefix_position_degree.jpg in folderPath and
     * returns its full path. For prefix P, position 2 and degree 90, the file is
     * folderPath/P_2_90.jpg. Returns null when external storage is not mounted or the write
     * throws. As a side effect, currentPath is left holding the file name.
     */
    private String saveRotatedImage(Bitmap rotatedBitmap, int degree) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File dir = new File(folderPath);
            //폴더 없으면 만들어주고
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }

            // Removes any earlier save of this position at each of the four angles, so at most one
            // rotated copy per image remains. The bitmap was already decoded, so deleting the file
            // it was read from does not affect this write.
            currentPath = filePrefix + "_" + currentPosition + "_0" + ".jpg";
            deleteFileIfExists(currentPath);
            currentPath = filePrefix + "_" + currentPosition + "_90" + ".jpg";
            deleteFileIfExists(currentPath);
            currentPath = filePrefix + "_" + currentPosition + "_180" + ".jpg";
            deleteFileIfExists(currentPath);
            currentPath = filePrefix + "_" + currentPosition + "_270" + ".jpg";
            deleteFileIfExists(currentPath);

            currentPath = filePrefix + "_" + currentPosition + "_" + degree + ".jpg";
            File outFile = new File(folderPath + "/" + currentPath);
            try {
                outFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(outFile);
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }

        //앨범에 갱신
        try{
            // Asks the media scanner to index the new file. A failure here is only logged, and the
            // path is still returned.
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + folderPath + "/" + currentPath)));
        }catch (Exception e){
            SLog.e(e.toString());
        }

        return folderPath + "/" + currentPath;
    }

    /**
     * Deletes folderPath/filename if present and ignores whether the delete succeeded.
     */
    private void deleteFileIfExists(String filename){
      File tempFile = new File(folderPath + "/" + filename);
      if (tempFile.exists()) {
          tempFile.delete();
      }
    }

    /**
     * Wraps each incoming path in an UploadItem and hands the items to the adapter. It then loads
     * item currentPosition (0 at this point) into the large preview, so the list must not be
     * empty. Both Glide caches are skipped, so the preview always decodes the file as it is on
     * disk.
     */
    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.reviewImagePreviewItemsRV.setLayoutManager(llm);
        imageAdapter = new ThumbnailAdapter(this);

        List<UploadItem> tempItems = new ArrayList<>();
        UploadItem temp = new UploadItem("type", "path");

        for (int i = 0; i < imagePaths.size(); i++) {
            tempItems.add(new UploadItem("type", imagePaths.get(i)));
        }
        imageAdapter.addItems(tempItems);

        imageAdapter.setOnItemClickListener(this);
        binding.reviewImagePreviewItemsRV.setAdapter(imageAdapter);

        Glide.with(context)
                .asBitmap()
                .load(imageAdapter.getItem(currentPosition).getPath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.previewImageview);
    }

    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.preview_back:
                setResult(Activity.RESULT_CANCELED);
                finish();
                overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_right_out);
                break;
            // Collects the adapter's current paths, where rotated copies have replaced their
            // originals, and returns them on the launch intent.
            case R.id.preview_next_btn:
                Intent intent = getIntent();
                ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i < imageAdapter.getItemCount(); i++) {
                    list.add(imageAdapter.getItem(i).getPath());
                }

                intent.putStringArrayListExtra("imageList", list);
                setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_right_out);
                break;

            // Bumps the stored angle for this image. Three presses give 90, 180 and 270, and a
            // fourth gives 0. For positions of 10 or more, the array access throws and is logged,
            // and the degree used below falls back to 0.
            case R.id.preview_rotate_btn:
                try {
                    rotations[currentPosition] += 90;
                    if (rotations[currentPosition] >= 360) {
                        rotations[currentPosition] = 0;
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                // Reads the item's current path, which after an earlier rotate is the saved copy.
                // Each press therefore turns the already-turned image a further quarter.
                Bitmap rotated = rotateLeft(imageAdapter.getItem(currentPosition).getPath());
                int degree = currentPosition < rotations.length ? rotations[currentPosition] : 0;
                String savedPath = rotated != null ? saveRotatedImage(rotated, degree) : null;
                // If the read or save failed, nothing changes on screen. Otherwise the item's path
                // is replaced, the adapter is told which item was rotated, and the preview reloads
                // from the new file.
                if (savedPath != null) {
                    imageAdapter.getItem(currentPosition).setPath(savedPath);
                    imageAdapter.setRotationNumber(currentPosition);
                    imageAdapter.notifyItemChanged(currentPosition);

                    Glide.with(context)
                            .load(imageAdapter.getItem(currentPosition).getPath())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.previewImageview);
                }

                break;
        }
    }

    /**
     * No result is set here, so the caller receives the default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);

        // 사진 저장 폴더 가져오기
        folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/beautypoint";

        Intent intent = getIntent();
        // The caller must supply this list; the size call below and setupRecyclerView both assume
        // it is present and non-empty.
        imagePaths = intent.getStringArrayListExtra("selectImages");

        // The counter starts at 1 of N because the first image is previewed on open.
        binding.previewMaxImageCount.setText("/" + imagePaths.size());
        binding.previewSelectImageCount.setText("1");

        setupRecyclerView();

        // Set after setupRecyclerView; the prefix is only needed once the user rotates an image.
        filePrefix = System.currentTimeMillis() + "";
    }


    /**
     * Shows the tapped image with a 500 ms cross-fade and updates the 1-based counter. It marks
     * the tapped thumbnail as selected, clears the rotated marker with -1, then redraws every
     * thumbnail.
     */
    @Override
    public void onItemClick(View view, int position) {
        Glide.with(context)
                .asBitmap()
                .load(imageAdapter.getItem(position).getPath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transition(BitmapTransitionOptions.withCrossFade(500))
                .into(binding.previewImageview);

        binding.previewSelectImageCount.setText("" + (position + 1));

        imageAdapter.setNowSeletNumber(position);
        imageAdapter.setRotationNumber(-1);

        imageAdapter.notifyDataSetChanged();
        // Set last so the next rotate targets this image.
        currentPosition = position;
    }

    /**
     * Decodes the file through MediaStore and returns an unfiltered copy rotated by the rotation
     * field's angle, or null if decoding fails. Nothing is written back to the file here.
     */
    public Bitmap rotateLeft(String path) {
        Bitmap bitmap = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        // 갤러리에서 비트맵 읽어오기
        Uri imageUri = Uri.fromFile(new File(path));
        try {
            Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            bitmap = bm;
        } catch (IOException e) {
            SLog.e("sendPicture:::IOException");
        } catch (Exception e) {
            SLog.e("sendPicture:::Exception");
        }

        context.getCacheDir();

        if (bitmap != null)
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        else
            return bitmap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_image_preview;
    }

}
