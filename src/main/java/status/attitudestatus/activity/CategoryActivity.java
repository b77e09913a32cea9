/*
 * Shows the categories of one language and opens the status list of the tapped one. onCreate runs
 * initViews, which binds views, reads the languageId extra, fills the list from the shared
 * repository, wires the back icon and then sets up ads. A row tap saves its index. If an
 * interstitial is loaded it is shown, and the status screen opens only when the ad is closed;
 * otherwise the screen opens at once.
 */
package status.attitudestatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.king.attitudestatus.R;

import java.util.ArrayList;

import status.attitudestatus.MyApp;
import status.attitudestatus.adapter.TextListAdapter;
import status.attitudestatus.listener.ItemClickListener;
import status.attitudestatus.model.Category;
import status.attitudestatus.ads.AdManager;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {

    private RecyclerView categoryList;
    private TextView titleView;
    private ItemClickListener itemClickListener;
    /**
     * Index of the last tapped row, kept so the ad close callback can open the matching category
     * after the interstitial.
     */
    private int selectedPosition;
    /**
     * Filled by loadCategories; openStatus maps a row index back to its category id through this
     * list.
     */
    private ArrayList<Category> categories;
    private com.a.a.b.a scrollListener;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        initViews();

    }

    private void setupList(ArrayList<Category> categories) {
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(new TextListAdapter(categories,itemClickListener));
        scrollListener = new com.a.a.b.a();
        categoryList.setOnScrollListener(scrollListener);
        scrollListener.a(new com.a.a.a.a());
    }

    private void loadCategories(int langId) {
        categories = MyApp.repository.getCategories(langId);
        setupList(categories);
    }

    private void openStatus(int position) {
        Intent i = new Intent(this,StatusActivity.class);
        // Sends the category id, not the row index, under the key StatusActivity reads.
        i.putExtra("cateId",categories.get(position).getId());
        startActivity(i);
    }

    private void initViews() {
        // bindViews must run first: it finds categoryList and sets itemClickListener, and
        // readIntent uses both when it builds the adapter.
        bindViews();
        readIntent();
        setupClick();
        setupAds();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives language id 0, which is passed to the repository unchanged.
            int langId = intent.getIntExtra("languageId",0);
            loadCategories(langId);
        }
    }

    private void setupAds() {
        AdManager adManager = new AdManager(this);
        adManager.loadBannerAd();
        interstitialAd = adManager.initMobileAds();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // After a shown interstitial, closing it is the only path that goes on to the
                // status screen, using the index saved in onItemClick.
                openStatus(selectedPosition);
            }
        });
    }

    private void bindViews() {
        itemClickListener = this;
        categoryList = findViewById(R.id.rv_category);
        titleView = findViewById(R.id.tv_toolbar_title_CT);

        titleView.setText(getResources().getString(R.string.category));
    }

    private void setupClick() {
        findViewById(R.id.iv_back_CT).setOnClickListener(this);
    }

    @Override
    public void onItemClick(int pos) {
        selectedPosition = pos;
        // Example: a tap on row 2 while an ad is ready sets selectedPosition to 2 and shows the
        // ad; closing it then runs openStatus(2).
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openStatus(pos);
        }
        Log.d("===cate","onClick: pos=="+pos);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_CT:
                onBackPressed();
        }
    }
}
