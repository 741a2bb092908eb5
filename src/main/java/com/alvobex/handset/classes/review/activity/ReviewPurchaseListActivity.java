/*
 * Lists the purchase places from the purchase_place string array and returns the one the user
 * taps. onCreate reads the preselected index, fills purchaseItems, then builds the
 * TextOptionAdapter. A tap stores the chosen string. onClickSelect either warns that nothing is
 * chosen or sends the string back as PURCHASE_PLACE with RESULT_OK.
 */
package com.alvobex.handset.classes.review.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.ReviewPurchaseListBinding;
import com.alvobex.handset.classes.review.media.TextOptionAdapter;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewPurchaseListActivity extends BaseDataBindingActivity<ReviewPurchaseListBinding> {

    List<String> purchaseItems = new ArrayList<>();
    /**
     * Empty until the user taps a row; onClickSelect treats empty as no choice.
     */
    String selectedPurchase = "";
    private TextOptionAdapter adapter;
    /**
     * Index passed in by the caller under PURCHASE_PLACE_SELECT, or -1 when absent. It is only
     * handed to the adapter and does not fill selectedPurchase, so the user must still tap a row.
     */
    int selectedIndex = -1;

    @Override
    public void refreshView() {

    }

    /**
     * 구매처 항목들을 리소스에서 가져와 목록에 담는다
     */
    private void loadPurchaseItems() {
        // Appends to the existing list, so each call adds every place again; onCreate calls it
        // once.
        for (String item : getResources().getStringArray(R.array.purchase_place)) {
            purchaseItems.add(item);
        }
    }

    /**
     * Must run after loadPurchaseItems, because the list is handed to the adapter and the click
     * listener reads it by position.
     */
    private void setupRecyclerView() {
        adapter = new TextOptionAdapter(this, selectedIndex);

        binding.rvPurchase.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvPurchase.setAdapter(adapter);
        adapter.updateItems(purchaseItems);

        adapter.setOnItemClickListener(new TextOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's position indexes straight into purchaseItems, so both must hold
                // the same order.
                selectedPurchase = purchaseItems.get(position);
            }
        });
    }

    /**
     * With no choice, a one-button dialog asks the user to pick a place and the screen stays open.
     * Otherwise the chosen string goes back on the launch intent.
     */
    public void onClickSelect(View view) {
        if (selectedPurchase.isEmpty()) {
            final CommonDialog.Builder builder = new CommonDialog.Builder(context);
            CommonUtils.showDialog(builder, Boolean.FALSE, "구매처를 선택해 주세요.", "확인", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.setDismiss();
                }
            });
        } else {
            Intent intent = getIntent();
            intent.putExtra("PURCHASE_PLACE", selectedPurchase);
            setResult(Activity.RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);

        binding.header.tvHeaderTitle.setText("구매처 선택");

        selectedIndex = getIntent().getIntExtra("PURCHASE_PLACE_SELECT", -1);

        // 닫기 버튼
        binding.header.btnNavClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
            }
        });

        // 구매처 데이터를 로드 한다
        loadPurchaseItems();

        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_purchase_list;
    }

}
