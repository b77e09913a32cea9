/*
 * Lists the status texts of one category, read from the shared repository by the cateId extra,
 * under a banner ad and a back icon. Each row's copy and share actions are handled in
 * StatusAdapter. This screen loads no interstitial.
 */
package status.attitudestatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.king.attitudestatus.R;

import java.util.ArrayList;

import status.attitudestatus.MyApp;
import status.attitudestatus.adapter.StatusAdapter;
import status.attitudestatus.model.StatusItem;
import status.attitudestatus.ads.AdManager;

public class StatusActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView statusList;
    private TextView titleView;
    private com.a.a.b.a scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the category layout, so the list and toolbar ids below are that layout's ids.
        setContentView(R.layout.activity_category);

        initViews();
    }

    private void setupList(ArrayList<StatusItem> statusItems) {
        statusList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity, which it uses to inflate rows and to run the copy and
        // share helpers.
        statusList.setAdapter(new StatusAdapter(statusItems,this));
        scrollListener = new com.a.a.b.a();
        statusList.setOnScrollListener(scrollListener);
        scrollListener.a(new com.a.a.a.a());
    }

    private void loadStatuses(int cateId) {
        ArrayList<StatusItem> statusItems = MyApp.repository.getStatuses(cateId);
        setupList(statusItems);
    }

    private void initViews() {
        // bindViews must come first so that statusList exists when readIntent builds the adapter.
        bindViews();
        readIntent();
        setupClick();
        setupAds();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives category id 0, which is passed to the repository unchanged.
            int cateId = intent.getIntExtra("cateId",0);
            loadStatuses(cateId);
        }
    }

    private void setupAds() {
        AdManager adManager = new AdManager(this);
        adManager.loadBannerAd();
    }

    private void bindViews() {
        statusList = findViewById(R.id.rv_category);
        titleView = findViewById(R.id.tv_toolbar_title_CT);

        titleView.setText(getResources().getString(R.string.status));
    }

    private void setupClick() {
        findViewById(R.id.iv_back_CT).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_CT:
                onBackPressed();
        }
    }
}
