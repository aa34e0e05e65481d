/*
 * Donation screen: three buttons open fixed donation pages, a progress bar shows this month's
 * received amount against its goal from Firestore, and an ad is loaded. onCreate finds the views,
 * sets the listeners, starts the Firestore read and then requests the ad. The read completes later
 * in a listener that fills in the progress text and bar.
 */
package com.almeto.muslim.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.almeto.muslim.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class DonateActivity extends AppCompatActivity {

    private ImageView back;
    private Button btnOneTimeDonation, btn5Euro, btn10Euro;
    AdView adView;
    /**
     * The Firestore instance is obtained when the activity object is constructed, before onCreate
     * runs.
     */
    FirebaseFirestore db=FirebaseFirestore.getInstance();
    private ProgressBar progressBar;
    private TextView progressText;

    private void initViews() {
        back = findViewById(R.id.image1);
        btnOneTimeDonation = findViewById(R.id.btnOneTimeDonation);
        btn5Euro = findViewById(R.id.btn5Euro);
        btn10Euro = findViewById(R.id.btn10Euro);
        progressBar=findViewById(R.id.prograssBar);
        progressText=findViewById(R.id.progressText);

    }
    private void loadAdRequest() {
        adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        // init views
        initViews();
        setListeners();
        // Must come after initViews, since the completion listener writes to progressBar and
        // progressText.
        fetchCurrentMonthDonation();
        // ads
        loadAdRequest();
    }


    private void setListeners() {
        back.setOnClickListener(v -> {
            finish();
        });
        // Each button opens its fixed donation page through an ACTION_VIEW intent, which lets the
        // system choose the browser.
        btnOneTimeDonation.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://donate.example/one-time")));
        });
        btn5Euro.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://donate.example/monthly-5")));
        });
        btn10Euro.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://donate.example/monthly-10")));
        });
    }

    public void fetchCurrentMonthDonation() {
        // Get the current year and month
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The month key is the English three-letter abbreviation whatever the device locale, for
        // example "Mar" in March. The year document id is the four-digit year as text.
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
        String currentMonth = monthFormat.format(calendar.getTime());

        // Get a reference to the document using the current year
        db.collection("donations").document(String.valueOf(currentYear))
                .get()
                .addOnCompleteListener(task -> {
                    // Listeners added without an executor run on the main thread, so views can be
                    // updated here directly. A failed read or a missing year document is only
                    // logged.
                    if (task.isSuccessful() && task.getResult().exists()) {
                        DocumentSnapshot document = task.getResult();
                        // Get the data for the current month
                        if (document.contains(currentMonth)) {
                            // The month field is expected to be a map holding donationReceived and
                            // donationGoal.
                            Map<String, Object> monthData = (Map<String, Object>) document.get(currentMonth);
                            if (monthData != null) {
                                Object donationReceived = monthData.get("donationReceived");
                                Object donationGoal = monthData.get("donationGoal");
                                // Print the fetched data
                                Log.e("DonationsFirebaseData", "Month: " + currentMonth + " | donationReceived: " + donationReceived + " | donationGoal: " + donationGoal);
                                // A missing value appears as the text "null" in the label.
                                progressText.setText(donationReceived+"/"+donationGoal);
                                if (donationGoal!=null){
                                    // Values go through toString and parseInt, so they need an
                                    // integer text form such as 150; 150.0 throws
                                    // NumberFormatException. The max is set before the progress so
                                    // that the new progress is clamped against the new goal rather
                                    // than the old one.
                                    progressBar.setMax(Integer.parseInt(donationGoal.toString()));
                                }
                                if (donationReceived!=null){
                                    progressBar.setProgress(Integer.parseInt(donationReceived.toString()));
                                }
                            } else {
                                Log.e("DonationsFirebaseData", "No data for " + currentMonth);
                            }
                        } else {
                            Log.e("DonationsFirebaseData", "Current month data not found in Firestore");
                        }
                    } else {
                        Log.e("Error", "Error fetching document.", task.getException());
                    }
                });
    }
}
