/*
 * Loads daily prayer records from the local repository and publishes them through three LiveData
 * holders: one day, the previous day and one month. Each setter stores its key and starts an
 * AsyncTask. That task runs the query in the background and sets the result on the main thread in
 * onPostExecute, so observers get the value once the query returns. insert and update write
 * through the repository and then rerun the month query, and insert also reruns the single-day
 * query, using the keys from the last setMonth and setDate calls.
 */
package com.almeto.muslim.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.models.DayPrayerEntity;

import java.util.List;

public class DayPrayerViewModel extends AndroidViewModel {

    private DatabaseRepository repository;


    //LIKE pattern for the selected month's records
    String monthquery;
    //store user id
    String userId;


    /**
     * Filled by SingleRecordAsyncTask, previousdayentity by SingleRecordAsyncTask2 and entities by
     * CustomAsyncTask.
     */
    MutableLiveData<DayPrayerEntity> entity = new MutableLiveData<>();
    MutableLiveData<DayPrayerEntity> previousdayentity = new MutableLiveData<>();
    MutableLiveData<List<DayPrayerEntity>> entities = new MutableLiveData<>();

    String date;
    String previousdate;

    public DayPrayerViewModel(Application application) {
        super(application);

        SharedPreferences preferences = getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        this.setUserId(preferences.getString("user_id", ""));
        repository = new DatabaseRepository(application);
    }

    public void setDate(String date) {
        this.date = date;
        new SingleRecordAsyncTask().execute(date);
    }

    public void setPreviousdate(String previousdate) {
        this.previousdate = previousdate;
        new SingleRecordAsyncTask2().execute(previousdate);
    }


    public void setMonth(String month) {

        // A leading % lets the LIKE match any stored date that ends with the month text, so month
        // "X" becomes "%X".
        this.monthquery = "%" + month;
        new CustomAsyncTask(repository).execute(monthquery);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void insert(DayPrayerEntity model) {
        repository.insert(model);
        // Reuses monthquery and date from the last setMonth and setDate calls, while update below
        // refreshes only the month list.
        new CustomAsyncTask(repository).execute(monthquery);
        new SingleRecordAsyncTask().execute(date);
    }

    public void update(DayPrayerEntity model) {
        repository.update(model);
        new CustomAsyncTask(repository).execute(monthquery);
    }


    public LiveData<DayPrayerEntity> getDayEntity() {
        return entity;
    }

    public DayPrayerEntity getEntityByDate(String selecteddate) {
        // Runs the repository query directly on the calling thread, unlike the setters, which go
        // through an AsyncTask.
        return repository.getEntityByDate(selecteddate);
    }

    public LiveData<DayPrayerEntity> getPreviousDayEntity() {
        return previousdayentity;
    }

    public LiveData<List<DayPrayerEntity>> getMonthlyEntities() {
        return entities;
    }

    class SingleRecordAsyncTask extends AsyncTask<String, Void, DayPrayerEntity> {

        @Override
        protected DayPrayerEntity doInBackground(String... strings) {
            return repository.getEntityByDate(strings[0]);
        }

        @Override
        protected void onPostExecute(DayPrayerEntity dayPrayerEntity) {
            super.onPostExecute(dayPrayerEntity);

            entity.setValue(dayPrayerEntity);
        }
    }


    /**
     * Runs the same query as SingleRecordAsyncTask but publishes to previousdayentity, so the two
     * dates can load side by side without overwriting each other.
     */
    class SingleRecordAsyncTask2 extends AsyncTask<String, Void, DayPrayerEntity> {

        @Override
        protected DayPrayerEntity doInBackground(String... strings) {
            return repository.getEntityByDate(strings[0]);
        }

        @Override
        protected void onPostExecute(DayPrayerEntity dayPrayerEntity) {
            super.onPostExecute(dayPrayerEntity);

            previousdayentity.setValue(dayPrayerEntity);
        }
    }


    class CustomAsyncTask extends AsyncTask<String, Void, List<DayPrayerEntity>> {
        private DatabaseRepository repository;

        public CustomAsyncTask(DatabaseRepository repository) {
            this.repository = repository;
        }

        @Override
        protected List<DayPrayerEntity> doInBackground(String... strings) {
            return repository.getMonthlyEntities(strings[0]);
        }

        @Override
        protected void onPostExecute(List<DayPrayerEntity> dayPrayerEntities) {
            // onPostExecute runs on the main thread, so setValue can be used here.
            entities.setValue(dayPrayerEntities);
        }
    }

}
