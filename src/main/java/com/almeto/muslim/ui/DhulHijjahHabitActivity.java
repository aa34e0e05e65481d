/*
 * Lists the Dhul Hijjah habit entries and opens DhulHijjahDetailsActivity for the tapped row. The
 * adapter supplies its own rows and reports the tapped position through its click listener, which
 * forwards it as the "position" extra. The back image finishes the activity.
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
import com.almeto.muslim.adapters.DhulHijahListAdapter;

public class DhulHijjahHabitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhul_hijah_habit);
        ImageView backbutton=findViewById(R.id.image1);
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        DhulHijahListAdapter dhulHijahListAdapter=new DhulHijahListAdapter(this);
        recyclerView.setAdapter(dhulHijahListAdapter);
        dhulHijahListAdapter.setOnItemClickListener(new DhulHijahListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The details screen indexes its five titles with this value, so row positions
                // must stay within 0 to 4.
                Intent intent=new Intent(getBaseContext(),DhulHijjahDetailsActivity.class).putExtra("position",position);
                startActivity(intent);
            }
        });
    }
}
