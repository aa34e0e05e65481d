/*
 * Shows the names of Allah with their English and romanised forms in a list, either the whole set
 * or a single name chosen by the launching intent. onCreate picks rows from three parallel
 * string-array resources and passes them to AllahNamesAdapter on a vertical RecyclerView.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.AllahNamesAdapter;

public class AllahNamesActivity extends AppCompatActivity {
    String[]itemsarray;
    String[]englisharray;
    String[]romanarray;
    /**
     * Stays -1 unless the intent carries extras, and -1 selects the full list.
     */
    int index=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allah_names);
        if (getIntent()!=null){
            if (getIntent().getExtras()!=null){
                // Bundle.getInt returns 0 when "kindex" is absent, so an intent that has other
                // extras but no index shows only the first name.
                index=getIntent().getExtras().getInt("kindex");
            }
        }
        if (index!=-1){
            String [] array=getResources().getStringArray(R.array.AllahNames);
              // Each array is reduced to a one-element array at the same index, so index 4 shows
              // the fifth entry of all three. The three resources must therefore keep the same
              // order and length.
              itemsarray=new String[]{array[index]};
              String [] englishNames=getResources().getStringArray(R.array.allahnamesenglish);
              englisharray=new String[]{englishNames[index]};
              String [] romanNames=getResources().getStringArray(R.array.allahnamesroman);
            romanarray=new String[]{romanNames[index]};

        }else {
            itemsarray = getResources().getStringArray(R.array.AllahNames);
            englisharray = getResources().getStringArray(R.array.allahnamesenglish);
            romanarray = getResources().getStringArray(R.array.allahnamesroman);
        }
        TextView textView=findViewById(R.id.text1);
        textView.setText(R.string.allah_names);
        findViewById(R.id.image1).setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        AllahNamesAdapter allahNamesAdapter=new AllahNamesAdapter(getApplicationContext(),itemsarray,englisharray,romanarray);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(allahNamesAdapter);

    }
}
