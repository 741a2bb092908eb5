/*
 * Results that a caller implements to receive from beauty-room review and attachment database
 * work; the insert task here calls only onBeautyRoomRepoInsertCompleted.
 */
package com.alvobex.handset.db.bak.beautyroom.async;

import com.alvobex.handset.db.bak.beautyroom.ReviewAttachRepo;
import com.alvobex.handset.db.bak.beautyroom.ReviewRepo;

import java.util.List;

public interface BeautyRoomCallback {
    public void onBeautyRoomRepoSelectCallback(final ReviewRepo repo);
    public void onBeautyRoomRepoInsertCallback(final int idx);
    public void onBeautyRoomRepoInsertCompleted();
    public void onBeautyRoomAttachSelectCallback(final List<ReviewAttachRepo> attach);
}
