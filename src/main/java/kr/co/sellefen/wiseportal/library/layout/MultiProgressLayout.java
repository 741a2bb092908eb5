/*
 * Builds a vertical progress panel of two horizontal progress bars, each followed by a text row.
 * The first bar's row shows file counts, with the count text placed just left of a right-aligned
 * total text. The second bar's row starts as "0 / 100%", with a size text sitting left of a fixed
 * " / 100%" label. Every view gets a public ID constant, so code holding the panel can find the
 * bars and texts by ID to update them.
 */
package kr.co.sellefen.wiseportal.library.layout;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultiProgressLayout extends LinearLayout 
{
	/**
	 * IDs given to the views below; the RelativeLayout rules refer to DIALOG_FILE_TOTAL_COUNT_TXT
	 * and TEXTVIEW1, so those two must stay unique within their rows.
	 */
	public final static int SEND_FILE_COUNT_PROGRESS = 0;
	public final static int DIALOG_FILE_TOTAL_COUNT_TXT = 1;
	public final static int DIALOG_FILE_COUNT_TXT = 2;
	public final static int SEND_FILE_PROGRESS = 3;
	public final static int TEXTVIEW1 = 4;
	public final static int DIALOG_FILE_SIZE_TXT = 5;
	
	public MultiProgressLayout(Context context ) {
		super( context );
		init( context );
		
	}
	
	private void init( Context context) 
	{
		LinearLayout.LayoutParams 	layoutParams;
		ProgressBar progressBar;

		//RootLayout Params (setting width and height)
		layoutParams = new LinearLayout.LayoutParams( 
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		setOrientation( LinearLayout.VERTICAL);
		// Children are centered horizontally, although the match-parent bars and rows fill the
		// width anyway.
		setGravity(Gravity.CENTER_HORIZONTAL);
		
		// [[1st Progress bar ( Send Progress ) ]]

		layoutParams = new LinearLayout.LayoutParams( 
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		// The three-argument constructor with progressBarStyleHorizontal gives a horizontal bar;
		// the one-argument form would give the default spinning indicator.
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal );
		progressBar.setLayoutParams( layoutParams );
		progressBar.setId(SEND_FILE_COUNT_PROGRESS);
		addView( progressBar );
		
		// [[ 1st total file count txt]]
		RelativeLayout	 linearLayout;
		
		
		linearLayout = new RelativeLayout(context);
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT );
		linearLayout.setLayoutParams(layoutParams);
		
		TextView textView;

		textView = new TextView(context);
		RelativeLayout.LayoutParams layoutTotalCountTxt = new RelativeLayout.LayoutParams(  
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT );
		// The right-aligned total text is the anchor that the count text positions against.
		layoutTotalCountTxt.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutTotalCountTxt.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		textView.setLayoutParams( layoutTotalCountTxt );
		textView.setId(DIALOG_FILE_TOTAL_COUNT_TXT);
		linearLayout.addView(textView);
		
		// [[1st file count txt]]
		
		textView = new TextView(context);
		RelativeLayout.LayoutParams  layoutCountTxt = new RelativeLayout.LayoutParams(  
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT );
		layoutCountTxt.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// LEFT_OF places this text directly before the total in the same row, so the two read as
		// one right-aligned group whatever their widths.
		layoutCountTxt.addRule(RelativeLayout.LEFT_OF, DIALOG_FILE_TOTAL_COUNT_TXT );
		
		textView.setLayoutParams( layoutCountTxt );
		textView.setId(DIALOG_FILE_COUNT_TXT);
		linearLayout.addView(textView);
		
		addView( linearLayout);
		
		
		
		// [[ 2nd Progress bar ( file progress )]]
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal );
		layoutParams = new LinearLayout.LayoutParams( 
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		progressBar.setLayoutParams( layoutParams );
		progressBar.setId(SEND_FILE_PROGRESS);
		addView( progressBar );
		

		// ---------------------------------------------------------------------------------
		// [[ 2nd percent txt]]
		RelativeLayout	 linearLayout1;
		
		
		// The second row is a separate RelativeLayout, so its TEXTVIEW1 anchor and LEFT_OF rule
		// resolve only among its own children.
		linearLayout1 = new RelativeLayout(context);
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT );
		linearLayout.setLayoutParams(layoutParams);
		
		textView = new TextView(context);
		RelativeLayout.LayoutParams layoutTextView = new RelativeLayout.LayoutParams(  
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT );
		layoutTextView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutTextView.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		textView.setLayoutParams( layoutTextView );
		textView.setId(TEXTVIEW1);
		// With the fixed " / 100%" suffix, only the text to its left needs changing; together the
		// two start out as "0 / 100%".
		textView.setText(" / 100%");
		linearLayout1.addView(textView);
		
		// [[2nd file size txt]]
		
		textView = new TextView(context);
		RelativeLayout.LayoutParams  layoutTextView1 = new RelativeLayout.LayoutParams(  
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT );
		layoutTextView1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutTextView1.addRule(RelativeLayout.LEFT_OF, TEXTVIEW1 );
		
		textView.setLayoutParams( layoutTextView1 );
		textView.setId(DIALOG_FILE_SIZE_TXT);
		textView.setText("0");
		linearLayout1.addView(textView);
		
		addView( linearLayout1);
		

	}

	
	
	

}
