package com.alvobex.handset.classes.search.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

// 최근 검색어 리스트 항목 클릭 시 잠시 후 해당 검색어로 검색 실행
class ItemClickListener implements View.OnClickListener {
    final int position;
    final RecentSearchAdapter adapter;

    ItemClickListener(RecentSearchAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Runs the search 150 ms after the tap on the main thread, using the position fixed at
        // bind time.
        Handler handler=new Handler(Looper.getMainLooper());
        handler.postDelayed(new ClickRunnable(this), 150);
    }
}
