/*
 * Writes each ViewingProduct in the given list to the backup database off the main thread, then
 * calls onViewingRepoInsertCompleted on the callback. Construction only captures the inputs, and
 * the task does its work once it is executed. Completion is reported even when the list is null or
 * an insert throws, so the callback alone can't tell success from failure.
 */
package com.alvobex.handset.db.bak.viewing2;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.db.bak.WriteBakDatabase;
import com.alvobex.handset.db.bak.viewing.ViewingProduct;
import com.alvobex.handset.utils.SLog;

import java.util.List;

public class ViewingProductInsertTask extends AsyncTask<Void, Void, Void> {
    private Context context = null;
    private List<ViewingProduct> productList = null;
    private ViewingRepoCallback callback = null;

    public ViewingProductInsertTask(Context context, List<ViewingProduct> productList, ViewingRepoCallback callback){
        this.context = context;
        this.productList = productList;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... voids) {
        try{
            // Without this guard a null list would throw in the loop. With it, the task finishes
            // silently.
            if ( productList != null )
            for(int i = 0; i < productList.size(); i++){
                WriteBakDatabase.getInstance(context).viewingProductRepoDao().insert(productList.get(i));
            }
        }catch (Exception e){
            // One exception ends the loop, so rows after the failing one are not inserted.
            SLog.e(e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if( callback != null ) callback.onViewingRepoInsertCompleted();
    }

}
