/*
 * Fills a single-view prayer widget. updateAppWidget builds one RemoteViews with today's date, the
 * weekday and the name of the current prayer, and sets a tap that opens HomeActivity. The prayer
 * name comes from the adhan library, using the latitude and longitude stored in PrefsManager. The
 * views are pushed at once. An AsyncTask then reads today's DayPrayerEntity off the main thread,
 * and its onPostExecute writes the offered-prayer count and progress bar onto the same RemoteViews
 * and pushes it again, so the count appears a moment after the rest.
 */
package com.almeto.muslim.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RemoteViews;

import com.almeto.muslim.MuslimaApp;
import com.almeto.muslim.R;
import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.models.DayPrayerEntity;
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
public class ExampleAppWidgetProvider extends AppWidgetProvider {

    DatabaseRepository repository;

    /**
     * The system creates a provider instance for each broadcast it delivers, so this repository is
     * built again each time from the application singleton.
     */
    public ExampleAppWidgetProvider() {
        repository = new DatabaseRepository(MuslimaApp.getInstance());
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
        super.onDisabled(context);
    }

    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                 int appWidgetId) {

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        // Today's date in the device's default time zone; both the header text and the database
        // key below come from it.
        LocalDate thisdate = LocalDate.now();

        String fulldatestring;
        String day = CalendarUtils.day(thisdate);

        // This string is the key the background task passes to getEntityByDate; it is assigned
        // only once so the anonymous task can capture it.
        fulldatestring = CalendarUtils.formattedDate(thisdate);

        Intent openHomeIntent = new Intent(context, HomeActivity.class);
        openHomeIntent.putExtra("widget", "salah");
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context
                        , 0
                        , openHomeIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.parent_layout_salah, pendingIntent);

        views.setTextViewText(R.id.dateText, day);
        views.setTextViewText(R.id.appwidget_text, CalendarUtils.getWeekDay(thisdate));
        double latitude = PrefsManager.getInstance(context).getlatitude();
        double longitude = PrefsManager.getInstance(context).getlongitude();
        Coordinates coordinates = new Coordinates(latitude, longitude);
        DateComponents components = DateComponents.from(new Date());
        // Muslim World League angles with the Shafi madhab, and Fajr shifted 2 minutes later by
        // the adjustment.
        CalculationParameters parameters = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        parameters.madhab = Madhab.SHAFI;
        parameters.adjustments.fajr = 2;
        PrayerTimes prayerTimes = new PrayerTimes(coordinates, components, parameters);
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        formatter.setTimeZone(TimeZone.getDefault());
        // Shows the upper-case enum name of the current prayer, for example FAJR, or NONE before
        // today's Fajr.
        views.setTextViewText(R.id.prayerName, prayerTimes.currentPrayer().name());

        new AsyncTask<Context, Void, Integer>() {
            @Override
            protected Integer doInBackground(Context... context) {
                int val = 0;
                DatabaseRepository repository = new DatabaseRepository(MuslimaApp.getInstance());
                DayPrayerEntity entity = repository.getEntityByDate(fulldatestring);
                // No record for today yields 0, so the widget shows 0/5 rather than failing.
                if (entity == null){
                    return val;
                }
                return entity.getPrayersoffered();
            }

            @Override
            protected void onPostExecute(Integer val) {
                super.onPostExecute(val);
                // The count is written onto the same views object that was already pushed, so the
                // second update carries every earlier field too; with 3 prayers offered the text
                // reads 3/5.
                views.setTextViewText(R.id.prayedq, val + "/5");
                // Maximum 5, progress val, not indeterminate: a value of 3 fills three fifths of
                // the bar.
                views.setProgressBar(R.id.progressBar1, 5, val,false);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }.execute(context);


        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

}
