/*
 * Shows a camera's live preview on a SurfaceView and picks preview and picture sizes for either a
 * 3:4 portrait frame or a 1:1 square frame. The surface callbacks drive the camera. surfaceCreated
 * attaches the display, surfaceChanged calls refreshCamera, which stops the preview, reconfigures
 * through setCamera and starts it again, and surfaceDestroyed releases the camera. setSize and
 * setChangeRatio only store the target dimensions and the ratio flag, which take effect at the
 * next setCamera and layout pass. onMeasure reads the same flag to shape the view, and setCamera
 * reads it to shape the camera parameters.
 */
package com.alvobex.handset.classes.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;
import java.util.List;

/**
 * The size lists are read from the constructor's camera and re-read by setCamera from each
 * camera passed in later.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private String TAG = CameraPreview.class.getSimpleName();

    private Context context;
    /**
     * Target frame width in pixels. setSize and setChangeRatio derive screenHeight from it rather
     * than from the real screen height.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Passed to Camera.getCameraInfo in setCamera to read the sensor's orientation and facing, so
     * it should match the camera object being set.
     */
    private int cameraId = 0;
    /**
     * While true, a failure in setCamera keeps the current ratio and does not notify the activity.
     */
    private boolean cameraSwitching = false;
    /**
     * True selects the square layout in onMeasure and square sizes in setCamera; false selects 3:4
     * portrait.
     */
    private boolean useWideRatio = false;
    private Camera camera;
    private SurfaceHolder holder;
    private List<Camera.Size> previewSizes;
    private List<Camera.Size> pictureSizes;

    public CameraPreview(Context context, Camera camera, int cameraId) {
        super(context);

        this.context = context;
        this.camera = camera;
        this.cameraId = cameraId;
        this.holder = getHolder();

        // Registering this view as the holder callback ties the camera's preview lifecycle to the
        // creation, change and destruction of the surface.
        this.holder.addCallback(this);
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        this.previewSizes = this.camera.getParameters().getSupportedPreviewSizes();
        this.pictureSizes = this.camera.getParameters().getSupportedPictureSizes();
        requestLayout();
    }

    public void setCameraId(int id) {
        this.cameraId = id;
    }

    public void setSize(Point size) {
        screenWidth = size.x;
        int height = size.y;
        // The height is four thirds of the width in integer arithmetic, so width 1080 gives 4320 /
        // 3 = 1440; the passed-in y is not used.
        screenHeight = Math.round(screenWidth * 4 / 3);
        Log.d(TAG, "device - width: " + screenWidth + ", height: " + screenHeight);
    }

    /**
     * Among the sizes whose width/height is within 0.05 of width/height, returns the one whose
     * height is closest to the requested height. If none match the ratio, the closest height wins
     * regardless of ratio. A null or empty list gives null. On ties the earlier entry is kept,
     * because only a strictly smaller difference replaces it.
     */
    public Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
        final double ASPECT_TOLERANCE = 0.05;
        double targetRatio = (double) width / height;
        if (sizes == null)
            return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            if (Math.abs(size.height - height) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - height);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - height) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - height);
                }
            }
        }
        return optimalSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Shrinks whichever side is too large for the target ratio, rounding with +0.5. In 3:4
        // mode a 1080 x 1920 spec fails 1080 > 1440, so height becomes (int)(1440 + 0.5) = 1440
        // and width stays 1080.
        if (useWideRatio) {
            if (width > height * 1.0) {
                width = (int) (height * 1.0 + 0.5);
            } else {
                height = (int) (width / 1.0 + 0.5);
            }
        } else {
            if (width > height * 0.75) {
                width = (int) (height * 0.75 + 0.5);
            } else {
                height = (int) (width / 0.75 + 0.5);
            }
        }
        setMeasuredDimension(width, height);
    }

    @SuppressLint("NewApi")
    public void setCamera(Camera camera) {
        this.camera = camera;
        if (this.camera != null) {
            try {
                Camera.Parameters parameters = this.camera.getParameters();
                this.previewSizes = parameters.getSupportedPreviewSizes();
                this.pictureSizes = parameters.getSupportedPictureSizes();

                // Camera sizes are landscape, so the target is passed swapped. With screenWidth
                // 1080 and screenHeight 1440 the target ratio is about 1.33, and the near-4:3 size
                // whose height is nearest 1080, such as 1440 x 1080, is chosen.
                Camera.Size optimalSize = getOptimalPreviewSize(this.previewSizes, this.screenHeight, this.screenWidth);
                Camera.Size optimalPicSize = getOptimalPreviewSize(this.pictureSizes, this.screenHeight, this.screenWidth);
                Log.d(TAG, "optimalSize = width: " + optimalSize.width + ", height: " + optimalSize.height);
                Log.d(TAG, "optimalPicSize = width: " + optimalPicSize.width + ", height: " + optimalPicSize.height);
                // Square mode requests a preview and a picture whose two sides both equal the
                // chosen size's height.
                if (useWideRatio) {
                    int previewW = optimalSize.height;
                    int previewH = optimalSize.height;
                    int pictureW = optimalPicSize.height;
                    int pictureH = optimalPicSize.height;

                    // set Cam preview size.
                    parameters.setPreviewSize(previewW, previewH);
                    parameters.setPictureSize(pictureW, pictureH);
                } else {
                    parameters.setPreviewSize(optimalSize.width, optimalSize.height);
                    parameters.setPictureSize(optimalPicSize.width, optimalPicSize.height);
                }
                requestLayout();

                Camera.CameraInfo camInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(this.cameraId, camInfo);
                Log.d(TAG, "camera-rotation: " + camInfo.orientation);

                int rotation = 0;
                // Front sensor orientations above 90 are clamped to 90, so 270 is displayed as 90.
                if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && camInfo.orientation > 90) {
                    rotation = 90;
                } else {
                    rotation = camInfo.orientation;
                }
                this.camera.setDisplayOrientation(rotation);
                // Set on the same parameter object, so it is sent together with the other settings
                // by setParameters below.
                parameters.set("orientation", "portrait");

                // focus
                List<String> listFocus = parameters.getSupportedFocusModes();
                // Continuous-picture focus is requested only when the camera lists it, since
                // setParameters throws on values the camera rejects.
                if (listFocus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }

                this.camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in this block lands here, including a null size from an empty list
                // or a rejected parameter set. Outside a camera switch, square mode is dropped and
                // the activity is told; the context must be a CameraActivity or the cast throws.
                if (!cameraSwitching) {
                    useWideRatio = false;
                    ((CameraActivity) context).setChangeRatioBlockCallback();
                }
            }
        }
    }

    @SuppressLint("NewApi")
    public void setChangeRatio(int changeRatio) {
        // Only 1 (square) and 3 (4:3) change state; any other value leaves both fields as they
        // were. Nothing is applied here, so the camera must be refreshed for the change to show.
        switch (changeRatio) {
            case 1:
                this.screenHeight = this.screenWidth;
                this.useWideRatio = true;
                break;
            case 3:
                this.screenHeight = Math.round(this.screenWidth * 4 / 3);
                this.useWideRatio = false;
                break;
        }
    }

    public void setIsCameraSwtichAction(boolean isCameraSwitch) {
        this.cameraSwitching = isCameraSwitch;
    }

    public void setIsCameraFront(boolean isCameraFront) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The camera may already be released or not yet set, so the display is attached only
            // when one is present.
            if (this.camera != null) {
                this.camera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            Log.d(TAG, "Error setting camera preview: " + e.getMessage());
        }
    }

    public void refreshCamera(Camera camera) {
        // Without a surface there is nothing to preview into, so the camera is left untouched.
        if (this.holder.getSurface() == null) {
            return;
        }

        // A failed stopPreview is ignored because the preview may not be running yet, as on the
        // first surfaceChanged.
        try {
            this.camera.stopPreview();
        } catch (Exception e) {

        }
        // setCamera replaces the stored camera before the display is attached, so the preview
        // starts on the camera just passed in, with its new parameters.
        setCamera(camera);
        try {
            this.camera.setPreviewDisplay(this.holder);
            this.camera.startPreview();
        } catch (Exception e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Reconfigures the current camera so that sizes and orientation are recomputed after each
        // surface change.
        refreshCamera(this.camera);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.camera != null) {
            // Once the camera is released and the field nulled, later use needs a newly opened
            // camera passed through setCamera or refreshCamera.
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
    }

}
