/*
 * Lists Ramadan topics through RamadanListAdapter and opens RamadanSectionDetails for the tapped
 * row, sending the row index as the "position" extra. The back image simply finishes the activity.
 */
package com.almeto.muslim.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.RamadanListAdapter;

public class RamadanSection extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ramadan_section);

        ImageView image = findViewById(R.id.image1);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RamadanListAdapter adapter = new RamadanListAdapter(this);
        recyclerView.setAdapter(adapter);
        // RamadanSectionDetails uses this position to index its five-entry title array and to pick
        // its content. The adapter's row order must therefore match that array's order, and rows
        // beyond index 4 have no matching title.
        adapter.setOnItemClickListener(new RamadanListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(getBaseContext(), RamadanSectionDetails.class).putExtra("position", position));
            }
        });
    }
}
