/*
 * Reads and writes habits, habit tasks, daily logs, streaks and prayer points through the local
 * repository, and mirrors those tables to Firestore under users/{userId}. Local reads run in
 * AsyncTasks whose onPostExecute sets a MutableLiveData on the main thread, while the daily and
 * previous-day logs are switchMap views driven by posted dates. A download queries the four user
 * collections and, for each document, starts a task that finds the matching local row and updates
 * or inserts it. An upload reads each table and writes every row to a document with a fixed id,
 * and pendingDownloads with showProgress tracks the four download queries.
 */
package com.almeto.muslim.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.almeto.muslim.MuslimaApp;
import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.models.DayPrayerEntity;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.HabitBundleTaskEntity;
import com.almeto.muslim.models.StreakEntity;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.List;
import java.util.Map;

public class HabitViewModel extends AndroidViewModel {

    /**
     * Plain holders: setDate and setPreviousdate only store the strings, and only getDate reads
     * one back, so they trigger no query.
     */
    String date;
    String previousdate;
    //store user id
    String userId;

    MutableLiveData<HabitBundleEntity> entity = new MutableLiveData<>();
    MutableLiveData<List<HabitBundleEntity>> entities = new MutableLiveData<>();
    MutableLiveData<HabitBundleEntity> previousdayentity = new MutableLiveData<>();
    /**
     * Set true when a download sync starts and false once its four collection queries have all
     * returned.
     */
    MutableLiveData<Boolean> showProgress = new MutableLiveData<>();
    MutableLiveData<List<HabitBundleTaskEntity>> taskEntities = new MutableLiveData<>();
    /**
     * Filled only by syncDownloadPrefFirebase, with the user document's field map.
     */
    final MutableLiveData<Map<String, Object>> prefData = new MutableLiveData<>();
    /**
     * Shared by SalahAsyncTask and SalahByDateAsyncTask, so it holds whichever total was published
     * last.
     */
    MutableLiveData<Integer> totalSalahPoint = new MutableLiveData<>();
    // downloads of syncDownloadFirebaseDb not yet completed
    int pendingDownloads;

    /**
     * Each posted date makes dailyLog switch to a new repository query for that date, and
     * previousDate drives previousDayLog the same way.
     */
    private MutableLiveData<String> filterDate = new MutableLiveData<>();
    private LiveData<List<HabitBundleLog>> dailyLog;


    private MutableLiveData<String> previousDate = new MutableLiveData<>();
    private LiveData<List<HabitBundleLog>> previousDayLog;

    private DatabaseRepository repository;

    public HabitViewModel(Application application) {
        super(application);

        SharedPreferences preferences = getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // userId is read once here, and every Firestore path below is built from its current value
        // at call time, so setUserId affects only later sync calls.
        this.setUserId(preferences.getString("user_id", ""));

        repository = new DatabaseRepository(application);
        // switchMap drops the previous query's LiveData when filterDate changes, and it only runs
        // while dailyLog has an active observer.
        dailyLog = Transformations.switchMap(filterDate,
                s -> repository.getDailyHabits(s));

        previousDayLog = Transformations.switchMap(previousDate,
                s -> repository.getDailyHabits(s));

    }

    /**
     * Monthly and by-date totals from getSalahEntities(String) and getSalahEntityByDate arrive
     * here.
     */
    public LiveData<Integer> getSalahEntities() {
        return totalSalahPoint;
    }

    public LiveData<Boolean> getShowProgress() {
        return showProgress;
    }


    public LiveData<Map<String, Object>> getPrefData() {
        return prefData;
    }

    public LiveData<List<HabitBundleEntity>> getAllEntities() {
        return entities;
    }

    public LiveData<List<HabitBundleTaskEntity>> getAllTaskEntities() {
        return taskEntities;
    }


    public LiveData<HabitBundleEntity> getDayEntity() {
        return entity;
    }


    public LiveData<HabitBundleEntity> getPreviousDayEntity() {
        return previousdayentity;
    }


    public void setMonth(String month) {

        // GetAllHabitsByMonth receives the month as its argument, and the list it publishes to
        // entities comes from getentitiesList.
        new GetAllHabitsByMonth(repository).execute(month);
    }

