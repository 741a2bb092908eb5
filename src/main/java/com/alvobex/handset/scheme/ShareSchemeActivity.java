/*
 * Receives a share deep link, reads its share_info query value, and routes the user from it. If
 * ReceiptFlags reports the main screen exists, it goes straight to a room, web page or survey
 * screen; otherwise it goes to IntroActivity with the parsed values as extras. onCreate sets up
 * the app singleton and stores the foreground time before handleIntent runs. share_info is split
 * on ':::' into a kind at index 0, a sub-kind at index 1 and arguments after that. Input that
 * cannot be routed ends at a default that only finishes, or starts IntroActivity with no extras.
 */
package com.alvobex.handset.scheme;

import com.alvobex.handset.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.selection.ReceiptFlags;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.StringUtils;

import java.net.URLDecoder;

public class ShareSchemeActivity extends Activity
{
    private Context mContext;
    /**
     * Parsed parts of share_info: handleIntent fills them for the current intent, then copies them
     * into IntroActivity extras or passes them to openRoom and openWebPage.
     */
    private String roomCode;
    private String roomFlag;
    private String surveyFlag;
    private String shareFlag;
    private String shareUrl;
    private String shareTitle;
    private String shareHeader;
	
    /**
     * Every path calls finish() with a zero transition first, so this trampoline screen is not
     * animated in or out, and then starts the next screen. A missing URI, a missing share_info, a
     * first part other than 'toapp' or an unknown sub-kind all take the default routing.
     */
    private void handleIntent() {
        if (getIntent() == null) {
            return;
        }
        Uri uri = getIntent().getData();

        try {
        	if (uri != null) {
	            SLog.d("uri : " + uri.toString());
	            // share_info carries the whole payload; no other query parameter is read here.
	            String share = uri.getQueryParameter("share_info");
	
	            if (StringUtils.isValidString(share)) {
	                String[] shareInfo;
	
	                try {
	                    // URLDecoder turns '+' into a space and percent escapes into characters. A
	                    // malformed escape throws IllegalArgumentException, and the catch falls
	                    // back to splitting the raw value. Example: 'toapp:::room:::R1' splits to
	                    // [toapp, room, R1].
	                    shareInfo = URLDecoder.decode(share, "utf-8").split(":::");
	                    SLog.d("@@@", "handleUri:::" + URLDecoder.decode(share, "utf-8"));
	                } catch (Exception e) {
	                    shareInfo = share.split(":::");
	                }
	
	                // A payload with only one part makes shareInfo[1] throw
	                // ArrayIndexOutOfBoundsException outside the inner tries, so the outer catch
	                // turns it into default routing.
	                if("toapp".equals(shareInfo[0])){
	                	if("viewMove".equals(shareInfo[1])) {
	                		// arrDeep splits share again without URLDecoder and is read only for
	                		// the URL at index 4. The URL therefore keeps any escapes or '+' signs
	                		// that URLDecoder would have changed.
	                		String[] arrDeep = null;
	        	            try {
	        	            	arrDeep = share.split(":::");
	        	            } catch (Exception e) {
	        	            	SLog.e(e.toString());
	        	            }
	        	            
	        	            try{
		                    	//조회+이동
		                        this.shareFlag = "Y";	// 딥링크로 들어왔나 구분하기 위한 변수(공유)
		                        this.shareUrl = "";
		                        this.shareTitle = "";
		                        this.shareHeader = "";
		                        
		                        // Index 2 is the title, 3 the header and 4 the URL path. Each read
		                        // has its own try, so a short payload keeps the parts it has and
		                        // leaves the rest as ''. Example: 'toapp:::viewMove:::T' gives
		                        // title T and an empty header and URL.
		                        try {
		                            if (shareInfo[2] != null) {
		                            	this.shareTitle = shareInfo[2];
		                            }
		                        } catch (Exception e) {
		                            SLog.e(e.toString());
		                        }
	
	                            try {
	                            	if (shareInfo[3] != null) {
	                                    this.shareHeader = shareInfo[3];
	                                }
                            	} catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            
	                            try {
	                            	if (shareInfo[4] != null) {
	                                    this.shareUrl = arrDeep[4];
	                                }
                            	} catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            
	                        	SLog.d("@@@", "share_URL = " + shareUrl);
	                            // With the main screen present, openWebPage runs after finish().
	                            // It can still start the web view, because finish() only schedules
	                            // the destroy and does not stop this method.
	                            if (ReceiptFlags.getInstance().getMainYN()) {
		                            SLog.d("ShareSchemeActivity:::메인 있음");
		                            finish();
		                            overridePendingTransition(0, 0);
		
		                            openWebPage(this.shareUrl, this.shareTitle, this.shareHeader); // 바로실행
		                            return;
		                        } else {
		                            SLog.d("ShareSchemeActivity:::메인 없음");
		                            finish();
		                            overridePendingTransition(0, 0);
		
		                            Intent launchIntent = new Intent(ShareSchemeActivity.this, IntroActivity.class);
		    	            		launchIntent.putExtra("mIsShare", this.shareFlag);		//공유
		                            launchIntent.putExtra("share_URL", this.shareUrl);
		        	            	launchIntent.putExtra("share_TITLE", this.shareTitle);
		    	            		launchIntent.putExtra("share_HEADER", this.shareHeader);		        	     
		                            // NEW_TASK together with CLEAR_TOP and SINGLE_TOP reuses an
		                            // IntroActivity already in the task. Screens above it are
		                            // removed, and these extras are delivered through onNewIntent
		                            // instead of creating a second instance.
		                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                            startActivity(launchIntent);
		                            return;
		                        }
		                    } catch (Exception e) {
		                        SLog.e(e.toString());
		                    }
	                	} else if("room".equals(shareInfo[1])) {
	                		try {
		                    	//조회+이동
		                        this.shareFlag = "Y";
		                        this.roomCode = "";
		                        this.roomFlag = "Y";
		
		                        try {
		                            // 방코드
		                            this.roomCode = shareInfo[2];
		                        } catch (Exception e) {
		                            SLog.e(e.toString());
		                        }
		                               
	                            if (ReceiptFlags.getInstance().getMainYN()) {
		                            SLog.d("ShareSchemeActivity:::메인 있음");
		                            finish();
		                            overridePendingTransition(0, 0);
		
		                            openRoom(this.roomCode); // 바로실행
		                            return;
		                        } else {
		                            SLog.d("ShareSchemeActivity:::메인 없음");
		                            finish();
		                            overridePendingTransition(0, 0);
		
		                            Intent launchIntent = new Intent(ShareSchemeActivity.this, IntroActivity.class);
		    	            		launchIntent.putExtra("mIsShare", this.shareFlag);		//공유
		                            launchIntent.putExtra("share_ROOMCODE", this.roomCode);
		        	            	launchIntent.putExtra("share_ROOMYN", this.roomFlag);	        	       
		                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                            startActivity(launchIntent);
		                            return;
		                        }
		                    } catch (Exception e) {
		                        SLog.e(e.toString());
		                    }
	                	} else if("survey".equals(shareInfo[1])) {
                            try {
                            	this.shareFlag = "Y";
                            	this.surveyFlag = "Y";
	                            if (ReceiptFlags.getInstance().getMainYN()) {
		                            SLog.d("ShareSchemeActivity:::메인 있음");
		                            finish();
		                            overridePendingTransition(0, 0);

		                            moveToSurvey();
		                            return;
		                        } else {
		                            SLog.d("ShareSchemeActivity:::메인 없음");
		                            finish();
		                            overridePendingTransition(0, 0);
		
		                            Intent launchIntent = new Intent(ShareSchemeActivity.this, IntroActivity.class);
		    	            		launchIntent.putExtra("mIsShare", this.shareFlag);		//공유
		                            launchIntent.putExtra("share_SURVEYYN", this.surveyFlag);
		                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                            startActivity(launchIntent);
		                            return;
		                        }
	                        } catch (Exception e) {
	                        	SLog.e(e.toString());
	                            return;
	                        }
		                } else {
		                    // An unknown target gets the same default routing.
		                    if (ReceiptFlags.getInstance().getMainYN()) {
		                        SLog.d("ShareSchemeActivity:::메인 있음");
		                        finish();
		                        overridePendingTransition(0, 0);
		                    } else {
		                        SLog.d("ShareSchemeActivity:::메인 없음");
		                        finish();
		                        overridePendingTransition(0, 0);

		                        Intent intent = new Intent(ShareSchemeActivity.this, IntroActivity.class);
		                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                        startActivity(intent);
		                        return;
		                    }
		                }
	                } else {
	                    // Same default as an unknown sub-kind. A first part other than 'toapp'
	                    // opens nothing specific: with the main screen present the activity only
	                    // closes.
	                    if (ReceiptFlags.getInstance().getMainYN()) {
                            SLog.d("ShareSchemeActivity:::메인 있음");
                            finish();
                            overridePendingTransition(0, 0);
                        } else {
                            SLog.d("ShareSchemeActivity:::메인 없음");
                            finish();
                            overridePendingTransition(0, 0);

                            Intent intent = new Intent(ShareSchemeActivity.this, IntroActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            return;
                        }
	                }
	            } else {
	                // Reached when share_info is absent or StringUtils.isValidString rejects it.
	                if (ReceiptFlags.getInstance().getMainYN()) {
	                    SLog.d("ShareSchemeActivity:::메인 있음");
	                    finish();
	                    overridePendingTransition(0, 0);
	                } else {
	                    SLog.d("ShareSchemeActivity:::메인 없음");
	                    finish();
	                    overridePendingTransition(0, 0);
	
	                    Intent intent = new Intent(ShareSchemeActivity.this, IntroActivity.class);
	                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                    startActivity(intent);
	                    return;
	                }
	            }
        	} else {
        		// Reached when the intent carries no data URI at all.
        		if (ReceiptFlags.getInstance().getMainYN()) {
                    SLog.d("ShareSchemeActivity:::메인 있음");
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    SLog.d("ShareSchemeActivity:::메인 없음");
                    finish();
                    overridePendingTransition(0, 0);

                    Intent intent = new Intent(ShareSchemeActivity.this, IntroActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
        	}
        } catch (Exception e) {
        	// 처리 중 오류 시 기본 화면으로 이동
        	if (ReceiptFlags.getInstance().getMainYN()) {
                SLog.d("ShareSchemeActivity:::메인 있음");
                finish();
                overridePendingTransition(0, 0);
            } else {
                SLog.d("ShareSchemeActivity:::메인 없음");
                finish();
                overridePendingTransition(0, 0);

                Intent intent = new Intent(ShareSchemeActivity.this, IntroActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens room detail for a non-empty code, with transAnimYN false and request code 133. A null
     * code passes the '' check and is sent on as the roomCode extra.
     */
    private void openRoom(String strCode) {
    	if ("".equals(strCode)) {
    		return;
    	}
    		
		Intent intent = new Intent(mContext, BeautyRoomDetailActivity.class); 
		intent.putExtra("transAnimYN", false);
		intent.putExtra("roomCode", strCode); 
		startActivityForResult(intent, 133);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
    
    /**
     * Needs both the URL path and the header to be non-empty. The path is appended to
     * ServerConfig.BASE_API_URL, and the joined URL must still parse to the same scheme and
     * authority. A path that, once appended, yields a different host is dropped without opening
     * anything.
     */
    private void openWebPage(String shareUrl, String shareTitle, String shareHeader) {
    	if ("".equals(shareUrl) || "".equals(shareHeader)) {
    		return;
    	}
    	
    	String pageUrl = ServerConfig.BASE_API_URL + shareUrl;
    	if (!isBaseServerUrl(pageUrl)) {
    		return;
    	}
    	
    	Intent intent = new Intent(this, SubWebViewActivity.class);
	    intent.putExtra("URL", pageUrl);
	    intent.putExtra("TITLE", shareTitle);
	    intent.putExtra("HEADER", shareHeader);
	    startActivityForResult(intent, 411);
	    
	    // The 'right' and 'hidden' headers open the page with anim_open over a held screen; any
	    // other header slides in from the right.
	    if("right".equals(shareHeader) || "hidden".equals(shareHeader)){
	    	overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
	    } else {
	    	overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	    }
    }
    
    /**
     * Compares scheme and encoded authority (user info, host and port) case-insensitively and
     * ignores path and query. If BASE_API_URL itself has no scheme or authority, every URL is
     * rejected.
     */
    private boolean isBaseServerUrl(String url) {
    	Uri base = Uri.parse(ServerConfig.BASE_API_URL);
    	Uri target = Uri.parse(url);
    	String baseScheme = base.getScheme();
    	String baseAuthority = base.getEncodedAuthority();
    	return baseScheme != null && baseAuthority != null
    			&& baseScheme.equalsIgnoreCase(target.getScheme())
    			&& baseAuthority.equalsIgnoreCase(target.getEncodedAuthority());
    }
    
    /**
     * Delegates to AppUtils.moveAppLink with fixed arguments; if that throws, the error is logged
     * and no screen opens.
     */
    private void moveToSurvey() {    	
        try {
        	AppUtils.moveAppLink(mContext, "2", "SURVEY", "", "");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
	}

	/**
	 * The singleton is initialised and the foreground time stored before handleIntent, so both are
	 * in place before routing starts any other screen.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_scheme);
        try {
            // A zero transition cancels the default entry animation; it is wrapped so a failure
            // here cannot stop routing.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        
        mContext = this;
        
        AppControl.getInstance().initSingleton(); //앱초기화 인스턴스 생성 

        AppPreferences mPreference = AppPreferences.getInstance(mContext);
        mPreference.setPREF_RE_FOREGROUND_TIME(System.currentTimeMillis());
        handleIntent();
    }
    
    @Override
    public void onBackPressed() {    	
    	// 뒤로가기 시 애니메이션 없이 종료
    	finish();
        overridePendingTransition(0, 0);
    }
}
