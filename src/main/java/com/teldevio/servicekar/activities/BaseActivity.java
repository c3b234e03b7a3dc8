/*
 * Provides a shared screen shell with a side drawer, a bottom navigation bar and a toolbar title.
 * onCreate inflates activity_main, looks up the drawer header views and wires every click. Drawer
 * items, bottom bar items and the alert icon each start another screen, mostly with a slide-in
 * transition. The logout item opens a confirmation dialog, and only its Yes button sends the
 * network logout call; success clears the stored login flag and finishes this screen. The public
 * header fields are null until onCreate has run.
 */
package com.teldevio.servicekar.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.fragments.AccountFragment;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.fragments.MyCarFragment;
import com.teldevio.servicekar.fragments.ReferralFragment;
import com.teldevio.servicekar.utils.Preferences;
import com.teldevio.servicekar.utils.ProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The activity is its own drawer item listener, registered in onCreate, so drawer taps arrive at
 * onNavigationItemSelected.
 */
public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public FrameLayout frameLayout;
    public BottomNavigationView mBottomNavigationView;
    /**
     * Header views come from the drawer's first header view; they are public so code outside this
     * class can fill in the user's name, rating and picture.
     */
    public TextView userName;
    public RatingBar ratingBar;
    public CircleImageView userImage;

    private TextView tvTitle;
    private DrawerLayout mDrawerLayout;
    private LinearLayout headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or every lookup returns
        // null.
        setContentView(R.layout.activity_main);
        frameLayout = findViewById(R.id.fragment_frame);
        changeStatusBarColor(this);

        tvTitle = findViewById(R.id.tv_title);
        // The title starts as the home menu string until setToolBarTitle replaces it.
        tvTitle.setText(R.string.menu_home);
        mDrawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.navig);
        // Raising the navigation view above its siblings lets it receive touches instead of the
        // content drawn over it.
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        // The cast requires the first header layout's root to be a LinearLayout, otherwise this
        // throws ClassCastException.
        headerView  = (LinearLayout) navigationView.getHeaderView(0);
        userImage = headerView.findViewById(R.id.iv_user);
        userName = headerView.findViewById(R.id.tv_header_name);
        ratingBar = headerView.findViewById(R.id.rating_user);

        setupBottomNavigation();
        findViewById(R.id.more).setOnClickListener(view -> toggleStartDrawer());
        // The header's first child sits inside the drawer, so tapping it while the drawer shows
        // closes the drawer.
        headerView.getChildAt(0).setOnClickListener(view -> toggleStartDrawer());
        findViewById(R.id.iv_alert).setOnClickListener(view -> startActivity(new Intent(this, NotificationActivity.class)));
    }

    private void toggleStartDrawer() {
        // isDrawerVisible is also true while the drawer is partly slid out, so a tap mid-slide
        // closes rather than opens it.
        if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Public so other code can replace the title text set in onCreate.
     */
    public void setToolBarTitle(String title) {
        tvTitle.setText(title);
    }

    private void setupBottomNavigation() {
        mBottomNavigationView = findViewById(R.id.bottom_navigation);
        // Returning true for the five known ids marks the tapped item selected; any other id
        // returns false and the previous selection stays.
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            Intent intent;
            switch (item.getItemId()) {
                case R.id.action_home:
                    // Only the home case checks its item explicitly; the other cases rely on the
                    // true return value.
                    item.setChecked(true);
                    intent = new Intent(this, HomeFragment.class);
                    // The menu item's label is passed under the key "title" as a CharSequence
                    // extra.
                    intent.putExtra("title", item.getTitle());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    return true;
                case R.id.action_search:
                    intent = new Intent(this, PreviousBookingActivity.class);
                    intent.putExtra("title", item.getTitle());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    return true;
                case R.id.my_car:
                    intent = new Intent(this, MyCarFragment.class);
                    intent.putExtra("title", item.getTitle());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    return true;
                case R.id.action_referral:
                    intent = new Intent(this, ReferralFragment.class);
                    intent.putExtra("title", item.getTitle());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    return true;
                case R.id.action_account:
                    intent = new Intent(this, AccountFragment.class);
                    intent.putExtra("title", item.getTitle());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    return true;
            }
            return false;
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer =  findViewById(R.id.drawerLayout);
        // While the start drawer is open, back only closes it; the screen is left on a second back
        // press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_home) {
            // The home item starts its screen without the slide transition that the other drawer
            // items use.
            startActivity(new Intent(this, HomeFragment.class));
        }
        else if(itemId == R.id.my_vehicle){
            startActivity(new Intent(this, MyCarFragment.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
        }else if(itemId == R.id.your_booking){
            startActivity(new Intent(this, BookingHistoryActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
        }else if(itemId == R.id.your_profile){
            startActivity(new Intent(this, AccountFragment.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
        }else if(itemId == R.id.help_n_support){
            startActivity(new Intent(this, HelpAndSupportActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
        }else if (itemId == R.id.nav_logout) {
            // Logout only shows the dialog here; the request waits for the Yes button.
            showAlertPopup();
        }
        // The drawer closes after every selection, unknown ids and logout included, and true keeps
        // the tapped item highlighted.
        DrawerLayout drawer = findViewById(R.id.drawerLayout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * show alert popup
     */
    public void showAlertPopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // the user must choose No or Yes.
        alertDialogBuilder.setMessage("Do you want to logout?")
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No only dismisses the dialog; the session and login flag stay unchanged.
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    public void logout() {
        // The progress dialog stays up from here until onNext or onError hides it.
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(BaseActivity.this);
        // The client is built with this activity as context for the authenticated request.
        ApiInterface apiInterface = ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class);
        apiInterface.logoutUser().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(JsonObject response) {
                        progressDialog.hideProgress();
                        // Only a true status ends the session; on false the progress closes and
                        // the user stays on this screen, still logged in.
                        if (response.get("status").getAsBoolean()) {
                            startActivity(new Intent(BaseActivity.this, AppIntroActivity.class));
                            // The login flag is cleared in the same callback that starts the intro
                            // screen, so both happen before this activity finishes.
                            Preferences.saveBoolean(BaseActivity.this, ConstantValue.ISLOGIN, false);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                            // Finishing removes this screen from the back stack, so back from the
                            // intro screen does not return to it.
                            finish();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors dismiss the progress dialog and show the error. The session and
                        // the screen stay unchanged.
                        progressDialog.hideProgress();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Takes any activity, not only this one, so the same status bar color can be applied
     * elsewhere.
     */
    public void changeStatusBarColor(Activity mActivity) {
        Window window = mActivity.getWindow();
        //clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The color comes from the statusbar_color resource, resolved through ContextCompat
            // for the given activity.
            window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.statusbar_color));
        }else {
            window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.statusbar_color));
        }
    }
}
