/*
 * Inserts a list of ViewingAttach rows into the backup database on a background thread, then
 * notifies a ViewingRepoCallback on the main thread. The constructor only stores the context, list
 * and callback. doInBackground writes the rows one at a time, and onPostExecute reports completion
 * whether or not any insert failed.
 */
package com.alvobex.handset.db.bak.viewing2;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.db.bak.WriteBakDatabase;
import com.alvobex.handset.db.bak.viewing.ViewingAttach;
import com.alvobex.handset.utils.SLog;

import java.util.List;

public class ViewingAttachInsertTask extends AsyncTask<Void, Void, Void> {
    private Context context = null;
    private List<ViewingAttach> attachList = null;
    private ViewingRepoCallback callback = null;

    public ViewingAttachInsertTask(Context context, List<ViewingAttach> attachList, ViewingRepoCallback callback){
        this.context = context;
        this.attachList = attachList;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... voids) {
        try{
            // A null list inserts nothing, but onPostExecute still signals completion.
            if ( attachList != null ) {
                for(int i = 0; i < attachList.size(); i++){
                    WriteBakDatabase.getInstance(context).viewingAttachRepoDao().insert(attachList.get(i));
                }
            }
        }catch (Exception e){
            // A failing insert leaves the loop, so the remaining items are skipped and the error
            // is only logged.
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
