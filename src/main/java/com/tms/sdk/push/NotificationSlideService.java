/*
 * Shows a push message as a notification whose image can be stepped through, with one notification
 * ID redrawn on each intent. The service reads a JSON image list from the push payload and keeps a
 * current index into it. START posts the notification at once, with the image if it is already in
 * the static URL-to-bitmap map and without it otherwise, and starts Volley loads that fill that
 * map. PREV and NEXT move the index with wraparound and redraw from the map or from a fresh load.
 * The expanded view's buttons are PendingIntents back to this service carrying the same extras, so
 * each tap re-enters onStartCommand and parses the list again.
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
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started service only; onBind returns null. The list, bitmap map and payload are static, so they
 * outlive a single instance until onDestroy nulls them, while position belongs to the instance.
 */
public class NotificationSlideService extends Service {

    /**
     * Actions matched in onStartCommand: START, PREV and NEXT redraw the notification, while STOP
     * and any other action stop the service.
     */
    public static final String 	ACTION_START = "NotificationSlideService.ACTION_START";
    public static final String	ACTION_STOP = "NotificationSlideService.ACTION_STOP";
    public static final String	ACTION_PREV = "NotificationSlideService.ACTION_PREV";
    public static final String	ACTION_NEXT = "NotificationSlideService.ACTION_NEXT";
    public static final String	ACTION_CLICK = "NotificationSlideService.ACTION_CLICK";
    /**
     * Used for startForeground, for every notify call and as the click broadcast's request code,
     * so each redraw replaces the same notification rather than adding one.
     */
    public static final int 	NOTIFICATION_ID = 235;
    /**
     * Channel created on API 26 and above by the first notify call that finds it missing; later
     * calls reuse it as it is.
     */
    private final String 		NOTIFICATION_CHANNEL_ID = "NotificationSlideService.ID";
    /**
     * Refilled in place on every intent by getImageUrlList, and set to null when the payload
     * yields no list, which is why onStartCommand recreates it before use.
     */
    private static List<String> imageUrlList;
    /**
     * Maps image URL to decoded bitmap; filled only by Volley callbacks with non-null bitmaps and
     * read before any network load, so a visited image is shown without reloading.
     */
    private static HashMap<String, Bitmap> cashedResource;
    /**
     * Zero-based index of the image on screen; kept within 0 to size-1 by the wraparound in
     * onStartCommand.
     */
    private int position;
    /**
     * Extras of the most recent intent, read by the Volley callbacks and by
     * getPendingIntentForClick, so the click broadcast always carries the latest payload.
     */
    private static Bundle payloadBundle;

    /**
     * prev button for intent requestCode
     */
    public static final int REQUEST_CODE_PREV = 1;
    /**
     * next button for intent requestCode
     */
    public static final int REQUEST_CODE_NEXT = 2;
    /**
     * close button for intent requestCode
     */
    public static final int REQUEST_CODE_STOP = 3;
    /**
     * push contents button for intent requestCode
     */
    public static final int REQUEST_CODE_CLICK = 4;

