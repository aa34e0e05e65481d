/*
 * Fills the list with one loading row per prayer name, then picks coordinates in getLocation and
 * hands them to showTimings, which computes the times with the adhan library and replaces the
 * rows. The coordinates come from the fused provider's last known location when fine or coarse
 * permission is granted and a fix is cached, and from PrefsManager otherwise. The place name is
 * looked up on a worker thread and posted back through the main-thread handler, which
 * removeCallbacks can empty. showTimings writes to salahTimings, adapter and textLocation, so
 * onViewCreated sets all three before it calls getLocation.
 */
package com.almeto.muslim.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.SalahTimingsAdapter;
import com.almeto.muslim.models.SalahTimings;
import com.almeto.muslim.utils.Constants;
import com.almeto.muslim.utils.LocationUtil;
import com.almeto.muslim.utils.PrefsManager;
import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Today's five prayer times for the device's last location, or for the location PrefsManager keeps
 * when there is none or no permission. The place name is shown above the list.
 */
public class FragmentSalahTimings extends Fragment {

    /**
     * Bound to the main looper so that the worker thread's place name is applied on the UI thread,
     * where views may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The rows the adapter shows; showTimings clears and refills this list, then notifies the
     * adapter.
     */
    private List<SalahTimings> salahTimings;
    private SalahTimingsAdapter adapter;
    private TextView textLocation;

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public FragmentSalahTimings() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // image1 of the shared layout is hidden here, and text1 becomes the place-name label.
        view.findViewById(R.id.image1).setVisibility(View.GONE);
        textLocation = view.findViewById(R.id.text1);

        // Each row shows its spinner until the location is known.
        salahTimings = new ArrayList<>();
        // Each row starts with an empty time and loading set to true.
        for (String name : Constants.prayersname) {
            salahTimings.add(new SalahTimings(name, "", true));
        }
        adapter = new SalahTimingsAdapter(getActivity(), salahTimings);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        getLocation();
    }

    @SuppressLint("MissingPermission")
    public void getLocation() {
        // Needs the fragment to be attached, or getActivity() returns null; the application
        // context is used for prefs and geocoding because it outlives the fragment.
        Context context = getActivity().getApplicationContext();
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        // Falls back only when neither permission is granted, since either one is enough for a
        // last-location request.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showTimings(context, prefsManager.getlatitude(), prefsManager.getlongitude());
            return;
        }
        // The listener is scoped to the activity and is dropped once that activity stops; only
        // success is handled, so if the task fails the rows keep their spinners.
        LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnSuccessListener(getActivity(), location -> {
            // getLastLocation gives null when no fix is cached, and then the saved location is
            // used instead.
            if (location != null) {
                showTimings(context, location.getLatitude(), location.getLongitude());
            } else {
                showTimings(context, prefsManager.getlatitude(), prefsManager.getlongitude());
            }
        });
    }

    /**
     * Same calculation as the prayer widget: Muslim World League, Shafi madhab, Fajr 2 minutes
     * later, in the device's time zone.
     */
    private void showTimings(Context context, double latitude, double longitude) {
        Coordinates coordinates = new Coordinates(latitude, longitude);
        // Today's date on the device clock selects the day whose times are computed.
        DateComponents components = DateComponents.from(new Date());
        CalculationParameters parameters = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        parameters.madhab = Madhab.SHAFI;
        // Adds 2 minutes to the computed Fajr time.
        parameters.adjustments.fajr = 2;
        PrayerTimes prayerTimes = new PrayerTimes(coordinates, components, parameters);
        // "hh" is the 12-hour clock and "a" the AM/PM marker, so 17:05 is shown as 05:05 PM, with
        // the marker text taken from the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        formatter.setTimeZone(TimeZone.getDefault());

        // Same order as Constants.prayersname.
        Date[] times = {prayerTimes.fajr, prayerTimes.dhuhr, prayerTimes.asr, prayerTimes.maghrib, prayerTimes.isha};
        // The loading rows are replaced rather than updated in place, so every new row has loading
        // set to false.
        salahTimings.clear();
        // times[i] pairs with Constants.prayersname[i]; the loop runs five times, so prayersname
        // needs at least five entries.
        for (int i = 0; i < times.length; i++) {
            salahTimings.add(new SalahTimings(Constants.prayersname[i], formatter.format(times[i]), false));
        }
        adapter.notifyDataSetChanged();

        // Reverse geocoding can go to the network, so it runs off the main thread.
        new Thread(() -> {
            // Runs on the worker thread; textLocation is touched only inside the posted runnable.
            String place = LocationUtil.getCityFromLocation(context, latitude, longitude);
            handler.post(() -> textLocation.setText(place));
        }).start();
    }

    /**
     * Drops a place name that has not been shown yet.
     */
    public void removeCallbacks() {
        // A null token removes every pending callback and message of this handler; a lookup that
        // is still running when this is called posts its result afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
