/*
 * Runs a started Android service that shows one push notification whose expanded view plays the
 * message's images as a slideshow, with play/pause and close controls. onStartCommand reads the
 * push extras, works out the frame delay and the list of frame URLs, and on ACTION_START posts a
 * foreground notification, then fetches the frames through Volley into a shared bitmap map. On
 * Lollipop and later, ACTION_PAUSE toggles playback by starting or stopping an AnimatedThread.
 * That thread moves the shared position forward and posts messages to a BitmapHandler, which
 * redraws the notification with the frame at that position. The frame list, bitmap map, payload
 * and handler are static and shared by the service, thread and handler, and onDestroy clears them.
 */
package com.tms.sdk.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import com.alvobex.handset.R;
import com.tms.sdk.TMS;
import com.tms.sdk.api.QueueManager;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.ProPertiesFileUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.view.BitmapLruCache;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every notification it posts uses NOTIFICATION_ID, so each start, frame change or fallback
 * replaces the same notification instead of adding another one.
 */
public class NotificationAnimatedService extends Service {
    /**
     * Also used as the request code of the click PendingIntent built in getPendingIntentForClick.
     */
    public static final int NOTIFICATION_ID = 236;
    public static final String ACTION_START = "NotificationAnimatedService.ACTION_START";
    public static final String ACTION_PAUSE = "NotificationAnimatedService.ACTION_PAUSE";
    public static final String ACTION_STOP = "NotificationAnimatedService.ACTION_STOP";
    public static final String ACTION_CLICK = "NotificationAnimatedService.ACTION_CLICK";
    /**
     * The pause and close PendingIntents use their own request codes and actions.
     * FLAG_UPDATE_CURRENT can therefore refresh each one in place without overwriting the other.
     */
    public static final int REQUEST_CODE_STOP = 2;
    public static final int REQUEST_CODE_PAUSE = 3;
    public static final int REQUEST_CODE_CLICK = 4;
    /**
     * Message code that onDestroy posts to BitmapHandler; the handler's switch only removes queued
     * copies of it.
     */
    public static final int HANDLER_ID = 237;

    /**
     * True while frames should advance. ACTION_PAUSE toggles it, and the thread clears it after
     * the last frame. The renderer reads it to decide whether the play overlay is drawn.
     */
    private boolean isPlaying;
    /**
     * Records whether the last rendered expanded view showed the play overlay.
     * notifyNotificationWithImage sets it from isPlaying, and the thread and handler compare the
     * two values to decide whether to redraw, advance or end the animation.
     */
    private boolean showPlayButton;
    /**
     * Index into imageUrlList of the frame to draw. The animation thread writes it, onStartCommand
     * resets it when it is out of range, and the handler reads it when drawing.
     */
    private int position;
    /**
     * A Thread can only be started once, so the pause branch and the handler null this after
     * interrupting it, and a resume builds a new one. The thread's own loop also stops once this
     * field is null.
     */
    private AnimatedThread animateThread;
    /**
     * These static fields outlive a single service instance and are shared with the thread and
     * handler; onDestroy sets each of them back to null.
     */
    private static BitmapHandler animateHandler;
    /**
     * Bitmaps keyed by URL, filled by the Volley callbacks. A failed load or one without a bitmap
     * leaves no entry, which is how the thread and handler tell that a frame is not loaded yet.
     */
    private static HashMap<String, Bitmap> cashedResource;
    /**
     * Frame URLs of the current message, with the first image repeated at index 0 and index 1 (see
     * getImageUrlList).
     */
    private static List<String> imageUrlList;
    /**
     * Extras of the latest start intent. They are reused for every redraw and copied into the
     * click, pause and close intents.
     */
    private static Bundle payloadBundle;


    private final String NOTIFICATION_CHANNEL_ID = "NotificationAnimatedService.ID";
    private final long DEFAULT_FRAME_DELAY_TIME = 1000;
    /**
     * Frame interval in milliseconds. getFrameDelayTime recomputes it from each start intent, and
     * the thread sleeps for this long between frames.
     */
    private long frameDelayTime;

    /**
     * Parses the message's delay in milliseconds, with a floor of 250 and a fallback of 1000.
     * Examples: "1500" gives 1500 and "100" gives 250. An empty value, "-5" or "1.5" fail the
     * digits check and give 1000. A digit string too long for a long makes parseLong throw, which
     * also gives 1000.
     */
    private long getFrameDelayTime(String time) {
        long delay = DEFAULT_FRAME_DELAY_TIME;
        if (!TextUtils.isEmpty(time) && TextUtils.isDigitsOnly(time)) {
            try {
                delay = Long.parseLong(time);
                if (delay < 250) {
                    delay = 250;
                }
                CLog.i("getFrameDelayTime : " + delay);
            } catch (Exception e) {
                delay = DEFAULT_FRAME_DELAY_TIME;
            }
        }
        return delay;
    }

