/*
 * Runs a full-screen capture screen on the legacy android.hardware.Camera API and hands one image
 * on to CameraEditActivity. initialize opens the camera, builds the CameraPreview and the
 * PictureCallback, and sets isInitialized, which onStart and onResume need before they reopen a
 * camera that onPause released. A capture is taken at once or after a countdown; a picked image
 * comes back from CustomImgGalleryActivity under request code 2. Either way the bitmap is rotated
 * upright, written as a JPEG in the cache directory, and its file name goes with the mission
 * extras to CameraEditActivity before this activity finishes. The shared fields camera, cameraId,
 * cameraView, isFlashOn, aspectRatio and the timer state are read and changed by the click
 * handlers, the lifecycle methods and the callbacks.
 */
package com.alvobex.handset.classes.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.CameraLayoutBinding;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends BaseDataBindingActivity<CameraLayoutBinding> {

    /**
     * Countdown length in seconds before a capture; the timer option button cycles it through 0,
     * 2, 5 and 10, and 0 means the shutter fires at once.
     */
    private int timerSeconds = 0;
    private String logTag = CameraActivity.class.getSimpleName();
    private Camera camera;
    private CameraPreview cameraView;
    /**
     * Set only at the end of initialize, so the lifecycle methods do not reopen a camera before
     * cameraView exists.
     */
    private boolean isInitialized = false;
    /**
     * Index passed to Camera.open; starts at 0 and is replaced by switchCamera, where it can
     * become -1 if no camera faces the wanted way.
     */
    private int cameraId = 0;
    /**
     * Changed only when findFrontCameraId or findBackCameraId finds a match, and chooseCamera
     * reads it to pick the other side.
     */
    private boolean isFrontCamera = false;
    /**
     * Flash mode last written by toggleFlash, so each call turns the flash to the opposite state.
     */
    private boolean isFlashOn = false;
    /**
     * Holds SELECT_RATIO_1_1 or SELECT_RATIO_3_4; toggleRatioAndOpen switches it and passes it to
     * the preview.
     */
    private int aspectRatio = SELECT_RATIO_3_4;
    public static final int SELECT_RATIO_1_1 = 1;
    public static final int SELECT_RATIO_3_4 = 3;
    /**
     * Created once in initialize and reused by every takePicture call, whether immediate or at the
     * end of the countdown.
     */
    private Camera.PictureCallback pictureCallback;
    private int step = 0;         // 미션 스텝
    private double distance = 0.0; // 미션 거리 (KM);
    private String myTotalCount;
    private String myTotalOpenYn;

    public static CameraActivity getInstance;
    private int entryType = 0;
    /**
     * While true the ratio button toggles the preview ratio; once setChangeRatioBlockCallback sets
     * it false, the button only shows the "not supported" dialog.
     */
    public boolean isRectPicutre = true;
    /**
     * ####################################################################################################
     *  Overrides
     * ####################################################################################################
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding.setActivity(this);

        Intent intent = getIntent();
        // Each extra falls back to its default (0, 0.0 or null) when the caller did not send it,
        // and all five are passed on unchanged to CameraEditActivity.
        step = intent.getIntExtra("step", 0);
        distance = intent.getDoubleExtra("distance", 0.0f);
        myTotalCount = intent.getStringExtra("myTotalCount");
        myTotalOpenYn = intent.getStringExtra("myTotalOpenYn");
        entryType = intent.getIntExtra("ENTRY_TYPE", 0);

        // The camera and preview are set up before the toast, so the hint is shown over a running
        // preview.
        onCamera();
        //Toast
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.camera_timer_layout, null);
        TextView text = view.findViewById(R.id.toast_text);
        text.setText(R.string.camera_main_toast_message);

        // A custom-view toast is used so the hint text can span the top of the screen with
        // FILL_HORIZONTAL gravity.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // The countdown is cancelled after the default back handling, so a pending capture does
        // not fire on a closing activity.
        super.onBackPressed();
        cancelTimer();
    }

    // 초기 카메라 설정
    public void onCamera() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.initialize();
    }

    /*********************************************************
     * FUNCTION : startEditActivity
     * DESCRIPTION : 촬영한 사진 미리보기 화면 호출
     **********************************************************/
    private void startEditActivity(File tempFile) {

        // Only the file name is sent, not the full path; the file itself is in this app's cache
        // directory, where saveBitmapToTempFile created it.
        String myImageFileUri = tempFile.getName();  // get File Name
        Log.d(logTag, "CAPTURE:::: myImageFileUri = " + myImageFileUri);

        Intent intent = new Intent(CameraActivity.this, CameraEditActivity.class);

        // For entry type 1, FORWARD_RESULT makes CameraEditActivity return its result to whoever
        // started this activity for a result, since this activity finishes right after.
        if(entryType == 1){
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }

        intent.putExtra("previewImage", myImageFileUri);
        intent.putExtra("step", step);
        intent.putExtra("distance", distance);
        intent.putExtra("myTotalCount", myTotalCount);
        intent.putExtra("myTotalOpenYn", myTotalOpenYn);
        intent.putExtra("ENTRY_TYPE", entryType);
        startActivity(intent);
        // Finishing here means the preview and the camera go away; returning from the editor
        // starts a new CameraActivity rather than resuming this one.
        this.finish();
    }

    // 바로 이전에 촬영된 썸네일 표시
    @SuppressLint("Recycle")
    private void loadLatestGalleryThumbnail() {

        String[] projection = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.MIME_TYPE };

        // Rows are sorted by _ID descending, so the loop sees the most recently added images
        // first.
        Cursor cursor = AmoreTracker.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, BaseColumns._ID + " DESC");

        if (cursor != null) {
            if (cursor.moveToFirst()) do {

                // data at the "DATA" column in a collection
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // The first image whose path contains "DCIM" is taken as the latest shot; images
                // elsewhere, such as downloads, are skipped.
                if(filePath != null && filePath.contains("DCIM")) {

                    File imageFile = new File(filePath);
                    if (imageFile.exists()) {

                        Bitmap thumbnail = BitmapFactory.decodeFile(filePath);
                        binding.cameraGalleryBtnImg.setImageBitmap(thumbnail);
                    }

                    // The loop stops at the first DCIM match even when that file no longer exists,
                    // in which case the button keeps its old image.
                    break;
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    private void cancelTimer()
    {
        if(countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 2:
                    // Path returned by CustomImgGalleryActivity for the image the user picked.
                    String filePath = data.getStringExtra("GALLERY_IMG_PATH");
                    if (!filePath.isEmpty()) {

                        Log.e(logTag, "gallery String = " + filePath);
                        //갤러리 이미지 회전 보정 및 저장
                        File tempFile = null;
                        try {

                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;  // 이미지 객체 옵션 설정
                            Bitmap bitmapOrg = BitmapFactory.decodeFile(filePath, options);     // 파일 객채를 Bitmap 으로 변환
                            ExifInterface exif = new ExifInterface(filePath);       // EXIF Orientation Data
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            // Only the three rotation tags give a non-zero angle; flipped or
                            // transposed EXIF tags give 0, so such images are saved unrotated.
                            int exifDegree = exifOrientationToDegrees(orientation);     // convert to degree

                            SLog.e("exifDegree :::", exifDegree+"");

                            if (exifDegree != 0) {
                                // The int angle widens to float, so this calls the static
                                // rotate(Bitmap, float), not the three-argument mirror variant.
                                bitmapOrg = rotate(bitmapOrg, exifDegree);
                            }

                            // The corrected bitmap is re-encoded into a new cache file, so the
                            // editor always gets an upright JPEG and never the gallery original.
                            tempFile = saveBitmapToTempFile(bitmapOrg);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Any decode, EXIF or save failure leaves tempFile null, and the activity
                        // then stays on the camera screen.
                        if (tempFile != null) {
                            startEditActivity(tempFile);
                        }
                    }
                    break;
            }
        }

        else
        {
            // Any result other than RESULT_OK, for any request code, reopens the camera with the
            // current cameraId, unless onStart has already reopened it.
            if (camera == null) reopenCamera();
        }
    }

    /*********************************************************
     * FUNCTION : exifOrientationToDegrees
     * DESCRIPTION : EXIF -> degree
     **********************************************************/
    public int exifOrientationToDegrees(int exifOrientation) {

        // Maps the EXIF tag to clockwise degrees, for example ORIENTATION_ROTATE_90 gives 90;
        // NORMAL, the flip tags, transpose and transverse all give 0.
        int degree = 0;

        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degree = 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degree = 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degree = 270;
        }

        return degree;
    }

    // EXIF 방향 정보에 맞춰 회전 또는 반전
    public static Bitmap modifyOrientation(Bitmap bitmap, String imagePath) throws IOException {

        ExifInterface exif = new ExifInterface(imagePath);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Flip tags mirror the image and rotation tags turn it; transpose, transverse, normal and
        // undefined return the same bitmap untouched.
        switch (orientation) {

            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return flip(bitmap, true, false);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotate(bitmap, 180f);

            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return flip(bitmap, false, true);

            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotate(bitmap, 90f);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotate(bitmap, 270f);

            default:
                return bitmap;
        }
    }

    public static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {

        Matrix matrix = new Matrix();
        // A scale of -1 on an axis mirrors along it; passing both flags mirrors on both axes,
        // which looks like a 180° turn.
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotate(Bitmap source, float angle)
    {
        // createBitmap sizes the result to the rotated bounds, so a 4000x3000 source turned 90°
        // comes back as 3000x4000; filter=true smooths resampling.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        // Create a new Bitmap from the original image, applying the matrix
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

    }

    public Bitmap rotate(Bitmap bitmapSrc, int degrees, boolean flipVertical) {

        final int w = bitmapSrc.getWidth();
        final int h = bitmapSrc.getHeight();

        Log.d(logTag, "final picture = width: " +w+", height: "+h);

        Matrix matrix = new Matrix();

        if (flipVertical) {
            // setScale resets the matrix and postRotate appends, so the vertical flip is applied
            // before the rotation.
            matrix.setScale(1, -1);
        }

        matrix.postRotate(degrees);

        return Bitmap.createBitmap(bitmapSrc, 0, 0, w, h, matrix, true);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Reopens only after initialize has run and onPause has released the camera; if onStart
        // has already reopened it, camera is non-null and this is skipped.
        if (isInitialized && camera == null) {
            releaseCamera();
            reopenCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        cancelTimer();
    }
    @Override
    protected void onStart() {
        super.onStart();

        final String text = "Starting timer";

        Log.d(logTag, "OnStart () &&& " + text);

        // Same guard as onResume, so whichever of the two runs first after a pause reopens the
        // camera with the current cameraId.
        if (isInitialized && camera == null) {
            releaseCamera();
            reopenCamera();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        cancelTimer();
        // The preview is given null before the camera is released; the camera is opened again and
        // the preview refreshed in onStart or onResume.
        cameraView.setCamera(null);
        releaseCamera();
    }
    /**
     * ####################################################################################################
     *  Fuctions
     * ####################################################################################################
     */
    public void itemClick(View v) {

        final int id = v.getId();

        switch (id) {

            // 닫기
            case R.id.camera_close_btn_img:
                onBackPressed();
                break;

            // 타이머
            case R.id.camera_timer_btn_img:
                // The timer button works as a toggle: a second press during the countdown cancels
                // it instead of starting a new one.
                if(isTimerRunning)
                {
                    cancelTimerCapture();
                }
                else
                {
                    captureWithTimer();
                }
                break;

            case R.id.camera_timer_opt_btn_img:

                // Steps 0 → 2 → 5 → 10 → 0; any other value stays as it is, and the icon then
                // shows the chosen delay.
                if (timerSeconds == 0) {
                    timerSeconds = 2;
                } else if (timerSeconds == 2) {
                    timerSeconds = 5;
                } else if (timerSeconds == 5) {
                    timerSeconds = 10;
                } else if(timerSeconds == 10) {
                    timerSeconds = 0 ;
                }

                updateTimerIcon(timerSeconds);
                break;

            // 플래시
            case R.id.camera_flash_btn_img:
                toggleFlash();
                break;

            // 비율
            case R.id.camera_ratio_btn_img:

                // Ratio switching is allowed until setChangeRatioBlockCallback blocks it, after
                // which only the notice dialog appears.
                if(isRectPicutre) {
                    resetCameraPreview();
                }else{
                    showBlockDialog();
                }
                break;

            // 카메라 변경
            case R.id.camera_frontback_btn_img:
                switchCamera();
                break;

            // 갤러리 변경
            case R.id.camera_gallery_btn_img:
                // A running countdown is stopped before leaving, so no capture fires while the
                // gallery is open.
                if(isTimerRunning)
                {
                    cancelTimerCapture();
                }
                onGalleryClick();
                break;
        }
    }

    /**
     * ####################################################################################################
     *  Functions - Private
     * ####################################################################################################
     */


    private Point getDisplaySize() {

        // Size of the default display in pixels, passed to the preview in initialize.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);

        return size;
    }

    private void onGalleryClick()
    {
        openGallery();
    }

    private Camera.PictureCallback createPictureCallback()
    {
        return new Camera.PictureCallback()
        {

            @Override
            public void onPictureTaken(byte[] data, Camera camera)
            {

                File tempFile = null;

                try {

                    // data is the JPEG the camera delivers to takePicture's JPEG callback, decoded
                    // at full resolution.
                    Bitmap originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(cameraId, info);

                    Log.d(logTag, "camera-rotation camera info orientation: " + info.orientation);

                    // Front-camera images are flipped before rotation; info.orientation is the
                    // sensor's mounting angle, for example 270, and the JPEG is turned by that
                    // many degrees.
                    boolean mirror = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                    Bitmap rotatedBitmap = rotate(originalBitmap, info.orientation, mirror);

                    tempFile = saveBitmapToTempFile(rotatedBitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Setting true first makes toggleFlash switch the flash off, so each capture
                // leaves the flash off and its icon reset.
                isFlashOn = true; // FLASH ON 초기세팅 시키기위해 true로 변경
                toggleFlash();
                // The preview is refreshed because the legacy camera stops its preview after
                // takePicture.
                cameraView.refreshCamera(CameraActivity.this.camera);

                if (tempFile != null) {
                    startEditActivity(tempFile);
                }
            }
        };
    }

    private File saveBitmapToTempFile(Bitmap bitmapToSave) {

        File tempFile = null;
        try {

            // 사진저장
            tempFile = File.createTempFile("Beauty_", ".jpg", getCacheDir());
            // Closing in finally releases the file handle even when compress or flush throws.
            FileOutputStream out = new FileOutputStream(tempFile);
            try {
                // Quality 100 keeps the least JPEG loss for the editor; the file is written under
                // a "Beauty_" prefix with a unique name.
                bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }

        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
            // On a write error the method returns null, so callers skip starting the editor.
            tempFile = null;
        }

        return tempFile;
    }

    private void releaseCamera() {

        // Nulling the field after release is what lets onStart, onResume and onActivityResult tell
        // that a reopen is needed.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void reopenCamera() {

        // Callers release any previously open camera first, because Camera.open on an index that
        // is already open throws.
        camera = Camera.open(cameraId);

        cameraView.setCameraId(cameraId);
        cameraView.refreshCamera(camera);
    }

    private void showBlockDialog() {

        CommonDialog.Builder builder = new CommonDialog.Builder(context);

        CommonUtils.showDialog(builder, false, getResources().getString(R.string.alarm_not_supported_ratio), android.R.string.ok, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                builder.setDismiss();
            }
        });
    }
    private void resetCameraPreview() {

        // Nothing happens on devices with a single camera, so there the ratio stays at its first
        // value and the camera is not reopened.
        if (Camera.getNumberOfCameras() > 1) {

            releaseCamera();
            toggleRatioAndOpen();
        }
    }
    private boolean isTimerRunning = false;
    private CountDownTimer countDownTimer = null;
    private void captureWithTimer()
    {

        try
        {
            // A delay of 0 fires the shutter at once; the catch below logs a failing takePicture
            // instead of crashing.
            if (timerSeconds == 0)
            {
                camera.takePicture(null, null, pictureCallback);
            }
            else
            {
                isTimerRunning = true;
                // Counts down timerSeconds * 1000 ms with a tick each second; for example 5 s
                // gives ticks near 5000, 4000 … 1000 ms, then onFinish takes the picture.
                countDownTimer = new CountDownTimer(timerSeconds * 1000, 1000)
                {

                    @Override
                    public void onFinish()
                    {
                        binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_00);
                        // The picture is taken only here at the end of the countdown, and
                        // isTimerRunning is cleared afterwards so the button starts a new
                        // countdown next time.
                        camera.takePicture(null, null, pictureCallback);
                        isTimerRunning = false;
                    }

                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                        // Integer division drops the fraction, so 4999 ms left shows as 4.
                        int timerSeconds = (int) (millisUntilFinished / 1000);
                        updateTimerIcon(timerSeconds);
                    }
                }.start();
            }
        }
        catch(Exception e)
        {
            SLog.e(e.getMessage());
        }
    }

    private void cancelTimerCapture()
    {
        // Reached only while isTimerRunning is true, which is set just before countDownTimer is
        // assigned, so the timer exists here.
        countDownTimer.cancel();
        isTimerRunning = false;

        // Shows the chosen delay again, not the seconds that were left.
        updateTimerIcon(timerSeconds);
    }

    private void updateTimerIcon(int sec) {

        // Only values 0 to 10 have an icon; any other value leaves the current image in place.
        switch(sec) {

            case 0:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_00);
                break;

            case 1:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_01);
                break;

            case 2:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_02);
                break;

            case 3:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_03);
                break;

            case 4:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_04);
                break;

            case 5:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_05);
                break;

            case 6:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_06);
                break;

            case 7:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_07);
                break;

            case 8:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_08);
                break;

            case 9:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_09);
                break;

            case 10:
                binding.cameraTimerBtnImg.setImageResource(R.drawable.camera_timer_10);
                break;
        }
    }

    private void toggleRatioAndOpen() {

        // The camera was released by resetCameraPreview just before, so it is reopened here with
        // the same cameraId.
        camera = Camera.open(cameraId);

        // Each call swaps the ratio; with the initial 3:4, the call from initialize makes the
        // preview start at 1:1.
        if (aspectRatio == SELECT_RATIO_3_4) {
            aspectRatio = SELECT_RATIO_1_1;
            binding.cameraRatioBtnImg.setImageResource(R.drawable.camera_ratio_1_1);
        } else if (aspectRatio == SELECT_RATIO_1_1) {
            aspectRatio = SELECT_RATIO_3_4;
            binding.cameraRatioBtnImg.setImageResource(R.drawable.camera_ratio_3_4);
        }

        cameraView.setCameraId(cameraId);
        cameraView.setChangeRatio(aspectRatio);
        cameraView.setIsCameraSwtichAction(false);
        cameraView.refreshCamera(camera);
    }

    private void toggleFlash() {

        // 카메라 ID가 1이 아닌 경우에만 플래시 전환
        if (cameraId != 1) {

            // The chosen mode is written back with setParameters, so the flash field, the icon and
            // the camera stay in step.
            Camera.Parameters parameters = camera.getParameters();

            if (isFlashOn) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

                isFlashOn = false;
                binding.cameraFlashBtnImg.setImageResource(R.drawable.camera_flash_off);

            } else {

                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);

                isFlashOn = true;
                binding.cameraFlashBtnImg.setImageResource(R.drawable.camera_flash_on);
            }

            camera.setParameters(parameters);
        }
    }

    private int findFrontCameraId() {

        // Returns the first index facing the wanted way, or -1 when none does, in which case
        // isFrontCamera is left unchanged.
        int cameraId = -1;

        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                cameraId = i;
                isFrontCamera = true;
                break;
            }
        }

        return cameraId;
    }

    private int findBackCameraId() {

        int cameraId = -1;

        // Search for the back facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {

                cameraId = i;
                isFrontCamera = false;
                break;
            }
        }

        return cameraId;
    }

    public void chooseCamera() {

        // Picks the side opposite the current one and tells the preview the new facing before the
        // camera is reopened.
        if (isFrontCamera) {

            cameraId = findBackCameraId();
            cameraView.setIsCameraFront(false);

        } else {

            cameraId = findFrontCameraId();
            cameraView.setIsCameraFront(true);
        }

        // The camera is reopened only when a matching index was found; with -1 none is opened.
        if (cameraId >= 0) {

            cameraView.setIsCameraSwtichAction(true);
            reopenCamera();
        }
    }

    private void switchCamera() {

        // Switching needs at least two cameras; on a single-camera device the current camera stays
        // open.
        if (Camera.getNumberOfCameras() > 1) {

            releaseCamera();
            chooseCamera();
        }
    }

    private void openGallery()
    {
        try {

            Intent moveIntent = new Intent(context, CustomImgGalleryActivity.class);
            // Request code 2 is the only case onActivityResult handles, where the picked path is
            // read from the result.
            startActivityForResult(moveIntent, 2);
            overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getImagePath(Uri uri)
    {

        // Reads the "_data" column of the first row; returns an empty string when the query gives
        // no cursor.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String path = "";

        if (cursor != null)
        {
            cursor.moveToFirst();

            path = cursor.getString(cursor.getColumnIndex("_data"));

            cursor.close();
        }

        return path;
    }

    @SuppressLint("WrongViewCast")
    public void initialize()
    {
        // The thumbnail is loaded before the camera opens, so the gallery button already shows the
        // latest DCIM image.
        loadLatestGalleryThumbnail();

        // Open an instance of the camera
        camera = Camera.open(cameraId);

        // Create PictureCallback, SurfaceView, Preview
        pictureCallback = createPictureCallback();
        // The preview is built with the camera just opened, so that camera must be open before
        // this line.
        cameraView = new CameraPreview(this, camera, cameraId);
        cameraView.setSize(getDisplaySize());

        binding.cameraPreview.addView(cameraView);

        // Set before resetCameraPreview, which releases and reopens the camera with the toggled
        // ratio.
        isInitialized = true;

        // 정사각형으로 디폴트 셋팅
        resetCameraPreview();
    }

    public void setChangeRatioBlockCallback(){
        // Blocks later ratio toggles, shows the notice, then toggles the ratio once more; for
        // example a preview at 1:1 goes back to 3:4.
        isRectPicutre = false;
        showBlockDialog();
        resetCameraPreview();
    }
}
