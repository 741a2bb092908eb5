/*
 * Keeps screen brightness state shared across the app in one lazily created instance, together
 * with height and density values that it only stores. A caller supplies the Window, its
 * LayoutParams and the previous brightness; newBrightScreen then raises the brightness and
 * oldBrightScreen restores it. The brightYN flag pairs the two calls so each acts once per switch:
 * raising is skipped while already bright, and restoring is skipped while not bright.
 */
package com.alvobex.handset.selection;

import android.view.Window;
import android.view.WindowManager;

import com.alvobex.handset.utils.SLog;

/**
 * 화면 밝기 상태
 */
public class BrightnessState {
    private static BrightnessState instance         = null;

    private int                    fullHeight       = 0;
    private int                    initHeight       = 0;
    private float                  deviceDensity    = 0;
    // 밝기 적용 상태 - true(밝게) / false(기본)
    private boolean                brightYN         = false;
    // 기존 밝기 상태
    private float                   oldBright        = 0;
    // 새로 지정할 밝기
    private float                  newBright        = 0.70f;
    // 현재 화면설정
    private WindowManager.LayoutParams params           = null;
    // 현재 윈도우
    private Window                 window           = null;

    private BrightnessState() {
    }

    public static BrightnessState getInstance() {
        if(instance == null) {
            instance = new BrightnessState();
        }
        return instance;
    }

    public float getDeviceDensity() {
        return deviceDensity;
    }

    public int getFullHeight() {
        return fullHeight;
    }

    public int getInitHeight() {
        return initHeight;
    }

    public float getNewBright() {
        return newBright;
    }

    public float getOldBright() {
        return oldBright;
    }

    public WindowManager.LayoutParams getParams() {
        return params;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Restores every field to its declared default, including newBright 0.70, and drops the window
     * and params, so brightness calls do nothing until those are set again.
     */
    public void initSingleton() {
        fullHeight    = 0;
        initHeight    = 0;
        deviceDensity = 0;
        brightYN      = false;
        oldBright     = 0;
        newBright     = 0.70f;
        params        = null;
        window        = null;
    }

    public boolean isBrightYN() {
        return brightYN;
    }

    /**
     * Applies newBright only when not already bright, a window and params are set, and the old
     * level is lower. For example, oldBright 0.4 with newBright 0.70 raises the screen, while
     * oldBright 0.8 leaves it alone and brightYN stays false. Exceptions from setAttributes are
     * logged, not thrown.
     */
    public void newBrightScreen() {
        try {
            if(brightYN == false) {
                if(window != null && params != null) {
                    if(oldBright < newBright) {
                        brightYN = true;
                        params.screenBrightness = newBright;
                        window.setAttributes(params);
                    }
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Writes oldBright back through the same params and window only after a raise recorded by
     * brightYN, so a second call, or a call with no prior raise, does nothing.
     */
    public void oldBrightScreen() {
        try {
            if(brightYN == true) {
                if(window != null && params != null) {
                    brightYN = false;
                    params.screenBrightness = oldBright;
                    window.setAttributes(params);
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    public void setBrightYN(boolean brightYN) {
        this.brightYN = brightYN;
    }

    public void setDeviceDensity(float deviceDensity) {
        this.deviceDensity = deviceDensity;
    }

    public void setFullHeight(int fullHeight) {
        this.fullHeight = fullHeight;
    }

    public void setInitHeight(int initHeight) {
        this.initHeight = initHeight;
    }

    public void setNewBright(float newBright) {
        this.newBright = newBright;
    }

    public void setOldBright(float oldBright) {
        this.oldBright = oldBright;
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
