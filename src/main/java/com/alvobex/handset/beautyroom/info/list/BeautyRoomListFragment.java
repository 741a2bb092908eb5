/*
 * Shows up to three community rooms from the main data held by MainDataHolder, in three fixed
 * buttons, and opens room detail screens or a room link when tapped. onViewCreated builds a
 * Retrofit API service, reads the room list, sets each button's visibility from the list size,
 * then copies the first three entries into roomItem1..3 with null fields replaced by empty strings
 * and binds them to the layout. The click handlers are reached through the binding's fragment
 * variable and read roomItem1..3, so they rely on onViewCreated having run. Each navigation and
 * its analytics event sit in separate try blocks, so a failure in one is logged without stopping
 * the other.
 */
package com.alvobex.handset.beautyroom.info.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.binding2.BeautyRoomItemsBinding;
import com.alvobex.handset.dto.CommunityRoom;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class BeautyRoomListFragment extends BaseDataBindingFragment<BeautyRoomItemsBinding> {
    /**
     * Built in onViewCreated against ServerConfig.BASE_API_URL.
     */
    private HandsetApiService apiService;
    private Retrofit retrofit;
    private OkHttpClient httpClient;
    private HttpLoggingInterceptor loggingInterceptor;
    /**
     * Null until onViewCreated runs; it then holds the holder's list, or an empty list if the
     * holder has none.
     */
    private List<CommunityRoom> roomList;
    /**
     * roomItem1..3 are copies of list entries 0..2 with null fields turned into empty strings; a
     * slot stays null when the list is shorter than its position.
     */
    private CommunityRoom roomItem1;
    private CommunityRoom roomItem2;
    private CommunityRoom roomItem3;

    public static BeautyRoomListFragment newInstance() {
        BeautyRoomListFragment fragmentTab1 = new BeautyRoomListFragment();
        Bundle args = new Bundle();
        fragmentTab1.setArguments(args);
        return fragmentTab1;
    }

    public BeautyRoomListFragment() {
    }

    /**
     * Each case starts BeautyRoomDetailActivity with roomCode set to the room's groupNo, imgURL
     * set to its icon URL and transAnimYN false, using request code 133, then applies the
     * left-in/right-out transition.
     */
    public void clickRoomItem(View v) {
        try {
            switch (v.getId()) {
                case R.id.bt_roomItem1:
                    try {
                        // If roomItem1 is null, the NullPointerException here is caught and
                        // logged, so no activity starts; the analytics block below then fails the
                        // same way.
                        String groupNo = roomItem1.getGroupNo();
                        String iconImgUrl = roomItem1.getIconImgUrl();
                        Intent reviewW = new Intent(context,
                                com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity.class);
                        reviewW.putExtra("transAnimYN", false);
                        reviewW.putExtra("roomCode", groupNo);
                        reviewW.putExtra("imgURL", iconImgUrl);
                        ((Activity) context).startActivityForResult(reviewW, 133);
                        ((Activity) context).overridePendingTransition(
                                R.anim.animation_left_in, R.anim.animation_right_out);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    try {
                        //ga tracking
                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티룸 상세보기", "1_" + roomItem1.getGroupNm());
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    break;
                // Same flow for the second slot, reading roomItem2.
                case R.id.bt_roomItem2:
                    try {
                        String groupNo = roomItem2.getGroupNo();
                        String iconImgUrl = roomItem2.getIconImgUrl();
                        Intent reviewW = new Intent(context,
                                BeautyRoomDetailActivity.class);
                        reviewW.putExtra("transAnimYN", false);
                        reviewW.putExtra("roomCode", groupNo);
                        reviewW.putExtra("imgURL", iconImgUrl);
                        ((Activity) context).startActivityForResult(reviewW, 133);
                        ((Activity) context).overridePendingTransition(
                                R.anim.animation_left_in, R.anim.animation_right_out);

                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    try {
                        //ga tracking
                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티룸 상세보기", "2_" + roomItem2.getGroupNm());
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    break;
                // Same flow for the third slot, reading roomItem3.
                case R.id.bt_roomItem3:
                    try {
                        String groupNo = roomItem3.getGroupNo();
                        String iconImgUrl = roomItem3.getIconImgUrl();
                        Intent reviewW = new Intent(context,
                                BeautyRoomDetailActivity.class);
                        reviewW.putExtra("transAnimYN", false);
                        reviewW.putExtra("roomCode", groupNo);
                        reviewW.putExtra("imgURL", iconImgUrl);
                        ((Activity) context).startActivityForResult(reviewW, 133);
                        ((Activity) context).overridePendingTransition(
                                R.anim.animation_left_in, R.anim.animation_right_out);

                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    try {
                        //ga tracking
                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티룸 상세보기", "3_" + roomItem3.getGroupNm());
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Opens the room link through AppUtils.moveAppLink and then sends an analytics event; each
     * step has its own try block so either can fail on its own.
     */
    public void clickTitle(View v) {

        try {
            AppUtils.moveAppLink(context, "2", "ROOMLINK", "", "");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            //ga tracking
            new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티룸 더보기", "뷰티룸 더보기");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);

        // Level NONE keeps the logging interceptor from writing any request or response details.
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Connect, read and write timeouts are each five minutes, and MPMInterceptor is added as a
        // network interceptor.
        httpClient = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .addNetworkInterceptor(new io.imqa.mpm.network.MPMInterceptor())
            .addInterceptor(loggingInterceptor)
            .build();
        // Responses are parsed with Gson.
        retrofit = new Retrofit.Builder()
            .baseUrl(ServerConfig.BASE_API_URL)
            .client(httpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build();
        apiService = retrofit.create(HandsetApiService.class);
        new LoadingDialog(context);

        //Data binding
        roomList = null;
        // Reset each time the view is created, so a shorter list on re-creation leaves the later
        // slots null instead of holding earlier rooms.
        roomItem1 = null;
        roomItem2 = null;
        roomItem3 = null;

        try {
            // If MainDataHolder has no main data object, the NullPointerException is caught and
            // roomList stays null. The size checks below then throw inside the next try block, so
            // no visibility changes and nothing is bound.
            if (MainDataHolder.getInstance().getMainDataObject().getRoomList() != null) {
                roomList = MainDataHolder.getInstance().getMainDataObject().getRoomList();
            } else {
                roomList = new ArrayList<>();
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            // A size-0 list hides all three buttons. No branch of the following chain matches 0,
            // so only this check handles it.
            if (roomList.size() == 0) {
                binding.btroomItem1.setVisibility(View.INVISIBLE);
                binding.btroomItem2.setVisibility(View.INVISIBLE);
                binding.btroomItem3.setVisibility(View.INVISIBLE);
            }

            // INVISIBLE keeps each hidden button's space in the layout. For example, a size of 2
            // shows buttons 1 and 2 and hides button 3, and any size of 3 or more shows all three.
            if (roomList.size() == 1) {
                binding.btroomItem1.setVisibility(View.VISIBLE);
                binding.btroomItem2.setVisibility(View.INVISIBLE);
                binding.btroomItem3.setVisibility(View.INVISIBLE);
            } else if (roomList.size() == 2) {
                binding.btroomItem1.setVisibility(View.VISIBLE);
                binding.btroomItem2.setVisibility(View.VISIBLE);
                binding.btroomItem3.setVisibility(View.INVISIBLE);
            } else if (roomList.size() >= 3) {
                binding.btroomItem1.setVisibility(View.VISIBLE);
                binding.btroomItem2.setVisibility(View.VISIBLE);
                binding.btroomItem3.setVisibility(View.VISIBLE);
            }

            // The loop covers the whole list but only indexes 0 to 2 are used; with 5 rooms,
            // entries 3 and 4 are skipped.
            for (int j = 0; j < roomList.size(); j++) {
                if (j < 3) {
                    // Each field is turned from null into an empty string before it reaches the
                    // binding and the click intents. A null entry in the list throws instead; the
                    // exception is caught and logged, and the remaining slots stay unbound.
                    String groupNo = roomList.get(j).getGroupNo() != null ? roomList.get(j).getGroupNo() : "";
                    String iconImgUrl = roomList.get(j).getIconImgUrl() != null ? roomList.get(j).getIconImgUrl() : "";
                    String postCnt = roomList.get(j).getPostCnt() != null ? roomList.get(j).getPostCnt() : "";
                    String badgeImgUrl = roomList.get(j).getBadgeImgUrl() != null ? roomList.get(j).getBadgeImgUrl() : "";
                    String managerCstmid = roomList.get(j).getManagerCstmid() != null ? roomList.get(j).getManagerCstmid() : "";
                    String thumbnailPath = roomList.get(j).getThumbnailPath() != null ? roomList.get(j).getThumbnailPath() : "";
                    String managerImgUrl = roomList.get(j).getManagerImgUrl() != null ? roomList.get(j).getManagerImgUrl() : "";
                    String managerNickName = roomList.get(j).getManagerNickName() != null ? roomList.get(j).getManagerNickName() : "";
                    String description = roomList.get(j).getDescription() != null ? roomList.get(j).getDescription() : "";
                    String groupNm = roomList.get(j).getGroupNm() != null ? roomList.get(j).getGroupNm() : "";
                    String joinCnt = roomList.get(j).getJoinCnt() != null ? roomList.get(j).getJoinCnt() : "";
                    String joinYn = roomList.get(j).getJoinYn() != null ? roomList.get(j).getJoinYn() : "";

                    if (j == 0) {
                        // Builds a new CommunityRoom rather than reusing the holder's object. All
                        // twelve arguments are strings, so they must follow the constructor's
                        // parameter order; a swapped pair would still compile.
                        roomItem1 = new CommunityRoom(groupNo, iconImgUrl, postCnt, badgeImgUrl, managerCstmid, thumbnailPath, managerImgUrl, managerNickName, description, groupNm, joinCnt, joinYn);
                        binding.setItem1(roomItem1);
                    } else if (j == 1) {
                        roomItem2 = new CommunityRoom(groupNo, iconImgUrl, postCnt, badgeImgUrl, managerCstmid, thumbnailPath, managerImgUrl, managerNickName, description, groupNm, joinCnt, joinYn);
                        binding.setItem2(roomItem2);
                    } else if (j == 2) {
                        roomItem3 = new CommunityRoom(groupNo, iconImgUrl, postCnt, badgeImgUrl, managerCstmid, thumbnailPath, managerImgUrl, managerNickName, description, groupNm, joinCnt, joinYn);
                        binding.setItem3(roomItem3);
                    }
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }


    @Override
    protected int getLayoutId() {
        // Layout for the three room buttons and the title, which the base class inflates.
        return R.layout.fragment_beauty_room;
    }
}
