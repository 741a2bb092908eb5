/*
 * Abstract activity base that hands most lifecycle, input and permission callbacks to a
 * WMBaseTemplateInterface delegate, which getBaseInstance creates lazily by reflection from
 * BaseTemplateExecute. Subclasses supply templateInit and displayTempalte and may override
 * receiveForServiceMessage, which gets data pushed through the OnApplyDataListener that onCreate
 * hands to the delegate. onCreate also stores the application context in a static field and sets
 * window flags that wake the screen and show the activity over the lock screen. Camera and barcode
 * permission results either resume the delegate's action or open a warning activity.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import kr.co.sellefen.wisemobile.common.BaseTemplateExecute;
import kr.co.sellefen.wiseportal.library.IvrForAppViewWarningBannerActivity;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.link.WMBaseTemplateInterface;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

@TargetApi(Build.VERSION_CODES.M)
@SuppressLint("NewApi")
public abstract class BaseTemplate extends FragmentActivity implements View.OnClickListener, View.OnTouchListener {

    private ProgressDialog dialog = null;
    public Intent intent;

    protected WiseSingleton wiseInstance;

    protected static Context baseContext;

    private final int DIALOG_CONNECT = 0;

    private WMBaseTemplateInterface mBaseTemplateInterface;

    /**
     * Calls this activity's onClick, which in turn reaches the delegate, so a subclass that
     * overrides onClick also changes what this listener does; mTouchListener works the same way
     * through onTouch.
     */
    protected View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            BaseTemplate.this.onClick(v);
        }
    };

    protected View.OnTouchListener mTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return BaseTemplate.this.onTouch(v, event);
        }
    };

    /**
     * Drops deviceId and passes only the data string to receiveForServiceMessage, which is empty
     * here, so a subclass sees service data only by overriding it.
     */
    private OnApplyDataListener mApplyListener = new OnApplyDataListener() {

        @Override
        public void onApplyData(String data, int deviceId) {
            BaseTemplate.this.receiveForServiceMessage(data);
        }
    };

    /**
     * Opens the warning banner in its PermissionFinish mode; FLAG_ACTIVITY_NO_HISTORY keeps it off
     * the back stack once the user leaves it.
     */
    private void showDialogPermission() {
        Intent refresh = new Intent(this, IvrForAppViewWarningBannerActivity.class);
        refresh.putExtra("TYPE", "PermissionFinish");
        refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        refresh.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(refresh);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("123", "requestCode " + requestCode);

        // 1: 카메라, 2: 바코드
        if (requestCode == 1 || requestCode == 2) {
            if (grantResults.length != 0) {
                boolean allPermissionsGranted = true;
                for (int i = 0; i < grantResults.length; ++i) {
                    Log.e("123", "permissions " + permissions[i]);
                    // The &= keeps the flag false once any entry is denied; for example results
                    // GRANTED, DENIED end as false and open the warning banner instead of the
                    // camera or scanner.
                    allPermissionsGranted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
                if (allPermissionsGranted) {
                    if (requestCode == 1) {
                        getBaseInstance().goCamera();
                    } else if (requestCode == 2) {
                        getBaseInstance().goBarcode();
                    }
                } else {
                    showDialogPermission();
                }

            } else {
                // An empty result array, which Android delivers when the request is interrupted,
                // is treated like a denial.
                Log.e("123", "222333");
                showDialogPermission();
            }
        }

        // Runs after every permission result, whatever the request code or outcome.
        BaseTemplateExecute.showDialog();
    }


    public boolean checkGpsService() {
        return getBaseInstance().checkGpsService();
    }

    /**
     * Fills wiseInstance on first use, then creates the delegate with its no-argument constructor;
     * if newInstance throws, the stack trace is printed and null is returned, and the next call
     * tries again.
     */
    protected WMBaseTemplateInterface getBaseInstance() {
        if (wiseInstance == null) {
            wiseInstance = WiseSingleton.getInstance(getApplicationContext());
        }


        if (mBaseTemplateInterface == null) {
            try {
                mBaseTemplateInterface = BaseTemplateExecute.class.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }


        return mBaseTemplateInterface;
    }


    public void appendData(String dataStr, String blockName) {
        getBaseInstance().appendData(dataStr, blockName);
    }

    public abstract void displayTempalte();

    protected SiteInfoXMLModel getSiteInfoXmlModel(String menuCode) {
        return getBaseInstance().getSiteInfoXmlModel(menuCode);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getBaseInstance().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        getBaseInstance().onClick(v);
    }


    /**
     * Default hook returns the given view unchanged; subclasses may override it to rebuild the
     * view from dataStr.
     */
    protected View resetInputDataView(String dataStr, View vw) {
        return vw;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.intent = getIntent();
        // The static field is shared by every subclass and is overwritten by whichever template
        // activity was created last.
        BaseTemplate.baseContext = getApplicationContext();

        Window window = getWindow();
        // Keeps the screen on, turns it on, shows the activity over the lock screen and dismisses
        // a non-secure keyguard.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // The delegate is set up only after super.onCreate and the window flags, and receives this
        // activity together with the listener that feeds receiveForServiceMessage.
        getBaseInstance().onCreate(this, mApplyListener);
    }


    @Override
    protected Dialog onCreateDialog(int id) {

        // Only DIALOG_CONNECT (0) builds a dialog, a non-cancelable spinner that is shown right
        // away; any other id returns null.
        switch (id) {
            case DIALOG_CONNECT:
                dialog = new ProgressDialog(this);
                dialog.setMessage("서버와 접속 중입니다...잠시만 기다려 주세요");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCancelable(false);
                dialog.show();
                break;
            default:
                return null;
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {

        // In onDestroy, onPause, onResume and onStop the delegate runs before the superclass call.
        getBaseInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result comes wholly from the delegate and super.onKeyDown is not called, so default
        // key handling such as Back happens only if the delegate provides it.
        return getBaseInstance().onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return getBaseInstance().onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        getBaseInstance().onPause();
        super.onPause();
    }


    @Override
    protected void onResume() {
        getBaseInstance().onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        getBaseInstance().onStop();
        super.onStop();
    }

    public void sendPacketMsg(String packetMsg) {
        getBaseInstance().sendPacketMsg(packetMsg);
    }

    protected void receiveForServiceMessage(String dataStr) {
    }

    public abstract void templateInit();

    public void setSendDataValue() {
    }

    public String getSendDataValue() {
        return getBaseInstance().getSendDataValue();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return getBaseInstance().onTouch(v, event);
    }

    public Button getTemplateButton() {
        return getBaseInstance().getTemplateButton();
    }
}
