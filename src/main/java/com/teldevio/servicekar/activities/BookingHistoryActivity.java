/*
 * Hosts a two-page ViewPager linked to a tab strip, with a back arrow in the toolbar.
 */
package com.teldevio.servicekar.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.databinding.ActivityBookingHistoryBinding;
import com.teldevio.servicekar.fragments.LiveBookingFragment;
import com.teldevio.servicekar.fragments.PreviousBookingFragment;

/**
 * The user's bookings in two tabs: live ones and previous ones.
 */
public class BookingHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBookingHistoryBinding binding = ActivityBookingHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarActionbar.textView18.setText(R.string.your_order);
        binding.toolbarActionbar.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarActionbar.ivBack.setOnClickListener(v -> onBackPressed());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the previous-bookings page; getCount keeps
                // positions to 0 and 1.
                return position == 0 ? new LiveBookingFragment() : new PreviousBookingFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Live" : "Previous";
            }
        });
        // The tab labels come from getPageTitle, so tabs and pages stay in the same order.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
