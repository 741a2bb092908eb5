/*
 * Writes a list of beauty-room attachments into the backup database off the main thread, then
 * tells the listener it finished. doInBackground inserts the items one DAO call at a time through
 * WriteBakDatabase. onPostExecute then calls onBeautyRoomRepoInsertCompleted. The list handed to
 * the constructor is read later, on the background thread.
 */
package com.alvobex.handset.db.bak.beautyroom.async;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.db.bak.WriteBakDatabase;
import com.alvobex.handset.db.bak.beautyroom.ReviewAttachRepo;
import com.alvobex.handset.utils.SLog;

import java.util.List;

public class BeautyRoomAttachInsertTask extends AsyncTask<Void, Void, Void> {

    private Context context                         = null;
    private List<ReviewAttachRepo> attaches         = null;
    private BeautyRoomCallback listener             = null;


    public BeautyRoomAttachInsertTask(Context context, List<ReviewAttachRepo> attaches, BeautyRoomCallback listener) {
        this.context    = context;
        this.attaches   = attaches;
        this.listener   = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        try {
            // A null list writes nothing, but completion is still reported.
            if(attaches != null) {
                for(int i = 0 ; i < attaches.size() ; i++) WriteBakDatabase.getInstance(context).beautyRoomAttachRepoDao().insert(attaches.get(i));
            }
        }
        catch (Exception e) {
            SLog.e(e.toString());
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if(listener != null) listener.onBeautyRoomRepoInsertCompleted();
    }
}
