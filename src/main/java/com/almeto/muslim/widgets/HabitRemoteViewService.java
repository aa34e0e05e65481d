/*
 * Supplies the rows of the habits list widget. reloadlist runs from both onCreate and
 * onDataSetChanged and first works out whether today lies in the stored period range. A background
 * task then loads every habit bundle entity and today's habit log into shared fields, dropping
 * category 0 bundle 1 habits on period days, and the caller blocks until it finishes. getCount and
 * getViewAt read those fields and draw each habit's secondary name, with a checked icon when
 * today's log marks it performed.
 */
package com.almeto.muslim.widgets;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.almeto.muslim.MuslimaApp;
import com.almeto.muslim.R;
import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class HabitRemoteViewService implements RemoteViewsService.RemoteViewsFactory {

    Context context;
    List<HabitBundleEntity> allEntities;
    List<HabitBundleLog> dailylog;
    String fulldatestring;

    boolean periodday = false;
    LocalDate date;

    public HabitRemoteViewService(Context mContext) {
        context = mContext;
    }

    @Override
    public void onCreate() {
        reloadlist();
    }

    @Override
    public void onDataSetChanged() {
        reloadlist();
    }

    void reloadlist() {
        date = LocalDate.now();
        fulldatestring = CalendarUtils.formattedDate(date);
        LocalDate periodStartDate = PrefsManager.getInstance(context).getPeriodStartDate();
        LocalDate periodEndDate = PrefsManager.getInstance(context).getPeriodEndDate();
        // Reset on every reload so a flag from an earlier day does not survive once the range no
        // longer covers today or the preferences are cleared.
        periodday = false;
        if (periodStartDate != null && periodEndDate != null) {
            // Both ends are inclusive: with a period from day 3 to day 7, days 3 and 7 both count
            // and day 8 does not.
            if ((date.equals(periodStartDate) || date.isAfter(periodStartDate)) && (periodEndDate.isAfter(date) || periodEndDate.equals(date))) {
                periodday = true;
            }
        }

        AsyncTask<Context, Void, Integer> load = new AsyncTask<Context, Void, Integer>() {
            @Override
            protected Integer doInBackground(Context... contexts) {
                DatabaseRepository repository = new DatabaseRepository(MuslimaApp.getInstance());
                allEntities = repository.getentitiesList();
                dailylog = repository.getDailyHabitLogList(fulldatestring);
                // A null list stops before filtering; getCount guards the same case and returns 0.
                if (allEntities == null) {
                    return 0;
                }
                if (periodday) {
                    // Hide habits of category 0 in bundle 1 during period days
                    Predicate<HabitBundleEntity> habitBundleEntityPredicate = habit -> {
                        if (habit.getCategory() == 0 && habit.getBundle() == 1) {
                            return false;
                        } else {
                            return true;
                        }
                    };
                    // Replaces the field with a filtered copy, so getCount and getViewAt see only
                    // the habits left after filtering.
                    allEntities = allEntities.stream()
                            .filter(habitBundleEntityPredicate)
                            .collect(Collectors.toList());
                }

                return allEntities.size();
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
            }
        }.execute(context);

        // onDataSetChanged returns only after the load, and the host reads getCount and
        // getViewAt after it returns.
        try {
            // Both exceptions are swallowed, leaving the fields with whatever the background
            // thread last assigned.
            load.get();
        } catch (InterruptedException | ExecutionException e) {
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        if (allEntities == null) {
            return 0;
        }
        return allEntities.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // position runs from 0 to getCount() minus 1 over the filtered list.
        HabitBundleEntity habitBundleEntity = allEntities.get(position);
        RemoteViews listItem = new RemoteViews(context.getPackageName(),
                R.layout.collection_widget_list_item);
        // Set the ListView layout for the corresponding position.
        listItem.setTextViewText(R.id.text1, habitBundleEntity.getSecondaryname());
        // The empty oval is the default; only a matching log entry with performed set to true
        // replaces it.
        listItem.setImageViewResource(R.id.checkBox, R.drawable.emptyoval);

        if (dailylog != null) {
            for (int i = 0; i < dailylog.size(); i++) {
                HabitBundleLog habitBundleLog = dailylog.get(i);
                // The first log entry for this habit decides the icon and the loop stops there, so
                // a later duplicate for the same habit is ignored.
                if (habitBundleLog.habitid == habitBundleEntity.getUid()) {
                    if (habitBundleLog.performed) {
                        listItem.setImageViewResource(R.id.checkBox, R.drawable.checked);
                    }
                    break;
                }
            }
        }
        return listItem;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
