/*
 * Inserts a list of ReviewSatisfaction items through the WriteBakDatabase satisfaction DAO on a
 * background thread, then notifies the callback on the main thread through onPostExecute.
 */
package com.alvobex.handset.db.bak.review.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.db.bak.WriteBakDatabase;
import com.alvobex.handset.db.bak.review.ReviewSatisfaction;
import com.alvobex.handset.utils.SLog;

import java.util.List;

public class ReviewSatisfactionInsertTask extends AsyncTask<Void, Void, Void> {

    private Context context = null;
    private List<ReviewSatisfaction> satisfactions;
    private ReviewCallback callback = null;

    public ReviewSatisfactionInsertTask(Context _ctx, List<ReviewSatisfaction> _satisfactions, ReviewCallback _callback){
        this.context = _ctx;
        this.satisfactions = _satisfactions;
        this.callback = _callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try{
            if(satisfactions != null){
                for(int i=0 ; i < satisfactions.size(); i++){
                    // Items are inserted one call at a time; the first exception stops the rest
                    // and is only logged.
                    WriteBakDatabase.getInstance(context).reviewSatisfactionRepoDao().insert(satisfactions.get(i));
                }
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        if(callback != null){
            // Fires whether or not the inserts succeeded, and through the same method as the
            // attachment task, so a callback driving both cannot tell which one finished.
            callback.onReviewRepoInsertCompleted();
        }
    }
}
