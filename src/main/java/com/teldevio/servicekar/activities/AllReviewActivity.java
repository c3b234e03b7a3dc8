/*
 * Shows a vertical list of garage reviews handed over by the launching Intent. It titles the
 * toolbar "Reviews", makes the back arrow visible and wires it to return to the previous screen,
 * then reads the serialized review list from the "allReviewsList" extra and gives it to an
 * AllReviewAdapter set on a RecyclerView.
 */
package com.teldevio.servicekar.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.adapter.AllReviewAdapter;
import com.teldevio.servicekar.model.review.GarageReviewData;

import java.util.ArrayList;

public class AllReviewActivity extends AppCompatActivity {

    private ArrayList<GarageReviewData> garageReviewDataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_review);

        TextView tv_toolbar_title = findViewById(R.id.textView18);
        tv_toolbar_title.setText("Reviews");
        //TOOL BAR
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);

        // Calls the superclass onBackPressed directly, so any onBackPressed override added to this
        // activity would be skipped by the arrow.
        iv_back.setOnClickListener((View v)-> super.onBackPressed());

        // Null if the extra is absent, which reaches the adapter unchecked.
        garageReviewDataList = (ArrayList<GarageReviewData>) getIntent().getSerializableExtra("allReviewsList");

        RecyclerView recyclerView = findViewById(R.id.rv_review_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // Fixed size lets RecyclerView skip relayout on content changes, which fits because
        // nothing here modifies the list afterwards.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter = new AllReviewAdapter(garageReviewDataList);
        recyclerView.setAdapter(adapter);


    }
}
