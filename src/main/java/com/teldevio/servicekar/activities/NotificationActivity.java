/*
 * Uses a plain layout with findViewById and binds the shared title toolbar from an included view.
 * onCreate sets a vertical list layout and fetches once. The adapter is created only when the
 * response holds at least one notification, so an empty or failed result leaves the list without
 * an adapter and shows a toast.
 */
package com.teldevio.servicekar.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.adapter.NotificationAdapter;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.databinding.TitleToolbarBinding;
import com.teldevio.servicekar.model.notification.NotificationResponse;
import com.teldevio.servicekar.utils.ProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the user's notifications from the backend; says "No notifications" when there are none.
 */
public class NotificationActivity extends AppCompatActivity {

    private RecyclerView rvNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // The toolbar is an included layout, bound from its root view by id.
        TitleToolbarBinding toolbar = TitleToolbarBinding.bind(findViewById(R.id.toolbar_actionbar));
        toolbar.textView18.setText(R.string.notifications);
        toolbar.ivBack.setVisibility(View.VISIBLE);
        toolbar.ivBack.setOnClickListener(v -> onBackPressed());
        rvNotification = findViewById(R.id.rv_notification);
        // Set before the fetch, so the list can draw as soon as the adapter is attached.
        rvNotification.setLayoutManager(new LinearLayoutManager(this));
        getNotifications();
    }

    private void getNotifications() {
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class).getNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NotificationResponse response) {
                        progressDialog.hideProgress();
                        // A false status, null data and an empty list all take the same
                        // no-notifications branch.
                        if (response.getStatus() && response.getData() != null && !response.getData().isEmpty()) {
                            rvNotification.setAdapter(new NotificationAdapter(response.getData()));
                        } else {
                            Toast.makeText(getApplicationContext(), "No notifications", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.hideProgress();
                        // On error the exception message is shown and the list stays empty.
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