    public void getHabitTasksList(int habitId, String date) {
        // habitId and date go through the task's constructor, so execute gets no arguments, and
        // the result lands in taskEntities.
        new GetAllHabitTasks(repository, habitId, date).execute();
    }


    public void setDate(String date) {
        this.date = date;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setPreviousdate(String previousdate) {
        this.previousdate = previousdate;
    }


    public void setFilterDate(String date) {
        // postValue can be called from any thread, and the switchMap picks the date up on the main
        // thread; if several dates are posted before that, only the last is applied.
        filterDate.postValue(date);
    }

    public void setPreviousDate(String date) {
        previousDate.postValue(date);
    }

    public void insert(HabitBundleEntity model) {
        repository.insertHabit(model);
    }

    public void insertHabitTasks(HabitBundleTaskEntity model) {
        repository.insertHabitTask(model);
    }

    public LiveData<List<StreakEntity>> getAllStreaks() {
        return repository.getAllStreaks();
    }

    public void initializeStreak(int habitid) {
        // Creates a streak row for the habit, starting at 1.
        StreakEntity streakEntity = new StreakEntity();
        streakEntity.habitid = habitid;
        streakEntity.streak = 1;
        repository.insertStreak(streakEntity);
    }

    public void updateStreak(StreakEntity streakEntity) {
        repository.updateStreak(streakEntity);
    }


    public LiveData<List<HabitBundleEntity>> getEntities() {
        return repository.getentities();
    }


    public void insertLog(HabitBundleLog model) {
        repository.insertLog(model);
    }

    public void updateLog(HabitBundleLog model) {
        repository.updateLog(model);
    }

    public LiveData<List<HabitBundleLog>> getDailyLog() {
        return dailyLog;
    }

    public LiveData<List<HabitBundleLog>> getPointsLog() {
        return repository.getPointsLog();
    }

    public LiveData<List<HabitBundleLog>> getPerformedPointsLogByDate(String date) {
        return repository.getPerformedPointsLogByDate(date);
    }


    public LiveData<List<HabitBundleLog>> getPreviousDayLog() {
        return previousDayLog;
    }


    public void updateHabit(HabitBundleEntity model) {
        repository.updateHabit(model);
    }

    public void updateHabitTask(HabitBundleTaskEntity model) {
        repository.updateHabitTask(model);
    }

    public void syncDownloadFirebaseDb() {
        // setValue requires the main thread. showProgress goes back to false when the four
        // downloads below have completed.
        showProgress.setValue(true);
        // Must equal the number of sync calls below, since downloadCompleted hides the progress
        // only when this counts down to zero.
        pendingDownloads = 4;
        syncHabits();
        syncHabitLog();
        syncStreaks();
        syncDayPrayers();
    }

    private void downloadCompleted() {
        // Called from each completion listener whether or not the query succeeded, so a failed
        // collection still counts. The per-document tasks those listeners start may still be
        // running when this reaches zero.
        if (--pendingDownloads == 0)
            showProgress.setValue(false);
    }

    /**
     * The signed-in user's collection of that name: users/{userId}/{name}, one document per row.
     */
    private CollectionReference userCollection(String name) {
        return FirebaseFirestore.getInstance().collection("users").document(userId).collection(name);
    }

    public void syncUploadFirebaseDb() {
        // The four tasks run independently; each reads its table off the main thread and writes
        // its rows from onPostExecute.
        new SyncUploadAllHabits(repository).execute();
        new SyncUploadAllHabitLogs(repository).execute();
        new SyncUploadAllStreaks(repository).execute();
        new SyncUploadAllDayPrayers(repository).execute();
    }

    public void syncDownloadPrefFirebase() {
        // Reads the user document itself, not a subcollection. On failure prefData keeps its old
        // value, and a missing document yields null data.
        FirebaseFirestore.getInstance().collection("users").document(userId).get().addOnCompleteListener(task -> {
            if (task.isSuccessful())
                prefData.setValue(task.getResult().getData());
        });
    }

    public void syncUploadPrefsFirebase(Map<String, Object> prefs) {
        // set replaces the user document's fields with prefs, and the habit, log, streak and
        // prayer subcollections stay as they are.
        FirebaseFirestore.getInstance().collection("users").document(userId).set(prefs);
    }

    public void syncHabits() {
        userCollection("habits").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    // Each document gets its own AsyncTask, which chooses between a local update
                    // and an insert off the main thread.
                    new FirebaseGetHabits(HabitBundleEntity.fromMap(document.getData())).execute();
                }
            }
            downloadCompleted();
        });
    }


    public void insertFirebaseHabit(HabitBundleEntity hbe) {
        // The local uid is the document id, so writing the same habit again replaces its document
        // instead of adding one; that is why updateFirebaseHabit just calls this.
        userCollection("habits").document(String.valueOf(hbe.getUid())).set(HabitBundleEntity.toMap(hbe));
    }


    public void updateFirebaseHabit(HabitBundleEntity hbe) {
        insertFirebaseHabit(hbe);
    }


    public void syncHabitLog() {
        userCollection("habitlogs").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    new FirebaseGetHabitsLog(HabitBundleLog.fromMap(document.getData())).execute();
                }
            }
            downloadCompleted();
        });
    }

    public void insertFirebaseHabitLog(HabitBundleLog hbl) {
        // The id joins the habit id and the log date, so habit 3 logged on date D is stored as
        // 3_D, giving one document per habit per day.
        userCollection("habitlogs").document(hbl.getHabitid() + "_" + hbl.getDatelog()).set(HabitBundleLog.toMap(hbl));
    }


    public void updateFirebaseHabitLog(HabitBundleLog hbl) {
        insertFirebaseHabitLog(hbl);
    }

    public void syncStreaks() {
        userCollection("streaks").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    new FirebaseGetStreaks(StreakEntity.fromMap(document.getData())).execute();
                }
            }
            downloadCompleted();
        });
    }


    public void insertFirebaseStreak(StreakEntity streak) {
        // One document per habit id, so each habit keeps a single streak document.
        userCollection("streaks").document(String.valueOf(streak.getHabitid())).set(StreakEntity.toMap(streak));
    }

    public void updateFirebaseStreak(StreakEntity streak) {
        insertFirebaseStreak(streak);
    }

    public void syncDayPrayers() {
        userCollection("dayprayers").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    DayPrayerEntity dayPrayer = DayPrayerEntity.fromMap(document.getData());
                    // The date is passed as the task argument and is also the document id used on
                    // upload.
                    new FirebaseGetDayPrayers(dayPrayer).execute(dayPrayer.getDate());
                }
            }
            downloadCompleted();
        });
    }

    public void getSalahEntities(String month) {
        // The leading % lets the query match every date that ends with the month text.
        new SalahAsyncTask(repository).execute("%" + month);
    }

    public void getSalahEntityByDate(String selectedDate) {
        new SalahByDateAsyncTask(repository).execute(selectedDate);
    }

    class GetAllHabitsByMonth extends AsyncTask<String, Void, List<HabitBundleEntity>> {
        private DatabaseRepository repository;

        public GetAllHabitsByMonth(DatabaseRepository repository) {
            this.repository = repository;
        }

        @Override
        protected List<HabitBundleEntity> doInBackground(String... strings) {
            return repository.getentitiesList();
        }

        @Override
        protected void onPostExecute(List<HabitBundleEntity> habits) {
            entities.setValue(habits);
        }
    }


    class GetAllHabitTasks extends AsyncTask<String, Void, List<HabitBundleTaskEntity>> {
        private DatabaseRepository repository;
        private int habitId;

        private String date;

        public GetAllHabitTasks(DatabaseRepository repository, int habitId, String date) {
            this.repository = repository;
            this.habitId = habitId;
            this.date = date;

        }

        @Override
        protected List<HabitBundleTaskEntity> doInBackground(String... strings) {
            // Runs on a background thread, so the repository's synchronous list query does not
            // block the UI.
            return repository.getEntityTaskListByDate(habitId, date);
        }

        @Override
        protected void onPostExecute(List<HabitBundleTaskEntity> tasks) {
            taskEntities.setValue(tasks);
        }
    }


    class SalahAsyncTask extends AsyncTask<String, Void, Integer> {
        private DatabaseRepository repository;

        public SalahAsyncTask(DatabaseRepository repository) {
            this.repository = repository;
        }

        @Override
        protected Integer doInBackground(String... strings) {
            return repository.getTotalPointsPrayersOffered(strings[0]);
        }

        @Override
        protected void onPostExecute(Integer integer) {

            // A null total is published as 0, so observers never receive null.
            if (integer == null) {
                integer = 0;
            }
            totalSalahPoint.setValue(integer);
        }
    }


    class SalahByDateAsyncTask extends AsyncTask<String, Void, Integer> {
        private DatabaseRepository repository;

        public SalahByDateAsyncTask(DatabaseRepository repository) {
            this.repository = repository;
        }

        @Override
        protected Integer doInBackground(String... strings) {
            // The selected date is passed as it is, with no % prefix.
            return repository.getTotalPointsPrayersOfferedByDate(strings[0]);
        }

        @Override
        protected void onPostExecute(Integer integer) {

            if (integer == null) {
                integer = 0;
            }
            // Writes the same LiveData as SalahAsyncTask, so a by-date total replaces a monthly
            // one and the other way round.
            totalSalahPoint.setValue(integer);
        }
    }


    /**
     * The upload tasks read the full tables and write each row to the user's documents.
     */
    class SyncUploadAllHabits extends AsyncTask<Void, Void, List<HabitBundleEntity>> {
        private DatabaseRepository repository;

        public SyncUploadAllHabits(DatabaseRepository repository) {
            this.repository = repository;
        }

        @Override
        protected List<HabitBundleEntity> doInBackground(Void... voids) {
            return repository.getentitiesList();
        }

        @Override
        protected void onPostExecute(List<HabitBundleEntity> entities) {
            // Runs on the main thread, and the loop does not wait for the write tasks that each
            // set call returns.
            for (HabitBundleEntity entity : entities)
                insertFirebaseHabit(entity);
        }
    }

    class SyncUploadAllHabitLogs extends AsyncTask<Void, Void, List<HabitBundleLog>> {
        private DatabaseRepository repository;

        public SyncUploadAllHabitLogs(DatabaseRepository repository) {
            this.repository = repository;
        }

        @Override
        protected List<HabitBundleLog> doInBackground(Void... voids) {
            return repository.getDailyHabitLogList();
        }

        @Override
        protected void onPostExecute(List<HabitBundleLog> entities) {
            for (HabitBundleLog log : entities)
                insertFirebaseHabitLog(log);
        }
    }


    class SyncUploadAllStreaks extends AsyncTask<Void, Void, List<StreakEntity>> {
        private DatabaseRepository repository;

        public SyncUploadAllStreaks(DatabaseRepository repository) {
            this.repository = repository;
        }

        @Override
        protected List<StreakEntity> doInBackground(Void... voids) {
            return repository.getStreaks();
        }

        @Override
        protected void onPostExecute(List<StreakEntity> entities) {
            for (StreakEntity streak : entities)
                insertFirebaseStreak(streak);
        }
    }

    class SyncUploadAllDayPrayers extends AsyncTask<Void, Void, List<DayPrayerEntity>> {
        private DatabaseRepository repository;

        public SyncUploadAllDayPrayers(DatabaseRepository repository) {
            this.repository = repository;
        }

        @Override
        protected List<DayPrayerEntity> doInBackground(Void... voids) {
            // "%" matches every date
            return repository.getMonthlyEntities("%");
        }

        @Override
        protected void onPostExecute(List<DayPrayerEntity> entities) {
            // Day prayer documents are keyed by date, the same key FirebaseGetDayPrayers uses for
            // its local lookup when downloading.
            for (DayPrayerEntity dayPrayer : entities)
                userCollection("dayprayers").document(dayPrayer.getDate()).set(DayPrayerEntity.toMap(dayPrayer));
        }
    }

    /**
     * Reconciles one downloaded habit with the local table by its random id.
     */
    class FirebaseGetHabits extends AsyncTask<Integer, Void, HabitBundleEntity> {
        HabitBundleEntity hbe;

        public FirebaseGetHabits(HabitBundleEntity hbe) {
            this.hbe = hbe;
        }

        @Override
        protected HabitBundleEntity doInBackground(Integer... integers) {
            // Looks the habit up through a repository built from the application instance, and
            // onPostExecute then writes through the view model's own repository.
            return new DatabaseRepository(MuslimaApp.getInstance()).getEntityByRandomId(hbe.getRandomid());
        }

        @Override
        protected void onPostExecute(HabitBundleEntity entity) {
            // There are three outcomes. A local row that is present and not deleted is overwritten
            // with the downloaded copy; one flagged deleted is left as it is, so the deletion is
            // not undone; and if none is found, the download is inserted.
            if (entity != null) {
                if (!entity.isIsdeleted())
                    repository.updateHabit(hbe);
            } else
                repository.insertHabit(hbe);
        }
    }

    class FirebaseGetHabitsLog extends AsyncTask<Integer, Void, HabitBundleLog> {
        HabitBundleLog hbl;

        public FirebaseGetHabitsLog(HabitBundleLog hbl) {
            this.hbl = hbl;
        }

        @Override
        protected HabitBundleLog doInBackground(Integer... integers) {
            // The local match is looked up by habit id. Any row found leads to updateLog with the
            // downloaded log; otherwise insertLog runs.
            return new DatabaseRepository(MuslimaApp.getInstance()).getDailyHabit(hbl.getHabitid());
        }

        @Override
        protected void onPostExecute(HabitBundleLog entity) {
            if (entity != null)
                repository.updateLog(hbl);
            else
                repository.insertLog(hbl);
        }
    }

    class FirebaseGetStreaks extends AsyncTask<Integer, Void, StreakEntity> {

        StreakEntity streakEntity;

        public FirebaseGetStreaks(StreakEntity streakEntity) {
            this.streakEntity = streakEntity;

        }

        @Override
        protected StreakEntity doInBackground(Integer... integers) {
            return new DatabaseRepository(MuslimaApp.getInstance()).getStreakByHabit(streakEntity.getHabitid());
        }

        @Override
        protected void onPostExecute(StreakEntity existing) {
            // Streaks are matched by habit id, the same key used for their Firestore documents.
            if (existing != null) {
                repository.updateStreak(streakEntity);
            } else {
                repository.insertStreak(streakEntity);
            }
        }
    }

    class FirebaseGetDayPrayers extends AsyncTask<String, Void, DayPrayerEntity> {

        DayPrayerEntity dayPrayer;

        public FirebaseGetDayPrayers(DayPrayerEntity dayPrayer) {
            this.dayPrayer = dayPrayer;

        }

        @Override
        protected DayPrayerEntity doInBackground(String... date) {
            // date[0] comes from the execute call in syncDayPrayers.
            return new DatabaseRepository(MuslimaApp.getInstance()).getEntityByDate(date[0]);
        }

        @Override
        protected void onPostExecute(DayPrayerEntity existing) {
            // An existing local record for the date is overwritten by the downloaded one.
            if (existing != null) {
                repository.update(dayPrayer);
            } else {
                repository.insert(dayPrayer);
            }
        }
    }


    /**
     * Takes a habit random id as its execute argument, loads that local habit, and uploads it
     * unless none is found or it is flagged deleted.
     */
    class FirebaseInsertTaskGetHabit extends AsyncTask<Integer, Void, HabitBundleEntity> {

        public FirebaseInsertTaskGetHabit() {
        }

        @Override
        protected HabitBundleEntity doInBackground(Integer... integers) {
            return new DatabaseRepository(MuslimaApp.getInstance()).getEntityByRandomId(integers[0]);
        }

        @Override
        protected void onPostExecute(HabitBundleEntity habitBundleEntity) {
            if (habitBundleEntity != null) {
                if (!habitBundleEntity.isIsdeleted())
                    insertFirebaseHabit(habitBundleEntity);
            }
        }
    }
}