    /**
     * Starts one Volley request per frame from index 2 onward. Index 1 repeats index 0, and the
     * caller fetches index 0 itself, so neither is requested here. Results only fill
     * cashedResource and nothing is redrawn here; the thread and handler pick up the bitmaps when
     * they reach those frames.
     */
    private void getImageListByAsync(List<String> imageUrlList) {
        for (int i = 2; i < imageUrlList.size(); i++) {
            final int t = i;
            final String url = imageUrlList.get(i);
            if (!TextUtils.isEmpty(url)) {
                RequestQueue mRequestQueue = QueueManager.getInstance().getRequestQueue();
                // The queue's cache is cleared before every request, and each ImageLoader gets a
                // fresh memory cache, so cashedResource is the only store that keeps bitmaps
                // between requests.
                mRequestQueue.getCache().clear();
                ImageLoader mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache());
                mImageLoader.get(url, new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CLog.e("onErrorResponse:" + error.getMessage());
                    }

                    @Override
                    public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (response == null) {
                            CLog.e("response is null");
                        }
                        Bitmap mBitmap = response.getBitmap();
                        if (mBitmap == null) {
                            CLog.e("bitmap is null");
                        }
                        CLog.d("getImageListByAsync() image " + t + " loading is complete " + url);
                        // The map is recreated here because a callback can arrive after onDestroy
                        // has set it to null.
                        if (cashedResource == null) {
                            cashedResource = new HashMap<String, Bitmap>();
                        }
                        if (mBitmap != null) {
                            cashedResource.put(url, mBitmap);
                        }
                    }
                });
            } else {
                CLog.i("imageUrl is not loaded / " + position);
            }
        }
    }

    /**
     * Reads the JSON in msg.contents, takes its "img" value as a string and parses that as a JSON
     * array of URLs, adding the first URL twice. Example: ["a","b","c"] gives [a, a, b, c], so
     * during playback the first image stays up for two frame intervals. An empty "img" string
     * gives null. So does contents that is not JSON, lacks "img", or whose "img" is not an array,
     * because the JSONException is caught. "[]" gives an empty list.
     */
    private List<String> getImageUrlList(PushMsg msg) {
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<String>();
        }
        // Each new message gets a fresh list, which replaces the frames of the previous one.
        List<String> frames = new ArrayList<String>();
        String message = msg.contents;
        try {
            JSONObject contents = new JSONObject(message);
            String images = contents.getString("img");
            if (images.length() > 0) {
                JSONArray array = new JSONArray(images);
                for (int i = 0; i < array.length(); i++) {
                    if (i == 0) {
                        frames.add(array.getString(i));
                    }
                    frames.add(array.getString(i));
                }
                return frames;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null, so the service can only be started and never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The handler and thread are created only on Lollipop and later, the only versions whose
     * rendered layout carries the play control. The thread is built here but is not started until
     * ACTION_PAUSE resumes playback.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (cashedResource == null) {
            cashedResource = new HashMap<String, Bitmap>();
        }
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<String>();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (animateHandler == null) {
                animateHandler = new BitmapHandler(this);
            }
            if (animateThread == null) {
                animateThread = new AnimatedThread(animateHandler);
            }
        }
        isPlaying = false;
        showPlayButton = false;
        position = 0;
    }

    /**
     * Interrupting the thread ends any sleep with InterruptedException, and nulling the field ends
     * its loop condition, so the animation stops. The statics are nulled so a later instance
     * starts empty. stopForeground(true) also removes the notification.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CLog.d("NotificationAnimatedService onDestroy()");
        if (animateThread != null) {
            if (!animateThread.isInterrupted()) {
                animateThread.interrupt();
            }
            animateThread = null;
        }
        if (animateHandler != null) {
            animateHandler.sendEmptyMessage(HANDLER_ID);
            animateHandler = null;
        }

        if (imageUrlList != null) {
            imageUrlList.clear();
            imageUrlList = null;
        }
        if (cashedResource != null) {
            cashedResource.clear();
            cashedResource = null;
        }
        if (payloadBundle != null) {
            payloadBundle.clear();
            payloadBundle = null;
        }

        isPlaying = false;
        showPlayButton = false;
        stopForeground(true);
        stopSelf();
    }

    /**
     * Builds the broadcast fired when the notification is tapped. The action comes from the
     * "noti_receiver_action" property, defaulting to "com.tms.sdk.notification". If
     * "noti_receiver_class" names a loadable class, the intent targets that class explicitly.
     * Otherwise (no property, or ClassNotFoundException) it is an implicit broadcast with that
     * action. Either way it carries the payload extras plus "com.tms.sdk.push" = "A".
     */
    private PendingIntent getPendingIntentForClick() {
        String action = ProPertiesFileUtil.getString(getApplicationContext(), "noti_receiver_action");
        if (action == null) {
            action = "com.tms.sdk.notification";
        }

        String className = ProPertiesFileUtil.getString(getApplicationContext(), "noti_receiver_class");
        Intent clickIntent = null;
        if (className != null) {
            try {
                Class<?> cls = null;
                cls = Class.forName(className);
                clickIntent = new Intent(getApplicationContext(), cls);
                if (payloadBundle != null) {
                    clickIntent.putExtras(payloadBundle);
                }
                if (action != null) {
                    clickIntent.setAction(action);
                }
            } catch (ClassNotFoundException e) {
                CLog.e(e.getMessage());
            }
        }

        if (clickIntent == null) {
            CLog.d("innerIntent == null");
            String act = action == null ? "com.tms.sdk.notification" : action;
            clickIntent = new Intent(act);
            if (payloadBundle != null) {
                clickIntent.putExtras(payloadBundle);
            }
        }
        clickIntent.putExtra("com.tms.sdk.push", "A");
        // With request code NOTIFICATION_ID and FLAG_UPDATE_CURRENT, each redraw replaces the
        // extras of the existing PendingIntent, so a tap delivers the latest payload.
        return PendingIntent.getBroadcast(getApplicationContext(), NOTIFICATION_ID, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Converts HTML text into styled text and returns anything else unchanged.
     * Build.VERSION_CODES.N is 24 and the test is "greater than", so API 24 itself still takes the
     * one-argument fromHtml.
     */
    private CharSequence getDisplayText(String text) {
        if (StringUtil.isHtml(text)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            }
            return Html.fromHtml(text);
        }
        return text;
    }

    /**
     * Formats the current time as hour and minute on a 12-hour clock with no AM/PM, for example
     * 15:07 becomes "3:07". Only the pre-N custom header uses it.
     */
    private String getNowDate() {
        Date date = new Date();
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat("h:mm");
        String nowDate = simpleDataFormat.format(date);
        return nowDate;
    }

    /**
     * Each start intent replaces payloadBundle, frameDelayTime and imageUrlList with values from
     * its own extras. This is why the pause and close intents carry the full payload. Returns
     * START_NOT_STICKY, so the system does not recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (cashedResource == null) {
                cashedResource = new HashMap<String, Bitmap>();
            }
            if (imageUrlList == null) {
                imageUrlList = new ArrayList<String>();
            }
            // Repeated from onCreate because the pause branch and the handler null animateThread
            // when playback stops, and a thread that has already been started cannot be started
            // again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (animateHandler == null) {
                    animateHandler = new BitmapHandler(this);
                }
                if (animateThread == null) {
                    animateThread = new AnimatedThread(animateHandler);
                }
            }

            String action = intent.getAction();
            CLog.d("NotificationAnimatedService startId : " + startId + " action : " + action);
            payloadBundle = intent.getExtras();
            PushMsg msg = new PushMsg(payloadBundle);

            frameDelayTime = getFrameDelayTime(msg.frameDelayTime);
            imageUrlList = getImageUrlList(msg);
            // A null or empty frame list falls through to stopSelf, so a message without images is
            // never shown.
            if (imageUrlList != null && imageUrlList.size() > 0) {
                // A new message can carry fewer frames than the position already reached.
                if (position >= imageUrlList.size()) {
                    position = 0;
                }
                if (ACTION_START.equals(action)) {
                    // Index 0 holds the first image. A cache hit means an earlier load already
                    // stored it, so it can be shown at once.
                    String imageUrl = imageUrlList.get(0);
                    if (cashedResource != null && cashedResource.containsKey(imageUrl)) {
                        notifyNotificationWithImage(cashedResource.get(imageUrl), true, payloadBundle);  // Foreground
                    } else {
                        // Posts an imageless notification right away with startForeground true, so
                        // the service is in the foreground before any network work. The loaded
                        // frame later replaces it under the same ID.
                        notifyNotificationWithImage(null, true, payloadBundle);
                        getImageListByAsync(imageUrlList);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            RequestQueue mRequestQueue = QueueManager.getInstance().getRequestQueue();
                            mRequestQueue.getCache().clear();
                            ImageLoader mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache());
                            mImageLoader.get(imageUrl, new ImageLoader.ImageListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    CLog.e("onErrorResponse:" + error.getMessage());
                                    // On failure, the plain notification replaces the animated
                                    // layout. startForeground is false because the imageless call
                                    // above already made the service foreground.
                                    notifyNotification(false, payloadBundle);
                                }

                                @Override
                                public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                                    if (response == null) {
                                        CLog.e("response is null");
                                    }
                                    Bitmap mBitmap = response.getBitmap();
                                    if (mBitmap == null) {
                                        CLog.e("bitmap is null");
                                    }
                                    if (imageUrl != null) {
                                        CLog.d("getImageListByAsync() image 0 is cashed" + imageUrl);
                                        if (cashedResource != null && mBitmap != null) {
                                            cashedResource.put(imageUrl, mBitmap);
                                        }
                                    }
                                    // Redraws with frame 0. If the bitmap is null, the layout
                                    // keeps its own default image.
                                    notifyNotificationWithImage(mBitmap, false, payloadBundle);
                                }
                            });
                        } else {
                            CLog.i("imageUrl is not loaded / " + position);
                        }
                    }
                } else if (ACTION_PAUSE.equals(action)) {
                    // Toggles playback. Example: the first press, with isPlaying false, sets it
                    // true and starts a thread. The second press sets it false, interrupts that
                    // thread and drops it.
                    if (isPlaying) {
                        isPlaying = false;
                        if (animateThread != null) {
                            animateThread.interrupt();
                            animateThread = null;
                        }
                        // If the overlay is still hidden, NEXT redraws the current frame. With
                        // isPlaying now false, the renderer shows the overlay and sets
                        // showPlayButton.
                        if (!showPlayButton) {
                            Message message = animateHandler.obtainMessage();
                            message.what = BitmapHandler.HANDLER_CODE_NEXT;
                            animateHandler.sendMessage(message);
                        }
                    } else {
                        isPlaying = true;
                        if (animateHandler == null) {
                            animateHandler = new BitmapHandler(this);
                        }
                        if (animateThread == null) {
                            animateThread = new AnimatedThread(animateHandler);
                        }
                        animateThread.start();
                        CLog.i("animateThread is started");
                    }
                    // Sent in both cases so the expanded view is redrawn with the overlay matching
                    // the new isPlaying state.
                    Message message = animateHandler.obtainMessage();
                    message.what = BitmapHandler.HANDLER_CODE_CLICK;
                    animateHandler.sendMessage(message);
                } else if (ACTION_STOP.equals(action)) {
                    // stopSelf leads to onDestroy, which removes the notification and clears the
                    // shared state.
                    stopSelf();
                } else {
                    stopSelf();
                }
            } else {
                stopSelf();
            }
        } else {
            CLog.i("intent is null");
            stopSelf();
        }
        return Service.START_NOT_STICKY;
    }

    /**
     * Builds and posts the animated notification under NOTIFICATION_ID; image is the frame to
     * show, or null. On Lollipop and later, custom RemoteViews supply the heads-up and expanded
     * views, and the expanded view holds the frame, the play overlay and the close button. Older
     * versions use BigPictureStyle with no playback. It also records in showPlayButton whether the
     * overlay was drawn.
     */
    private void notifyNotificationWithImage(Bitmap image, boolean startForeground, Bundle bundle) {
        // Used only when the channel is first created below.
        boolean badgeEnable = "Y".equals(ProPertiesFileUtil.getString(getApplicationContext(), "noti_o_badge"));
        NotificationManager mNotiMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = mNotiMgr.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            if (mChannel == null) {
                // The channel is created only when absent and is named after the app.
                // notifyNotification names it after the package instead, so whichever method runs
                // first fixes the channel's name. Both create it with high importance and no
                // lights, vibration or sound.
                mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, TMSUtil.getApplicationName(getApplicationContext()), NotificationManager.IMPORTANCE_HIGH);
                mChannel.setShowBadge(badgeEnable);
                mChannel.enableLights(false);
                mChannel.enableVibration(false);
                mChannel.setSound(null, null);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNotiMgr.createNotificationChannel(mChannel);
            }
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
            mBuilder.setNumber(1);
        } else {
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            mBuilder.setGroup("com.tms.sdk.notification_type");
        }

        if (bundle != null) {
            PushMsg msg = new PushMsg(bundle);
            if (StringUtil.isHtml(msg.notiTitle)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    mBuilder.setContentTitle(Html.fromHtml(msg.notiTitle, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    mBuilder.setContentTitle(Html.fromHtml(msg.notiTitle));
                }
            } else {
                mBuilder.setContentTitle(msg.notiTitle);
            }
            // A configured big-notification message overrides msg.notiMsg as the collapsed text;
            // the expanded views still show msg.notiMsg.
            String contentText = TMSUtil.getBigNotiContextMsg(getApplicationContext());
            if (StringUtil.isEmpty(contentText)) {
                contentText = msg.notiMsg;
                if (StringUtil.isHtml(msg.notiMsg)) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        mBuilder.setContentText(Html.fromHtml(msg.notiMsg, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        mBuilder.setContentText(Html.fromHtml(msg.notiMsg));
                    }
                } else {
                    mBuilder.setContentText(msg.notiMsg);
                }
            } else {
                contentText = TMSUtil.getBigNotiContextMsg(getApplicationContext());
                mBuilder.setContentText(contentText);
            }
            mBuilder.setTicker(msg.notiMsg);
            mBuilder.setAutoCancel(true);


            // Default tint for the pre-N custom header. The builder color is set only when a
            // background color is configured, but the custom views always use sColor. A configured
            // value that Color.parseColor cannot read throws IllegalArgumentException here.
            String sColor = "#999999";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String backColor = TMSUtil.getNotiBackColor(getApplicationContext());
                if (!TextUtils.isEmpty(backColor)) {
                    sColor = backColor;
                    mBuilder.setColor(Color.parseColor(sColor));
                }
            }

            int iconResId = TMSUtil.getIconId(getApplicationContext());
            CLog.i("small icon :" + iconResId);
            if (iconResId > 0) {
                mBuilder.setSmallIcon(iconResId);
            }
            Bitmap largeImg = null;
            // The large icon comes from the TMS instance first, then from a resource ID. If
            // neither is available, no large icon is set.
            largeImg = TMS.getInstance(getApplicationContext()).getLargeIconBitmap();
            if (largeImg == null) {
                int largeResId = TMSUtil.getLargeIconId(getApplicationContext());
                CLog.i("large icon :" + largeResId);
                if (largeResId > 0) {
                    largeImg = BitmapFactory.decodeResource(getResources(), largeResId);
                }
            }
            if (largeImg != null) {
                mBuilder.setLargeIcon(largeImg);
            }

            mBuilder.setVibrate(new long[0]);
            mBuilder.setAutoCancel(true);
            // API 24 and later request PRIORITY_MAX. From O onward the channel's importance
            // governs instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setPriority(Notification.PRIORITY_MAX);
            } else {
                mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
            }
            PendingIntent pi = getPendingIntentForClick();
            mBuilder.setContentIntent(pi);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RemoteViews remoteViewsTitle = null;
                RemoteViews remoteViewsBigContents = null;
                // From N onward the system draws the header around DecoratedCustomViewStyle, so
                // the v24 layouts carry only title and text. Before N, the layouts draw their own
                // app name, time and tinted icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                    remoteViewsTitle = new RemoteViews(getPackageName(), R.layout.notification_animated_v24);
                    remoteViewsTitle.setTextViewText(R.id.notification_textview_title, getDisplayText(msg.notiTitle));
                    // The collapsed view shows contentText, which may be the configured override.
                    // The expanded view shows msg.notiMsg.
                    remoteViewsTitle.setTextViewText(R.id.notification_textview_description, getDisplayText(contentText));

                    remoteViewsBigContents = new RemoteViews(getPackageName(), R.layout.notification_animated_expanded_v24);
                    remoteViewsBigContents.setTextViewText(R.id.notification_textview_title, getDisplayText(msg.notiTitle));
                    remoteViewsBigContents.setTextViewText(R.id.notification_textview_description, getDisplayText(msg.notiMsg));
                } else {
                    remoteViewsTitle = new RemoteViews(getPackageName(), R.layout.notification_animated);
                    remoteViewsTitle.setTextViewText(R.id.notification_textview_title, getDisplayText(msg.notiTitle));
                    remoteViewsTitle.setTextViewText(R.id.notification_textview_description, getDisplayText(contentText));
                    remoteViewsTitle.setTextViewText(R.id.notification_textview_appName, TMSUtil.getApplicationName(getApplicationContext()));
                    remoteViewsTitle.setTextViewText(R.id.notification_textview_time, getNowDate());
                    if (iconResId > 0) {
                        remoteViewsTitle.setImageViewResource(R.id.notification_imageview_smallIcon, iconResId);
                    }
                    remoteViewsTitle.setTextColor(R.id.notification_textview_appName, Color.parseColor(sColor));
                    remoteViewsTitle.setInt(R.id.notification_imageview_smallIcon, "setColorFilter", Color.parseColor(sColor));
                    remoteViewsTitle.setInt(R.id.notification_imageview_expand, "setColorFilter", Color.parseColor(sColor));

                    remoteViewsBigContents = new RemoteViews(getPackageName(), R.layout.notification_animated_expanded);
                    remoteViewsBigContents.setTextViewText(R.id.notification_textview_title, getDisplayText(msg.notiTitle));
                    remoteViewsBigContents.setTextViewText(R.id.notification_textview_description, getDisplayText(msg.notiMsg));
                    remoteViewsBigContents.setTextViewText(R.id.notification_textview_appName, TMSUtil.getApplicationName(getApplicationContext()));
                    remoteViewsBigContents.setTextViewText(R.id.notification_textview_time, getNowDate());
                    if (iconResId > 0) {
                        remoteViewsBigContents.setImageViewResource(R.id.notification_imageview_smallIcon, iconResId);
                    }
                    remoteViewsBigContents.setTextColor(R.id.notification_textview_appName, Color.parseColor(sColor));
                    remoteViewsBigContents.setInt(R.id.notification_imageview_smallIcon, "setColorFilter", Color.parseColor(sColor));
                    remoteViewsBigContents.setInt(R.id.notification_imageview_expand, "setColorFilter", Color.parseColor(sColor));
                }
                // The play overlay appears only while paused, and only then does it get the
                // ACTION_PAUSE click intent. showPlayButton records which case was drawn.
                if (isPlaying) {
                    showPlayButton = false;
                    remoteViewsBigContents.setViewVisibility(R.id.notification_imageview_pause, View.GONE);
                } else {
                    showPlayButton = true;
                    remoteViewsBigContents.setViewVisibility(R.id.notification_imageview_pause, View.VISIBLE);
                    Intent intent = new Intent(getApplicationContext(), NotificationAnimatedService.class);
                    // The full payload goes into the pause intent because onStartCommand rebuilds
                    // all state from each intent's extras.
                    intent.putExtras(bundle);
                    intent.setAction(NotificationAnimatedService.ACTION_PAUSE);
                    PendingIntent pendingIntentForPause = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_PAUSE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    remoteViewsBigContents.setOnClickPendingIntent(R.id.notification_relativelayout_pause, pendingIntentForPause);
                }


                // A null image, as in the first imageless post or after a failed load, leaves the
                // layout's own image in place.
                if (image != null) {
                    remoteViewsBigContents.setImageViewBitmap(R.id.notification_imageview, image);
                }

                Intent intent = new Intent(getApplicationContext(), NotificationAnimatedService.class);
                intent.putExtras(bundle);
                intent.setAction(NotificationAnimatedService.ACTION_STOP);
                // Close sends ACTION_STOP with the payload. Every path through onStartCommand for
                // that action ends in stopSelf.
                PendingIntent pendingIntentForClose = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_STOP, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViewsBigContents.setOnClickPendingIntent(R.id.notification_relativelayout_close, pendingIntentForClose);

                mBuilder.setCustomBigContentView(remoteViewsBigContents);
                // The custom content view is set only from N onward. Before N, the collapsed view
                // is the builder's standard title and text, while heads-up and expanded use the
                // custom layouts.
                mBuilder.setCustomHeadsUpContentView(remoteViewsTitle);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBuilder.setCustomContentView(remoteViewsTitle);
                }

            } else {
                // Before Lollipop there is no thread or handler, so playback is marked off and the
                // frame is shown as a static big picture.
                isPlaying = false;

                NotificationCompat.BigPictureStyle mStyle = new NotificationCompat.BigPictureStyle(mBuilder);
                if (StringUtil.isHtml(msg.notiTitle)) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        mStyle.setBigContentTitle(Html.fromHtml(msg.notiTitle, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        mStyle.setBigContentTitle(Html.fromHtml(msg.notiTitle));
                    }
                } else {
                    mStyle.setBigContentTitle(msg.notiTitle);
                }
                // Both branches use msg.notiMsg as the summary; only the branch without a
                // configured override converts HTML.
                if (StringUtil.isEmpty(TMSUtil.getBigNotiContextMsg(getApplicationContext()))) {
                    if (StringUtil.isHtml(msg.notiMsg)) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                            mStyle.setSummaryText(Html.fromHtml(msg.notiMsg, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            mStyle.setSummaryText(Html.fromHtml(msg.notiMsg));
                        }
                    } else {
                        mStyle.setSummaryText(msg.notiMsg);
                    }
                } else {
                    mStyle.setSummaryText(msg.notiMsg);
                }

                if (image != null) {
                    mStyle.bigPicture(image);
                }
                mBuilder.setStyle(mStyle);
            }

            // startForeground posts the notification itself, and notify then posts a second build
            // under the same ID, which replaces it.
            if (startForeground) {
                startForeground(NOTIFICATION_ID, mBuilder.build());
            }
            mNotiMgr.notify(NOTIFICATION_ID, mBuilder.build());

        } else {
            CLog.i("payload is null");
            // Without a payload nothing can be shown, so the service stops.
            stopSelf();
        }
    }

    /**
     * Posts a standard notification with title, text, icons and the click intent, but no image,
     * custom views or playback controls, under the same NOTIFICATION_ID. It is used when the first
     * frame fails to load. Its channel setup matches notifyNotificationWithImage apart from the
     * channel name.
     */
    private void notifyNotification(boolean startForeground, Bundle bundle) {
        boolean badgeEnable = "Y".equals(ProPertiesFileUtil.getString(getApplicationContext(), "noti_o_badge"));
        NotificationManager mNotiMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = mNotiMgr.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            if (mChannel == null) {
                mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getPackageName(), NotificationManager.IMPORTANCE_HIGH);
                mChannel.setShowBadge(badgeEnable);
                mChannel.enableLights(false);
                mChannel.enableVibration(false);
                mChannel.setSound(null, null);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNotiMgr.createNotificationChannel(mChannel);
            }
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
            mBuilder.setNumber(1);
        } else {
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            mBuilder.setGroup("com.tms.sdk.notification_type");
        }

        if (bundle != null) {
            PushMsg msg = new PushMsg(bundle);
            if (StringUtil.isHtml(msg.notiTitle)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    mBuilder.setContentTitle(Html.fromHtml(msg.notiTitle, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    mBuilder.setContentTitle(Html.fromHtml(msg.notiTitle));
                }
            } else {
                mBuilder.setContentTitle(msg.notiTitle);
            }

            if (StringUtil.isHtml(msg.notiMsg)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    mBuilder.setContentText(Html.fromHtml(msg.notiMsg, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    mBuilder.setContentText(Html.fromHtml(msg.notiMsg));
                }
            } else {
                mBuilder.setContentText(msg.notiMsg);
            }
            mBuilder.setTicker(msg.notiMsg);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String backColor = TMSUtil.getNotiBackColor(getApplicationContext());
                if (!TextUtils.isEmpty(backColor)) {
                    mBuilder.setColor(Color.parseColor(backColor));
                }
            }

            int smallResId = TMSUtil.getIconId(getApplicationContext());
            CLog.i("small icon :" + smallResId);
            if (smallResId > 0) {
                mBuilder.setSmallIcon(smallResId);
            }
            Bitmap largeImg = null;
            largeImg = TMS.getInstance(getApplicationContext()).getLargeIconBitmap();
            if (largeImg == null) {
                int largeResId = TMSUtil.getLargeIconId(getApplicationContext());
                CLog.i("large icon :" + largeResId);
                if (largeResId > 0) {
                    largeImg = BitmapFactory.decodeResource(getResources(), largeResId);
                }
            }
            if (largeImg != null) {
                mBuilder.setLargeIcon(largeImg);
            }

            mBuilder.setVibrate(new long[0]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setPriority(Notification.PRIORITY_MAX);
            } else {
                mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
            }
            PendingIntent pi = getPendingIntentForClick();
            mBuilder.setContentIntent(pi);
            mBuilder.setAutoCancel(true);

            if (startForeground) {
                startForeground(NOTIFICATION_ID, mBuilder.build());
            }
            mNotiMgr.notify(NOTIFICATION_ID, mBuilder.build());

        } else {
            CLog.i("payload is null");
            stopSelf();
        }
    }

    /**
     * Drives playback from a background thread. While playing, it moves position forward once per
     * frameDelayTime and posts NEXT; once playback has stopped, it posts SWAP so the overlay is
     * drawn. The loop tests the outer animateThread field rather than itself, so nulling that
     * field or interrupting the thread stops it. It never draws anything itself; BitmapHandler
     * does the drawing.
     */
    class AnimatedThread extends Thread {
        private BitmapHandler handler;

        public AnimatedThread(BitmapHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            super.run();
            try {
                while (animateThread != null && !animateThread.isInterrupted()) {
                    // If the service has been collected, or the frame list is null or empty, the
                    // thread interrupts itself and the loop ends at the next check.
                    if (handler.getWeakReference() != null && handler.getWeakReference().get() != null) {
                        List<String> urls = imageUrlList;
                        if (urls != null && urls.size() > 0 && handler != null) {
                            if (isPlaying) {
                                // Playing but the overlay is still drawn: SWAP redraws the current
                                // frame with isPlaying true, which hides the overlay and clears
                                // showPlayButton, so the next pass advances.
                                if (showPlayButton) {
                                    Message message = handler.obtainMessage();
                                    message.what = BitmapHandler.HANDLER_CODE_SWAP;
                                    handler.sendMessage(message);
                                } else {
                                    // Worked example with urls [a, a, b, c]: from position 1, next
                                    // is 2, and if b is not cached it becomes 3. From position 3,
                                    // next is 4, which wraps to 0 and turns isPlaying false. One
                                    // full pass therefore plays and stops on the first image.
                                    int next = position + 1;
                                    if (next >= urls.size()) {
                                        next = 0;
                                        isPlaying = false;
                                    }
                                    // Only one uncached frame is skipped; if the following one is
                                    // also uncached, the handler fetches it when drawing. When
                                    // cashedResource is null, nothing is skipped.
                                    if (cashedResource != null && !cashedResource.containsKey(urls.get(next))) {
                                        // skip a frame that is not loaded yet
                                        next++;
                                        if (next >= urls.size()) {
                                            next = 0;
                                        }
                                    }
                                    position = next;
                                    Message message = handler.obtainMessage();
                                    message.what = BitmapHandler.HANDLER_CODE_NEXT;
                                    handler.sendMessage(message);
                                }

                                // Sleeps only while playing. A pending interrupt makes sleep throw
                                // at once, which ends the thread.
                                Thread.sleep(frameDelayTime);
                            } else {
                                // Stopped, with the overlay not yet drawn: posts SWAP once and
                                // marks the overlay as shown. The handler, seeing paused with the
                                // overlay shown, then interrupts and drops this thread.
                                if (!showPlayButton) {
                                    Message message = handler.obtainMessage();
                                    message.what = BitmapHandler.HANDLER_CODE_SWAP;
                                    handler.sendMessage(message);
                                    showPlayButton = true;
                                }
                            }

                        } else {
                            interrupt();
                        }
                    } else {
                        interrupt();
                    }
                }
            } catch (InterruptedException e) {
                CLog.i("animateThread is stoppped");
            }
        }
    }

    /**
     * Created from onCreate or onStartCommand with the no-argument Handler constructor, so it runs
     * on the looper of the service's main thread. Messages from AnimatedThread are therefore drawn
     * there. It holds the service only through a WeakReference, and the thread checks that
     * reference to stop once the service is gone.
     */
    class BitmapHandler extends Handler {
        private final WeakReference<NotificationAnimatedService> weakReference;
        /**
         * NEXT, CLICK and SWAP are handled the same way, redrawing the frame at position; they
         * differ only in which code path sends them.
         */
        public static final int HANDLER_CODE_NEXT = 1;
        public static final int HANDLER_CODE_CLICK = 2;
        public static final int HANDLER_CODE_SWAP = 3;

        public BitmapHandler(NotificationAnimatedService service) {
            weakReference = new WeakReference<NotificationAnimatedService>(service);
        }

        public WeakReference<NotificationAnimatedService> getWeakReference() {
            return weakReference;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int cmd = message.what;

            // Nothing is drawn once the service is gone or the frame list is null or empty. These
            // checks come before the switch, so they apply to every code.
            NotificationAnimatedService service = weakReference.get();
            if (service == null) {
                return;
            }
            if (imageUrlList == null) {
                return;
            }
            if (imageUrlList != null && imageUrlList.size() <= 0) {
                return;
            }
            // position is read here on the main thread, so the frame drawn is whatever position
            // holds when the message is handled, not when it was sent.
            String url = imageUrlList.get(position);
            switch (cmd) {
                case HANDLER_CODE_NEXT:
                case HANDLER_CODE_CLICK:
                case HANDLER_CODE_SWAP:
                    if (!TextUtils.isEmpty(url)) {
                        // A cached frame is drawn at once. Otherwise it is fetched, stored for
                        // later passes and drawn when the response arrives.
                        if (cashedResource != null && cashedResource.containsKey(url)) {
                            CLog.d("BitmapHandler " + position + " command : " + cmd + " url : " + url + " (Cashed)");
                            notifyNotificationWithImage(cashedResource.get(url), false, payloadBundle);
                        } else {
                            CLog.d("BitmapHandler " + position + " command : " + cmd + " url : " + url + " (Async)");
                            RequestQueue mRequestQueue = QueueManager.getInstance().getRequestQueue();
                            mRequestQueue.getCache().clear();
                            ImageLoader mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache());
                            mImageLoader.get(url, new ImageLoader.ImageListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    CLog.e("onErrorResponse:" + error.getMessage());
                                    // A failed fetch still redraws without an image, so the
                                    // overlay state is refreshed.
                                    notifyNotificationWithImage(null, false, payloadBundle);
                                }

                                @Override
                                public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                                    if (response == null) {
                                        CLog.e("response is null");
                                    }
                                    Bitmap mBitmap = response.getBitmap();
                                    if (mBitmap == null) {
                                        CLog.e("bitmap is null");
                                    }
                                    if (url != null && cashedResource != null) {
                                        if (mBitmap != null) {
                                            cashedResource.put(url, mBitmap);
                                        }
                                    }
                                    notifyNotificationWithImage(mBitmap, false, payloadBundle);
                                }
                            });
                        }
                    } else {
                        CLog.i("imageUrl is not loaded / " + position);
                    }
                    // After a paused redraw that showed the overlay, the thread is no longer
                    // needed, so it is interrupted and dropped, and the next ACTION_PAUSE builds a
                    // new one. For an async fetch, this check runs before the response arrives.
                    if (!isPlaying && showPlayButton && animateThread != null) {
                        animateThread.interrupt();
                        animateThread = null;
                    }
                    break;
                case HANDLER_ID:
                    removeMessages(HANDLER_ID);
                    break;
            }
        }

    }

}
