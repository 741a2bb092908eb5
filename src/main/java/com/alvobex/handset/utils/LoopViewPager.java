/*
 * A ViewPager that loops by wrapping the caller's adapter in LoopPagerAdapterWrapper and
 * translating between inner pager positions and real item positions. Its own page-change listener,
 * registered once in init, does two things. When scrolling comes to rest on an inner boundary
 * page, it jumps without animation to the matching real page. It also forwards real positions to a
 * single outer listener. Optional auto-scroll uses a three-second CountDownTimer that advances one
 * page and restarts itself; dragging stops it and returning to idle starts it again. Reflection
 * swaps in a fixed-duration scroller and lower fling thresholds, while flags gate paging and touch
 * handling.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class LoopViewPager extends ViewPager {
    private static final boolean DEFAULT_BOUNDARY_CASHING = false;
    private OnItemClickListener mOnItemClickListener;
    private LoopPagerAdapterWrapper mAdapter;
    private int timerCount;
    /**
     * This value is copied into each new wrapper in setAdapter and pushed into the current wrapper
     * by setBoundaryCaching.
     */
    private boolean mBoundaryCaching = DEFAULT_BOUNDARY_CASHING;
    /**
     * This count only gates the auto-scroll timer: with one item or fewer, startTimer and
     * stopTimer do nothing.
     */
    private int totalCnt = 0;
    /**
     * This is a single slot: both addOnPageChangeListener and setOnPageChangeListener replace it
     * rather than adding another listener.
     */
    OnPageChangeListener mOuterPageChangeListener;

    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        // mPreviousOffset lets the boundary jump fire only on the second consecutive zero offset.
        // mPreviousPosition starts at -1, so the first selection of any non-negative real position
        // is forwarded.
        private float mPreviousOffset = -1;
        private float mPreviousPosition = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if(mAdapter != null) {

                int realPosition = mAdapter.toRealPosition(position);
                // An inner boundary page at rest is a duplicate, so jumping to its real position
                // without animation keeps the loop seamless.
                if (positionOffset == 0
                        && mPreviousOffset == 0
                        && (position == 0 || position == mAdapter.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
                position = realPosition;
            }

            mPreviousOffset = positionOffset;
            if (mOuterPageChangeListener != null) {
                // On the last real item the outer listener never sees a fractional offset. Past
                // the halfway point it gets item 0 with zero offset; before that it gets the last
                // item with zero offset.
                if(position != mAdapter.getRealCount() - 1) {
                    mOuterPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                } else {
                    if (positionOffset > .5) {
                        mOuterPageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        mOuterPageChangeListener.onPageScrolled(position, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            int realPosition = mAdapter.toRealPosition(position);
            // Repeated selections of the same real item, such as the boundary jump landing on it,
            // are not forwarded.
            if (mPreviousPosition != realPosition) {
                mPreviousPosition = realPosition;
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageSelected(realPosition);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // State 0 is idle and state 1 is dragging. The settling state leaves the timer as it
            // is.
            if(state == 0){
                startTimer();

            } else if( state == 1){
                stopTimer();
            }

            if(mAdapter != null){
                // 현재 아이템의 위치를 실제 아이템의 위치(0 – getCount())로 변경
                int position = LoopViewPager.super.getCurrentItem();
                int realPosition = mAdapter.toRealPosition(position);

                /**
                 * 현재 페이지가 맨 처음 또는 끝인 경우 애니매이션 없이 빠르게 다음 페이지로 전환(스크롤)
                 * state 값이 0(SCROLL_STATE_IDLE) 상태인 경우에만 이벤트 재발생(종속성)
                 *
                 * @see ViewPager#SCROLL_STATE_IDLE
                 */
                if (state == 0) {
                    if (position == 0 || position == mAdapter.getCount() - 1) {
                        setCurrentItem(realPosition, false);
                    }
                }
            }

            if (mOuterPageChangeListener != null) {
                mOuterPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    /**
     * Example with count 3: inner 0 becomes -1 and then 2, inner 1 becomes 0, and inner 4 becomes
     * 3 and then 0. Count must be non-zero for the modulo.
     */
    public static int toRealPosition( int position, int count){
        position -= 1;
        if(position < 0){
            position += count;
        } else {
            position %= count;
        }
        return position;
    }

    public LoopViewPager(Context context) {
        super(context);

        init();
        setup();
        initMyScroller();
        enabled = true;
        swipeEnabled = true;
    }

    private void init(){
        // The super method is called here because this class's override only fills the outer
        // listener slot.
        super.addOnPageChangeListener(onPageChangeListener); // default
    }

    private void initMyScroller(){
        try {
            // Replaces ViewPager's private scroller, fling distance and minimum velocity by
            // reflection. If any lookup or assignment throws, the exception is ignored and the
            // settings after it are skipped.
            Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            mScrollerField.set(this, new MyScroller(getContext()));

            // app 이동 속도 조절
            int flingDistance = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                    , 10, getResources().getDisplayMetrics()));
            Field mFlingDistanceField = ViewPager.class.getDeclaredField("mFlingDistance");
            mFlingDistanceField.setAccessible(true);
            // A 10 dp fling distance and a zero minimum velocity let short, slow flings change
            // pages.
            mFlingDistanceField.set(this, flingDistance);

            // app 이동 속도 조절
            Field mMinimumVelocityField = ViewPager.class.getDeclaredField("mMinimumVelocity");
            mMinimumVelocityField.setAccessible(true);
            mMinimumVelocityField.set(this, 0);
        }catch (Exception e){
        }
    }

    public class MyScroller extends Scroller {
        public MyScroller(Context context) {
            super(context, new LinearInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Every scroll, including animated setCurrentItem moves, lasts 250 ms with linear
            // motion, whatever duration was requested.
            super.startScroll(startX, startY, dx, dy, 250);
        }
    }

    private void setup() {
        GestureDetector tapGestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tapGestureDetector.onTouchEvent(event);
                // Returning false leaves the event to ViewPager's own touch handling, so taps are
                // detected without blocking swipes.
                return false;
            }
        });
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter result = null;
        if(mAdapter != null) {
            // Callers get back the adapter they passed in, not the wrapper.
            result = mAdapter.getRealAdapter();
        }
        return result;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mAdapter = new LoopPagerAdapterWrapper(adapter);
        mAdapter.setBoundaryCaching(mBoundaryCaching);
        super.setAdapter(mAdapter);
        // Selects real item 0, which the wrapper maps to its inner position.
        setCurrentItem(0, false);
    }

    public void setBoundaryCaching(boolean flag) {
        mBoundaryCaching = flag;
        if (mAdapter != null) {
            mAdapter.setBoundaryCaching(flag);
        }
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mOuterPageChangeListener = listener;
    }

    @Override
    public int getCurrentItem() {
        return mAdapter != null ? mAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item) {
        // Compares real positions and skips the animated move when the requested item is already
        // current.
        if (this.getCurrentItem() != item) {
            this.setCurrentItem(item, true);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // This needs an adapter to be set first, because mAdapter is used without a null check.
        super.setCurrentItem(mAdapter.toInnerPosition(item), smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOuterPageChangeListener = listener;
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Reports the real position of the current page, not the position of whatever was
            // touched.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick( getCurrentItem() );
            }
            return true;
        }
    }

    // Handle the child click event
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private boolean enabled = false;
    private boolean autoScroll = false;

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Returns the same flag for both directions, whatever the current page is.
        if (enabled) {
            return true;
        }

        return false;
    }

    private CountDownTimer mCountDownTimer = null;
    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setup();
        initMyScroller();
        enabled = true;
        swipeEnabled = true;
    }

    private boolean swipeEnabled;
    public void setSwipeEnabled(boolean isSwipeEnabled) {
        this.swipeEnabled = isSwipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swipes are off, touch events reach neither ViewPager's interception nor its touch
        // handling, so drags do not move pages.
        return this.swipeEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.swipeEnabled ? super.onTouchEvent(event) : false;
    }

    public Boolean isAutoScroll()
    {
        return this.autoScroll;
    }

    public void setAdapter(PagerAdapter adapter, Boolean autoScroll, int totalCnt){
        mAdapter = new LoopPagerAdapterWrapper(adapter);
        mAdapter.setBoundaryCaching(mBoundaryCaching);
        super.setAdapter(mAdapter);

        setCurrentItem(0, false);

        // Unlike the plain setAdapter, this overload arms auto-scroll. The timer starts only when
        // autoScroll is true and totalCnt is above 1.
        this.autoScroll = autoScroll;
        this.totalCnt = totalCnt;
        if(autoScroll) {
            startTimer();
        }
    }

    public void movePage(int value)
    {
        try {
            if(mCountDownTimer != null)
            {
                // The pending timer is cancelled and cleared first, so startTimer below creates a
                // fresh three-second countdown.
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            // A value of 1 moves to the next real item with animation, through
            // setCurrentItem(int).
            setCurrentItem(getCurrentItem() + value);
            startTimer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private final int maxTimerCount = 60 * 10;
    public void startTimer()
    {
        try {
            if (this.autoScroll && totalCnt > 1) {
               // A running timer is left alone, so repeated idle callbacks never stack countdowns.
               if(mCountDownTimer == null)
                {
                    // onTick does nothing; only onFinish matters, three seconds after start.
                    mCountDownTimer = new CountDownTimer(3000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            timerCount++;
                            // movePage clears this timer and starts the next one, so auto-scroll
                            // repeats until stopTimer runs or a drag cancels it.
                            movePage(1);
                        }
                    }.start();
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void stopTimer()
    {
        try {
            if (this.autoScroll && totalCnt > 1) {
                if(mCountDownTimer != null)
                {
                    // Clearing the reference lets the next startTimer build a new countdown.
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
