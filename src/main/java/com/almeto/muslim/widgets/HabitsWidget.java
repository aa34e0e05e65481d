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

import java.time.LocalDate;

/**
 * Implementation of App Widget functionality.
 */
public class HabitsWidget extends AppWidgetProvider {

    /**
     * Draws the header and points the list at HabitRemoteService.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.habits_widget);

        LocalDate thisdate = LocalDate.now();

        String fulldatestring;
        String day = CalendarUtils.day(thisdate);
        fulldatestring = CalendarUtils.formattedDate(thisdate);

        Intent openHomeIntent = new Intent(context, HomeActivity.class);
        openHomeIntent.putExtra("widget","habits");
        // The "habits" extra tells HomeActivity which widget launched it. Request code 1 keeps this
        // PendingIntent apart from the prayer widgets' "salah" one (code 0).
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context
                        , 1
                        , openHomeIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.parent_layout_habits, pendingIntent);

        views.setTextViewText(R.id.dateText, day);
        views.setTextViewText(R.id.appwidget_text, CalendarUtils.getFullMonth(thisdate));

        Intent intent = new Intent(context, HabitRemoteService.class);
        views.setRemoteAdapter(R.id.widgetListView,intent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
        // This notifies every HabitsWidget instance, not just this id, so each list reloads
        // today's habits and log through onDataSetChanged.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(new ComponentName(context, HabitsWidget.class)) ,R.id.widgetListView);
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
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
