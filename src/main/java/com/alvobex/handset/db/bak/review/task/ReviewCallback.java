/*
 * Receiver for review database task results: selected satisfaction and attachment lists, a
 * selected review, an inserted seq, and notice that an insert finished.
 */
package com.alvobex.handset.db.bak.review.task;

import com.alvobex.handset.db.bak.review.Review;
import com.alvobex.handset.db.bak.review.ReviewAttach;
import com.alvobex.handset.db.bak.review.ReviewSatisfaction;

import java.util.List;

public interface ReviewCallback {
    void onReviewSatisSelectCallback(List<ReviewSatisfaction> list);
    void onReviewAttachSelectCallback(List<ReviewAttach> list);
    void onReviewRepoSelectCallback(Review repo);
    void onReviewRepoInsertCallback(int seq);
    void onReviewRepoInsertCompleted();
}
