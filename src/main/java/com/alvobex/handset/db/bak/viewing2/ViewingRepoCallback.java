/*
 * Callback contract for the viewing backup repository tasks. Of its five methods, the two insert
 * tasks in this package call only onViewingRepoInsertCompleted, from onPostExecute on the main
 * thread.
 */
package com.alvobex.handset.db.bak.viewing2;

import com.alvobex.handset.db.bak.viewing.ViewingAttach;
import com.alvobex.handset.db.bak.viewing.ViewingPost;
import com.alvobex.handset.db.bak.viewing.ViewingProduct;

import java.util.List;

public interface ViewingRepoCallback {
    void onViewingRepoInsertCallback(int insertPostId);
    void onViewingRepoInsertCompleted();
    void onViewingAttachSelectCallback(List<ViewingAttach> attachlist);
    void onViewingProductSelectCallback(List<ViewingProduct> productlist);
    void onViewingRepoSelectCallback(ViewingPost getPost);
}
