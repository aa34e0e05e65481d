/*
 * Builds the prayer list widget. updateAppWidget sets the date, the weekday and a tap that opens
 * HomeActivity, and computes the next prayer name with the adhan library from the coordinates
 * stored in PrefsManager. It attaches MyWidgetRemoteViewsService as the list adapter and pushes
 * the views. It then tells every instance of this provider that the list data changed, so their
 * factories run onDataSetChanged and reload today's record.
 */
package com.almeto.muslim.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.almeto.muslim.R;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;
import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.TimeZone;

/**
 * Implementation of App Widget functionality.
 */
public class NewPrayerAppWidget extends AppWidgetProvider {

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_prayer_app_widget);

        LocalDate thisdate = LocalDate.now();

        String fulldatestring;
        String day = CalendarUtils.day(thisdate);
        fulldatestring = CalendarUtils.formattedDate(thisdate);

        Intent openHomeIntent = new Intent(context, HomeActivity.class);
        openHomeIntent.putExtra("widget", "salah");
        // This has the same component and request code 0 as the other salah widget, and
        // PendingIntent matching ignores extras, so both widgets get the same PendingIntent.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context
                        , 0
                        , openHomeIntent
                        , PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.parent_layout_new_prayer, pendingIntent);

        views.setTextViewText(R.id.dateText, day);
        views.setTextViewText(R.id.appwidget_text, CalendarUtils.getWeekDay(thisdate));
        double latitude = PrefsManager.getInstance(context).getlatitude();
        double longitude = PrefsManager.getInstance(context).getlongitude();
        Coordinates coordinates = new Coordinates(latitude, longitude);
        DateComponents components = DateComponents.from(new Date());
        CalculationParameters parameters = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        parameters.madhab = Madhab.SHAFI;
        // Muslim World League angles with the Shafi madhab, and Fajr shifted 2 minutes later.
        parameters.adjustments.fajr = 2;
        PrayerTimes prayerTimes = new PrayerTimes(coordinates, components, parameters);
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        formatter.setTimeZone(TimeZone.getDefault());
        String currentprayer = prayerTimes.currentPrayer().name();
        String nextprayer = prayerTimes.nextPrayer().name();
        // SUNRISE is not a prayer, so between Fajr and sunrise the label skips ahead to DHUHR.
        if (nextprayer.equals("SUNRISE")){
            nextprayer = "DHUHR";
        }
        // After Isha today's times have no next prayer (NONE); the next one is tomorrow's Fajr.
        if (nextprayer.equals("NONE")){
            nextprayer = "FAJR";
        }

        // The name stays in upper-case enum form, for example "Next prayer ASR".
        views.setTextViewText(R.id.prayerName, "Next prayer " + nextprayer);

        Intent intent = new Intent(context, MyWidgetRemoteViewsService.class);
        views.setRemoteAdapter(R.id.widgetListView,intent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
        // Notifies all ids of this provider, not only appWidgetId, so an update covering three
        // widgets sends three notifications to each list.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(new ComponentName(context, NewPrayerAppWidget.class)) ,R.id.widgetListView);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id gets its own fresh RemoteViews.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
