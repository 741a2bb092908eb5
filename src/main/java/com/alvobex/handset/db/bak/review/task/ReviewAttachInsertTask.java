/*
 * Inserts a list of ReviewAttach items through the WriteBakDatabase attachment DAO on a background
 * thread, then reports to the callback on the main thread.
 */
package com.alvobex.handset.db.bak.review.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.db.bak.WriteBakDatabase;
import com.alvobex.handset.db.bak.review.ReviewAttach;
import com.alvobex.handset.utils.SLog;

import java.util.List;

public class ReviewAttachInsertTask extends AsyncTask<Void, Void, Void> {

    private Context context = null;
    private List<ReviewAttach> attaches;
    private ReviewCallback callback = null;

    public ReviewAttachInsertTask(Context _ctx, List<ReviewAttach> _attaches, ReviewCallback _callback){
        this.context = _ctx;
        this.attaches = _attaches;
        this.callback = _callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try{
            if(attaches != null){
                for(int i=0 ; i < attaches.size(); i++){
                    // Each item goes through its own insert call, and getInstance is looked up
                    // again for each one.
                    WriteBakDatabase.getInstance(context).reviewAttachRepoDao().insert(attaches.get(i));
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

        if(callback != null) {
            // Called even after a failure, with no sign of it, and it is the same completion
            // method the satisfaction task uses.
            callback.onReviewRepoInsertCompleted();
        }
    }
}
