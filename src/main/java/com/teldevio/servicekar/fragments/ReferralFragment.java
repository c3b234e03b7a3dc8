/*
 * Shows the user's referral code, earnings and reward wording from the cached profile, and offers
 * three buttons to share a fixed invitation message. onCreate fills the views once from
 * UserSingleInstance and routes the buttons to onClick. onClick sends the message either to a
 * single messaging app chosen by package name or through the system share chooser.
 */
package com.teldevio.servicekar.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.model.userprofile.ProfileData;
import com.teldevio.servicekar.utils.UserSingleInstance;

public class ReferralFragment extends AppCompatActivity implements  View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_referral);
        ((TextView) findViewById(R.id.textView18)).setText(getString(R.string.refer_and_earn));
        // The back arrow is hidden by default in this layout and is made visible for this screen.
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(v -> {
            // Behaves exactly like the system back action.
            super.onBackPressed();
        });

        TextView tv_referral_code = findViewById(R.id.tv_referral_code);
        TextView tv_earning = findViewById(R.id.tv_earning);
        TextView tv_earn_title = findViewById(R.id.tv_earn_title);
        TextView tv_earn_title_des = findViewById(R.id.tv_earn_title_des);


        // A missing profile or any other exception is only logged, so the views keep their layout
        // defaults.
        try {

            ProfileData profileData =
                    UserSingleInstance.getInstance().getProfileResult().getProfile();

            tv_referral_code.setText(profileData.getReferralId());
            tv_earning.setText(profileData.getFinal_amount());
            // With an amount of 100 this reads "Earn Rs.100 for Every friend you refer". The
            // amount is inserted as given, with no formatting.
            String title = "Earn Rs." + profileData.getAmount() + " for Every friend you refer";
            String des = "Get a friend to start using ServiceKar App today and earn Rs." + profileData.getAmount() + " when they complete their first service";
            tv_earn_title.setText(title);
            tv_earn_title_des.setText(des);
        }catch (Exception e){
            e.printStackTrace();
        }


        findViewById(R.id.iv_whats_app).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.refer_cotact).setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_whats_app:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // setPackage limits the send to that one app. If that app is absent, startActivity
                // throws ActivityNotFoundException, which is caught below with a toast.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out Service Kar at: https://play.google.com/store/apps/details?id=com.teldevio.servicekar");

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            // Both buttons share this path: an implicit ACTION_SEND with the same text, so the
            // user picks the app.
            case R.id.iv_share:
            case R.id.refer_cotact:
                // using the share option
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out Service Kar at: https://play.google.com/store/apps/details?id=com.teldevio.servicekar");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
        }

    }
}
