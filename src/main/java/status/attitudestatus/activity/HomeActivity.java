/*
 * Lists the languages and opens CategoryActivity with the tapped language's id, after an
 * interstitial if one is loaded. The toolbar's more icon opens a popup menu with rate, share and
 * privacy actions. The system back action shows an exit dialog instead of closing. initViews fixes
 * the order: bindViews opens the database, loads the languages and finds the views, and the later
 * steps use the more button, the list and the listener it sets.
 */
package status.attitudestatus.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a.a.a.g;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.king.attitudestatus.R;

import java.util.ArrayList;

import status.attitudestatus.MyApp;
import status.attitudestatus.adapter.TextListAdapter;
import status.attitudestatus.listener.ItemClickListener;
import status.attitudestatus.model.Language;
import status.attitudestatus.ads.AdManager;
import status.attitudestatus.util.AppUtils;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {

    private ImageView backButton, moreButton;
    private RecyclerView languageList;
    private TextView titleView;
    private ItemClickListener itemClickListener;
    /**
     * Row index saved on tap, so the ad close callback opens the right language.
     */
    private int selectedPosition;
    private ArrayList<Language> languages;
    /**
     * Built once in setupExitDialog and reused by every onBackPressed.
     */
    private AlertDialog exitDialog;
    private int defaultVisibility = View.GONE;
    private InterstitialAd interstitialAd;
    private PopupMenu moreMenu;
    private com.a.a.b.a scrollListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        initViews();

    }

    private void openCategory(int position) {
        Intent i = new Intent(this,CategoryActivity.class);
        // The language id goes under the key CategoryActivity reads; a row index would not match
        // database ids.
        i.putExtra("languageId", languages.get(position).getId());
        startActivity(i);
    }

    private void initViews() {
        bindViews();
        // setupMoreButton and setupMoreMenu need moreButton from bindViews, and setupList needs
        // the languages and itemClickListener set there.
        setupMoreButton();
        setupList();
        setupMoreMenu();
        setupExitDialog();
        setupAds();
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
                // Carries on to the category screen only once the shown ad is closed.
                openCategory(selectedPosition);
            }
        });
    }

    private void setupExitDialog() {
        AlertDialog.Builder alert =
                new AlertDialog.Builder(this);

        alert.setTitle(getString(R.string.exit_dialog_title));
        alert.setMessage(getString(R.string.exit_dialog_msg));
        // Cancelable, so tapping outside the dialog dismisses it and keeps the user on this
        // screen.
        alert.setCancelable(true);
        alert.setPositiveButton(getString(R.string.sure_take_there), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive choice only opens the rating flow; the activity stays open.
                AppUtils.rateApp(HomeActivity.this);
            }
        });
        alert.setNegativeButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the negative choice ends the activity.
                finish();
            }
        });
        exitDialog = alert.create();
    }

    /**
     * The back button is hidden in bindViews and gets no listener.
     */
    private void setupMoreButton() {
        moreButton.setOnClickListener(this);
    }

    private void setupMoreMenu() {
        // Anchored to the more icon, so the menu pops up beside it.
        moreMenu = new PopupMenu(this,moreButton);
        moreMenu.getMenuInflater().inflate(R.menu.menu_home,moreMenu.getMenu());

        moreMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_rate_app :
                        AppUtils.rateApp(HomeActivity.this);
                        break;
                    case R.id.menu_share_app :
                        // Shares a store link built from this app's own package name.
                        AppUtils.shareText(HomeActivity.this,"https://play.google.com/store/apps/details?id="+getPackageName());
                        break;
                    case R.id.menu_privacy_policy :
                        AppUtils.openUrl(HomeActivity.this,"https://policy.example/privacy.html");
                        break;

                }
                // Returns true for every item, which marks the click as handled even for ids with
                // no case.
                return true;
            }
        });
    }

    private void bindViews() {
        // The database is opened here, before any query. CategoryActivity and StatusActivity do
        // not open it themselves and use the same repository later.
        MyApp.repository.openDatabase();
        languages = MyApp.repository.getLanguages();
        languageList = findViewById(R.id.rv_home);
        backButton = findViewById(R.id.iv_back_CT);
        moreButton = findViewById(R.id.iv_more_CT);
        titleView = findViewById(R.id.tv_toolbar_title_CT);

        backButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
        titleView.setText(getResources().getString(R.string.language));

        itemClickListener = this;
    }

    private void setupList() {
        languageList.setLayoutManager(new LinearLayoutManager(this));
        // The three-argument constructor switches the adapter to language names.
        languageList.setAdapter(new TextListAdapter(languages,itemClickListener,true));
        scrollListener = new com.a.a.b.a();
        languageList.setOnScrollListener(scrollListener);
        scrollListener.a(new g());
    }

    @Override
    public void onItemClick(int pos) {
        selectedPosition = pos;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openCategory(pos);
        }

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action; the dialog's buttons decide whether the activity
        // finishes.
        exitDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more_CT:
                moreMenu.show();
                break;
        }
    }
}