    @Override
    public void onCreate() {
        super.onCreate();
        // Creates the shared containers only if an earlier instance left them null; existing
        // contents are kept.
        if(cashedResource == null) {
            cashedResource = new HashMap<String, Bitmap>();
        }
        if(imageUrlList == null) {
            imageUrlList = new ArrayList<String>();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CLog.d("NotificationSlideService onDestroy()");
        // Clears the shared static state so the next instance starts with an empty list, map and
        // payload.
        if(imageUrlList != null) {
            imageUrlList.clear();
            imageUrlList = null;
        }
        if(cashedResource != null) {
            cashedResource.clear();
            cashedResource = null;
        }
        if(payloadBundle != null) {
            payloadBundle.clear();
            payloadBundle = null;
        }
        // Removes the foreground notification posted under NOTIFICATION_ID, so STOP or the end of
        // the service also takes the notification off the screen.
        stopForeground(true);
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Repeated here because onDestroy or an earlier payload without images may have set these
        // to null before this intent arrived.
        if(cashedResource == null) {
            cashedResource = new HashMap<String, Bitmap>();
        }
        if(imageUrlList == null) {
            imageUrlList = new ArrayList<String>();
        }


        if (intent != null) {
            final String action = intent.getAction();
            CLog.d("NotificationSlideService startId : " + startId + " action : " + action);

            // Button intents carry the extras they were built with, so a PREV or NEXT tap puts
            // back the same payload that START delivered.
            payloadBundle = intent.getExtras();
            PushMsg pushMsg = new PushMsg(payloadBundle);

            // 이미지 리스트 가져오기
            imageUrlList = getImageUrlList(pushMsg);
            // A null or empty list, from a missing "img" key, bad JSON or "[]", stops the service
            // without showing anything.
            if(imageUrlList != null && imageUrlList.size() > 0) {
                if (ACTION_START.equals(action)) {
                    // position is an instance field and starts at 0 for a new service instance. A
                    // START delivered to a running instance keeps the current position while it
                    // is still inside the new list.
                    if(position >= imageUrlList.size()) {
                        position = 0;
                    }
                    // Safe after the clamp above because the list was checked to be non-empty.
                    String imageUrl = imageUrlList.get(position);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // A cached image is drawn at once with fromStart true, which also promotes
                        // the service to the foreground.
                        if(cashedResource != null && cashedResource.containsKey(imageUrl)) {
                            notifyNotificationWithImage(cashedResource.get(imageUrl), true, payloadBundle);
                        } else {
                            // 기본 notification 보여주기
                            notifyNotificationWithImage(null, true, payloadBundle);
                            // 캐시에 이미지 넣어 놓기
                            getImageListByAsync(imageUrlList);

                            // 현재 이미지는 따로 불러와 캐시에 넣어 놓기
                            final String imageUrlOfFirstOrder = imageUrlList.get(position);
                            if (!TextUtils.isEmpty(imageUrlOfFirstOrder)) {
                                // The shared queue's Volley cache is cleared and each load gets a
                                // new ImageLoader with its own BitmapLruCache, so the static map
                                // is the only cache that lasts between taps.
                                RequestQueue requestQueue = QueueManager.getInstance().getRequestQueue();
                                requestQueue.getCache().clear();
                                ImageLoader imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
                                imageLoader.get(imageUrlOfFirstOrder, new ImageLoader.ImageListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        CLog.e("onErrorResponse:" + error.getMessage());
                                        // On failure the text-only notification replaces the
                                        // placeholder; fromStart is false because startForeground
                                        // already ran with the placeholder above.
                                        notifyNotification(false, payloadBundle);
                                    }

                                    @Override
                                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                        if (response == null) {
                                            CLog.e("response is null");
                                        }

                                        Bitmap result = response.getBitmap();
                                        if (result == null) {
                                            CLog.e("bitmap is null");
                                        }
                                        if (imageUrlOfFirstOrder != null) {
                                            CLog.d("getImageListByAsync() image 0 is cashed" + imageUrlOfFirstOrder);
                                            // Only non-null bitmaps enter the map, so a failed or
                                            // pending decode is retried on the next visit to this
                                            // URL.
                                            if(cashedResource != null && result != null) {
                                                cashedResource.put(imageUrlOfFirstOrder, result);
                                            }
                                        }

                                        // Volley's ImageLoader may call onResponse first with
                                        // isImmediate true and a null bitmap, then again with the
                                        // loaded one, so the notification can be drawn twice: once
                                        // without the image and once with it.
                                        notifyNotificationWithImage(result, false, payloadBundle);
                                    }
                                });
                            } else {
                                CLog.i("imageUrl is not loaded / " + position);
                            }
                        }
                    } else {
                        CLog.i("imageUrl is not loaded / " + position);
                    }
                } else if (ACTION_PREV.equals(action)) {
                    // Wraps to the last image: with three images, position 0 becomes -1 and then
                    // 2.
                    position--;
                    if(position < 0) {
                        position = imageUrlList.size()-1;
                    }
                    final String imageUrl = imageUrlList.get(position);
                    // Captured so the callback can tell whether the user has moved on; with three
                    // images, tapping NEXT while image 1 loads sets position to 2, and image 1 is
                    // then cached but not drawn.
                    final int requestedPosition = position;
                    CLog.i("notifyNotificationWithImage "+imageUrl+"("+position+")");
                    if (!TextUtils.isEmpty(imageUrl)) {
                        if(cashedResource != null && cashedResource.containsKey(imageUrl)) {
                            // Redraws without startForeground; the foreground notification was
                            // posted by START and is replaced through the shared ID.
                            notifyNotificationWithImage(cashedResource.get(imageUrl), false, payloadBundle);
                        } else {
                            RequestQueue requestQueue = QueueManager.getInstance().getRequestQueue();
                            requestQueue.getCache().clear();
                            ImageLoader imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
                            imageLoader.get(imageUrl, new ImageLoader.ImageListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    CLog.e("onErrorResponse:" + error.getMessage());
                                    // On a load error the custom layout is still drawn, keeping
                                    // the prev, next and close buttons, but without an image.
                                    notifyNotificationWithImage(null, false, payloadBundle);
                                }

                                @Override
                                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                    if (response == null) {
                                        CLog.e("response is null");
                                    }

                                    Bitmap result = response.getBitmap();
                                    if (result == null) {
                                        CLog.e("bitmap is null");
                                    }
                                    if (imageUrl != null) {
                                        // The log reads position when the callback runs, which may
                                        // differ from the position of the image that loaded.
                                        CLog.d("getImageListByAsync() image " + position + " is cashed" + imageUrl);
                                        if(cashedResource != null && result != null) {
                                            cashedResource.put(imageUrl, result);
                                        }
                                    }
                                    // Stale responses still fill the map above but leave the
                                    // notification as it is.
                                    if (requestedPosition == position) {
                                        notifyNotificationWithImage(result, false, payloadBundle);
                                    }
                                }
                            });
                        }
                    } else {
                        CLog.i("imageUrl is not loaded / " + position);
                    }
                } else if(ACTION_NEXT.equals(action)) {
                    // Wraps to the first image: with three images, position 2 becomes 3 and then
                    // 0.
                    position++;
                    if(position >= imageUrlList.size()) {
                        position = 0;
                    }
                    // Same flow as PREV: use the map if it has this URL, otherwise load and redraw
                    // only if the position has not changed.
                    final String imageUrl = imageUrlList.get(position);
                    final int requestedPosition = position;
                    CLog.i("notifyNotificationWithImage "+imageUrl+"("+position+")");
                    if (!TextUtils.isEmpty(imageUrl)) {
                        if(cashedResource != null && cashedResource.containsKey(imageUrl)) {
                            notifyNotificationWithImage(cashedResource.get(imageUrl), false, payloadBundle);
                        } else {

                            RequestQueue requestQueue = QueueManager.getInstance().getRequestQueue();
                            requestQueue.getCache().clear();
                            ImageLoader imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
                            imageLoader.get(imageUrl, new ImageLoader.ImageListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    CLog.e("onErrorResponse:" + error.getMessage());
                                    notifyNotificationWithImage(null, false, payloadBundle);
                                }

                                @Override
                                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                    if (response == null) {
                                        CLog.e("response is null");
                                    }

                                    Bitmap result = response.getBitmap();
                                    if (result == null) {
                                        CLog.e("bitmap is null");
                                    }
                                    if (imageUrl != null) {
                                        CLog.d("getImageListByAsync() image " + position + " is cashed" + imageUrl);
                                        if(cashedResource != null && result != null) {
                                            cashedResource.put(imageUrl, result);
                                        }
                                    }
                                    if (requestedPosition == position) {
                                        notifyNotificationWithImage(result, false, payloadBundle);
                                    }
                                }
                            });
                        }
                    } else {
                        CLog.i("imageUrl is not loaded / " + position);
                    }
                } else if(ACTION_STOP.equals(action)) {
                    // Stopping leads to onDestroy, which clears the shared state and removes the
                    // notification.
                    stopSelf();
                } else {
                    // Any action other than the four handled ones also ends the service.
                    stopSelf();
                }
            } else {
                stopSelf();
            }
        } else {
            CLog.i("intent is null");
            stopSelf();
        }

        // The system does not restart the service after killing it, so the prev and next buttons
        // later start a fresh instance whose position starts at 0.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Push 메시지 json 파싱하여 이미지 리스트를 추출하여 반환
     */
    private List<String> getImageUrlList(PushMsg push) {
        // Clears and refills the static list and returns that same object, so the caller's
        // assignment keeps the field pointing at it.
        if(imageUrlList == null) {
            imageUrlList = new ArrayList<String>();
        }
        imageUrlList.clear();
        String contents = push.contents;

        try {
            // Expects the payload's contents to be a JSON object whose "img" value holds a JSON
            // array of URL strings; any JSONException returns null.
            JSONObject parsed = new JSONObject(contents);
            String images = parsed.getString("img");

            // An empty "img" string returns null. A non-empty array is copied in order, and "[]"
            // returns an empty list, which the caller also treats as nothing to show.
            if(images.length() > 0) {
                JSONArray json = new JSONArray(images);
                for(int i=0; i<json.length(); i++) {
                    imageUrlList.add(json.getString(i));
                }
                return imageUrlList;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 현재 시각 반환한다.
     * @return 12 hours time string (h:mm)
     */
    private String getNowDate(){

        long 		mNow;
        Date 		mReDate;
        // Pattern "h:mm" gives a 12-hour time without an AM/PM marker, for example 14:05 formats
        // as "2:05", in the default time zone.
        SimpleDateFormat mFormat = new SimpleDateFormat("h:mm");
        mNow 		= System.currentTimeMillis();
        mReDate 	= new Date(mNow);
        return mFormat.format(mReDate);

    }

    /**
     * 이미지들을 비동기로 불러오기 해서 캐시에 넣어놓는다.
     */
    private void getImageListByAsync(final List<String> imageUrlList) {

        // Loading starts at index 2, and the current image is fetched separately in onStartCommand.
        // Index 0 or 1 is fetched only when the user moves to it with prev or next.
        for(int i=2; i<imageUrlList.size(); i++) {
            // Empty entries are skipped with a log line, so a gap in the list does not stop the
            // loads after it.
            final String imageUrl = imageUrlList.get(i);
            // Copy of the loop index, used only in the completion log.
            final int finalI = i;
            if (!TextUtils.isEmpty(imageUrl)) {
                RequestQueue requestQueue = QueueManager.getInstance().getRequestQueue();
                requestQueue.getCache().clear();
                ImageLoader imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
                imageLoader.get(imageUrl, new ImageLoader.ImageListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CLog.e("onErrorResponse:" + error.getMessage());
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (response == null) {
                            CLog.e("response is null");
                        }

                        Bitmap result = response.getBitmap();
                        if (result == null) {
                            CLog.e("bitmap is null");
                        }
                        if (imageUrl != null) {
                            CLog.d("getImageListByAsync() image " + finalI + " loading is complete " + imageUrl);
                            // A response that arrives after onDestroy nulled the map creates a new
                            // one, so the bitmap is still kept.
                            if(cashedResource == null) {
                                cashedResource = new HashMap<String, Bitmap>();
                            }
                            if(result != null) {
                                cashedResource.put(imageUrl, result);
                            }
                        }
                    }
                });
            } else {
                CLog.i("imageUrl is not loaded / " + position);
            }
        }
    }

    /**
     * SDK 버전별로 적절한 알림을 보여준다.
     */
    private void notifyNotificationWithImage(Bitmap bitmap, boolean fromStart, Bundle bounds) {
        // Badges are shown only when the "noti_o_badge" property is exactly "Y"; the value matters
        // only when the channel is first created, since an existing channel is reused as it is.
        String isUseBadge = ProPertiesFileUtil.getString(getApplicationContext(), "noti_o_badge");
        boolean isUseO_Badge = 	(isUseBadge != null &&  "Y".equals(isUseBadge)) ? true : false;
        NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                // Created with high importance and with lights, vibration and sound switched off,
                // so redrawing for each slide shows the change without sound.
                NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getPackageName(), NotificationManager.IMPORTANCE_HIGH);
                mChannel.setShowBadge(isUseO_Badge);
                mChannel.enableLights(false);//Notification 도착시 깜빡이지 않도록 설정
                mChannel.enableVibration(false);
                mChannel.setSound(null, null);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNotificationManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
            // Sets the count shown with the badge to 1, since the notification is replaced and
            // never stacked.
            builder.setNumber(1);

        } else {
            // Builders on releases below API 26 take no channel ID.
            builder = new NotificationCompat.Builder(getApplicationContext());
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){

            String GroupId = "com.tms.sdk.notification_type";
            // All notifications from this service share this group key on API 20 and above.
            builder.setGroup(GroupId);
        }

        // Without a payload nothing is posted and the service stops itself.
        if(bounds != null) {
            PushMsg push = new PushMsg(bounds);

            // The HTML-parsed title goes only to the builder and the BigPictureStyle; the custom
            // views below get the raw title text.
            if(StringUtil.isHtml(push.notiTitle)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {//FROM_HTML_MODE_LEGACY is the behaviour that should be used for versions below android N
                    builder.setContentTitle(Html.fromHtml(push.notiTitle, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    builder.setContentTitle(Html.fromHtml(push.notiTitle));
                }
            } else {
                builder.setContentTitle(push.notiTitle);
            }
            // 설정된 big noti 문구가 있으면 본문 대신 사용
            String notiMsg;
            // A configured big-notification message replaces the body in the content text and
            // collapsed views, while the expanded views and the ticker keep the push message.
            if(StringUtil.isEmpty(TMSUtil.getBigNotiContextMsg(getApplicationContext()))) {
                notiMsg = push.notiMsg;
                if(StringUtil.isHtml(notiMsg)) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        builder.setContentText(Html.fromHtml(push.notiMsg, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        builder.setContentText(Html.fromHtml(push.notiMsg));
                    }
                } else {
                    builder.setContentText(push.notiMsg);
                }
            } else {
                notiMsg = TMSUtil.getBigNotiContextMsg(getApplicationContext());
                builder.setContentText(notiMsg);
            }
            builder.setTicker(push.notiMsg);

            // 배경색이 설정되지 않으면 기본 색상 사용
            String back_color = "#999999";
            // The default "#999999" tints the API 21 to 23 custom header when no color is
            // configured; a configured value must be a string Color.parseColor accepts, such as
            // "#RRGGBB".
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String notiBackColor = TMSUtil.getNotiBackColor(getApplicationContext());
                if(!TextUtils.isEmpty(notiBackColor)){
                    builder.setColor(Color.parseColor(notiBackColor));
                    back_color = notiBackColor;
                }
            }
            int smallIconId = TMSUtil.getIconId(getApplicationContext());
            // small icon 을 세팅합니다.
            CLog.i("small icon :"+smallIconId);
            // Ids of 0 or below are treated as not configured and no small icon is set here.
            if(smallIconId > 0){
                builder.setSmallIcon(smallIconId);
            }

            // large icon 을 세팅합니다.
            Bitmap icon = TMS.getInstance(getApplicationContext()).getLargeIconBitmap();
            if(icon == null) {
                int largeIconId = TMSUtil.getLargeIconId(getApplicationContext());
                CLog.i("large icon :" + largeIconId);
                if (largeIconId > 0) {
                    icon = BitmapFactory.decodeResource(this.getResources(), largeIconId);
                }
            }

            if(icon != null){
                builder.setLargeIcon(icon);
            }
            // An empty pattern sets no vibration on the builder.
            builder.setVibrate(new long[0]);
            builder.setAutoCancel(true);
            // Priority affects heads-up display below API 26; on API 26 and above the channel's
            // importance applies instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPriority(Notification.PRIORITY_MAX);
            } else {
                builder.setPriority(Notification.PRIORITY_DEFAULT);
            }

            // Tapping the notification body sends the click broadcast built from the latest
            // payload, not an intent to this service.
            PendingIntent intent = getPendingIntentForClick();

            builder.setContentIntent(intent);

            // Three layouts are used. API 24 and above get the v24 custom views. API 21 to 23 get
            // the views with app name, time and tint. Older releases fall back to the style built
            // from NotificationCompat.BigPictureStyle, with the image as its picture.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 24 and above DecoratedCustomViewStyle lets the system draw the header
                // (app name, time, icon), so the v24 layouts carry only title, text and the slide
                // controls.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    NotificationCompat.DecoratedCustomViewStyle mStyle = new NotificationCompat.DecoratedCustomViewStyle();
                    builder.setStyle(mStyle);
                    //Collapsed
                    RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.notification_slide_v24);
                    collapsedView.setTextViewText(R.id.notification_textview_title, push.notiTitle);
                    collapsedView.setTextViewText(R.id.notification_textview_description, notiMsg);

                    //Expanded
                    RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_slide_expanded_v24);
                    expandedView.setTextViewText(R.id.notification_textview_title, push.notiTitle);
                    expandedView.setTextViewText(R.id.notification_textview_description, push.notiMsg);
                    // The three button intents carry the current payload, so the next
                    // onStartCommand parses the same image list; FLAG_UPDATE_CURRENT updates the
                    // extras of an existing PendingIntent with the same request code.
                    Intent prevIntent = new Intent(getApplicationContext(), NotificationSlideService.class);
                    prevIntent.setAction(ACTION_PREV);
                    prevIntent.putExtras(bounds);
                    PendingIntent prev = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_PREV, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    expandedView.setOnClickPendingIntent(R.id.notification_relativelayout_back, prev);

                    Intent nextIntent = new Intent(getApplicationContext(), NotificationSlideService.class);
                    nextIntent.setAction(ACTION_NEXT);
                    nextIntent.putExtras(bounds);
                    PendingIntent next = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_NEXT, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    expandedView.setOnClickPendingIntent(R.id.notification_imageview_next, next);

                    Intent stopIntent = new Intent(getApplicationContext(), NotificationSlideService.class);
                    stopIntent.setAction(ACTION_STOP);
                    stopIntent.putExtras(bounds);
                    PendingIntent close = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_STOP, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    expandedView.setOnClickPendingIntent(R.id.notification_relativelayout_close, close);

                    // With a null bitmap the image view is left as the layout defines it, which is
                    // how the placeholder and failed loads are shown.
                    if(bitmap != null) {
                        expandedView.setImageViewBitmap(R.id.notification_imageview, bitmap);
                    }

                    // The expanded view with the image and buttons is shown when the user expands
                    // the notification, and the collapsed one is used for heads-up display.
                    builder.setCustomBigContentView(expandedView);
                    builder.setCustomHeadsUpContentView(collapsedView);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        builder.setCustomContentView(collapsedView);
                    }

                } else {
                    // API 21 to 23 get no system decoration, so this layout draws its own header:
                    // app name, current time and small icon, tinted with back_color.
                    RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.notification_slide);
                    collapsedView.setTextViewText(R.id.notification_textview_title, push.notiTitle);
                    collapsedView.setTextViewText(R.id.notification_textview_description, notiMsg);
                    collapsedView.setTextViewText(R.id.notification_textview_appName, TMSUtil.getApplicationName(getApplicationContext()));
                    collapsedView.setTextViewText(R.id.notification_textview_time, getNowDate());
                    if(smallIconId > 0){
                        collapsedView.setImageViewResource(R.id.notification_imageview_smallIcon, smallIconId);
                    }
                    collapsedView.setTextColor(R.id.notification_textview_appName, Color.parseColor(back_color));
                    collapsedView.setInt(R.id.notification_imageview_smallIcon, "setColorFilter", Color.parseColor(back_color));
                    collapsedView.setInt(R.id.notification_imageview_expand, "setColorFilter", Color.parseColor(back_color));

                    RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_slide_expanded);
                    expandedView.setTextViewText(R.id.notification_textview_title, push.notiTitle);
                    expandedView.setTextViewText(R.id.notification_textview_description, push.notiMsg);
                    expandedView.setTextViewText(R.id.notification_textview_appName, TMSUtil.getApplicationName(getApplicationContext()));
                    expandedView.setTextViewText(R.id.notification_textview_time,getNowDate());
                    if(smallIconId > 0){
                        expandedView.setImageViewResource(R.id.notification_imageview_smallIcon, smallIconId);
                    }
                    expandedView.setTextColor(R.id.notification_textview_appName, Color.parseColor(back_color));
                    expandedView.setInt(R.id.notification_imageview_smallIcon, "setColorFilter", Color.parseColor(back_color));
                    expandedView.setInt(R.id.notification_imageview_expand, "setColorFilter", Color.parseColor(back_color));

                    // Same button wiring as the v24 branch, so prev, next and close work the same
                    // way on these releases.
                    Intent prevIntent = new Intent(getApplicationContext(), NotificationSlideService.class);
                    prevIntent.setAction(ACTION_PREV);
                    prevIntent.putExtras(bounds);
                    PendingIntent prev = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_PREV, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    expandedView.setOnClickPendingIntent(R.id.notification_relativelayout_back, prev);

                    Intent nextIntent = new Intent(getApplicationContext(), NotificationSlideService.class);
                    nextIntent.setAction(ACTION_NEXT);
                    nextIntent.putExtras(bounds);
                    PendingIntent next = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_NEXT, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    expandedView.setOnClickPendingIntent(R.id.notification_imageview_next, next);

                    Intent stopIntent = new Intent(getApplicationContext(), NotificationSlideService.class);
                    stopIntent.setAction(ACTION_STOP);
                    stopIntent.putExtras(bounds);
                    PendingIntent close = PendingIntent.getService(getApplicationContext(), REQUEST_CODE_STOP, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    expandedView.setOnClickPendingIntent(R.id.notification_relativelayout_close, close);

                    if(bitmap != null) {
                        expandedView.setImageViewBitmap(R.id.notification_imageview, bitmap);
                    }

                    builder.setCustomBigContentView(expandedView);
                    builder.setCustomHeadsUpContentView(collapsedView);
                }
            } else {
                // Below API 21 the image is shown as a big picture with no custom views, so there
                // are no prev, next or close buttons.
                NotificationCompat.BigPictureStyle mStyle = new NotificationCompat.BigPictureStyle(builder);
                if(StringUtil.isHtml(push.notiTitle)) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {//FROM_HTML_MODE_LEGACY is the behaviour that should be used for versions below android N
                        mStyle.setBigContentTitle(Html.fromHtml(push.notiTitle, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        mStyle.setBigContentTitle(Html.fromHtml(push.notiTitle));
                    }
                } else {
                    mStyle.setBigContentTitle(push.notiTitle);
                }
                // The configured big message only decides whether push.notiMsg is parsed as HTML;
                // the summary text is push.notiMsg in both branches.
                if(StringUtil.isEmpty(TMSUtil.getBigNotiContextMsg(getApplicationContext()))) {
                    if(StringUtil.isHtml(push.notiMsg)) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                            mStyle.setSummaryText(Html.fromHtml(push.notiMsg, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            mStyle.setSummaryText(Html.fromHtml(push.notiMsg));
                        }
                    } else {
                        mStyle.setSummaryText(push.notiMsg);
                    }
                } else {
                    mStyle.setSummaryText(push.notiMsg);
                }

                if(bitmap != null) {
                    mStyle.bigPicture(bitmap);
                }
                builder.setStyle(mStyle);
            }

            // Only the START paths pass true, and only for the first draw. startForeground and
            // notify both post under the same ID, so a second call replaces the notification
            // instead of adding one.
            if (fromStart) {
                startForeground(NOTIFICATION_ID, builder.build());
            }
            mNotificationManager.notify(NOTIFICATION_ID, builder.build());

        } else{
            CLog.i("payload is null");
            stopSelf();
        }
    }

    /**
     * SDK 버전별로 적절한 알림을 보여준다.
     */
    private void notifyNotification(boolean fromStart, Bundle bounds) {
        // Text-only version used when the first image fails to load on START. It has the same
        // channel, group, text, color, icons and click intent, but no custom views or buttons, so
        // the user cannot step through images.
        String isUseBadge = ProPertiesFileUtil.getString(getApplicationContext(), "noti_o_badge");
        boolean isUseO_Badge = 	(isUseBadge != null &&  "Y".equals(isUseBadge)) ? true : false;
        NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getPackageName(), NotificationManager.IMPORTANCE_HIGH);
                mChannel.setShowBadge(isUseO_Badge);
                mChannel.enableLights(false);//Notification 도착시 깜빡이지 않도록 설정
                mChannel.enableVibration(false);
                mChannel.setSound(null, null);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNotificationManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
            builder.setNumber(1);

        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){

            String GroupId = "com.tms.sdk.notification_type";
            builder.setGroup(GroupId);
        }

        if(bounds != null) {
            PushMsg push = new PushMsg(bounds);

            if(StringUtil.isHtml(push.notiTitle)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {//FROM_HTML_MODE_LEGACY is the behaviour that should be used for versions below android N
                    builder.setContentTitle(Html.fromHtml(push.notiTitle, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    builder.setContentTitle(Html.fromHtml(push.notiTitle));
                }
            } else {
                builder.setContentTitle(push.notiTitle);
            }
            if(StringUtil.isHtml(push.notiMsg)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    builder.setContentText(Html.fromHtml(push.notiMsg, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    builder.setContentText(Html.fromHtml(push.notiMsg));
                }
            } else {
                builder.setContentText(push.notiMsg);
            }
            builder.setTicker(push.notiMsg);

            // Unlike the image version there is no default color here; with no configured color,
            // setColor is not called.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String back_color = TMSUtil.getNotiBackColor(getApplicationContext());
                if(!TextUtils.isEmpty(back_color)){
                    builder.setColor(Color.parseColor(back_color));
                }
            }
            int smallIconId = TMSUtil.getIconId(getApplicationContext());
            // small icon 을 세팅합니다.
            CLog.i("small icon :"+smallIconId);
            if(smallIconId > 0){
                builder.setSmallIcon(smallIconId);
            }

            // large icon 을 세팅합니다.
            Bitmap icon = TMS.getInstance(getApplicationContext()).getLargeIconBitmap();
            if(icon == null) {
                int largeIconId = TMSUtil.getLargeIconId(getApplicationContext());
                CLog.i("large icon :" + largeIconId);
                if (largeIconId > 0) {
                    icon = BitmapFactory.decodeResource(this.getResources(), largeIconId);
                }
            }

            if(icon != null){
                builder.setLargeIcon(icon);
            }
            builder.setVibrate(new long[0]);
            builder.setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPriority(Notification.PRIORITY_MAX);
            } else {
                builder.setPriority(Notification.PRIORITY_DEFAULT);
            }

            PendingIntent intent = getPendingIntentForClick();

            builder.setContentIntent(intent);

            // START passes false here, so this only replaces the placeholder posted with
            // startForeground.
            if (fromStart) {
                startForeground(NOTIFICATION_ID, builder.build());
            }
            mNotificationManager.notify(NOTIFICATION_ID, builder.build());

        } else{
            CLog.i("payload is null");
            stopSelf();
        }

    }

    /**
     * 푸시 클릭 시 전달할 broadcast 의 PendingIntent 를 생성한다.
     * @return PendingIntent
     */
    private PendingIntent getPendingIntentForClick() {

        String defaultReceiverAction = "com.tms.sdk.notification";

        // The action comes from the "noti_receiver_action" property, with
        // "com.tms.sdk.notification" used when it is not set.
        String receiverAction = ProPertiesFileUtil.getString(getApplicationContext(), "noti_receiver_action");

        if (receiverAction == null) {
            receiverAction = defaultReceiverAction;
        }

        Intent innerIntent = null;
        // When "noti_receiver_class" names a loadable class the broadcast is explicit to that
        // class; if the class is not found the code falls through to the action-only intent below.
        String receiver_class = ProPertiesFileUtil.getString(getApplicationContext(), "noti_receiver_class");
        if(receiver_class != null) {
            try {
                Class<?> classObg = Class.forName(receiver_class);
                innerIntent = new Intent(getApplicationContext(), classObg);

                if(payloadBundle != null){
                    innerIntent.putExtras(payloadBundle);
                }

                if(receiverAction != null){
                    innerIntent.setAction(receiverAction);
                }
            } catch (ClassNotFoundException e) {
                CLog.e(e.getMessage());
            }
        }

        if(innerIntent == null) {
            CLog.d("innerIntent == null");
            if(receiverAction == null) {
                receiverAction = defaultReceiverAction;
            }
            // Action-only broadcast used when no receiver class is configured or it could not be
            // loaded, still carrying the latest payload.
            innerIntent = new Intent(receiverAction);
            if (payloadBundle != null) {
                innerIntent.putExtras(payloadBundle);
            }
        }
        // Marker extra added to both kinds of intent so the receiver can tell this broadcast comes
        // from a push notification tap.
        innerIntent.putExtra("com.tms.sdk.push", "S");
        // Fixed request code with FLAG_UPDATE_CURRENT, so each redraw reuses one PendingIntent and
        // updates its extras to the current payload.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), NOTIFICATION_ID, innerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
}
