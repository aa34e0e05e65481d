/*
 * Lists the tasks of a habit bundle as rows with a name, a completion checkbox and a navigation
 * area that shows only for tasks whose type is not 0. setTasks and setSelecteddate supply the
 * data, and clicks go to the HabitTaskListener. Ticking a checkbox flips the task's completed flag
 * in place and passes the changed entity on; tapping the row passes the task unchanged. Checkboxes
 * are disabled when the selected date is after today, and the listener must be set before any tap.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.HabitTaskListener;
import com.almeto.muslim.models.HabitBundleTaskEntity;

import java.time.LocalDate;
import java.util.List;

public class HabitTasksAdapter extends RecyclerView.Adapter<HabitTasksAdapter.TaskHolder> {

    List<HabitBundleTaskEntity> tasks;
    /**
     * The day whose tasks are shown; null is treated like today or earlier, so checkboxes stay
     * enabled.
     */
    LocalDate selecteddate;

    public void setContext(Context context) {
        this.context = context;
    }

    Context context;

    public void setTasks(List<HabitBundleTaskEntity> tasks) {
        this.tasks = tasks;
    }

    public void setSelecteddate(LocalDate selecteddate) {
        this.selecteddate = selecteddate;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setTasks has been called, so no row is bound against a null list.
        if (tasks == null)
            return 0;
        return tasks.size();
    }

    private HabitTaskListener listener;

    public void setListener(HabitTaskListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_habit_task, parent, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        HabitBundleTaskEntity entity = tasks.get(position);

        holder.tvName.setText(entity.getName());

        // INVISIBLE, unlike GONE, keeps the navigation area's space in the row layout.
        if (entity.getType() == 0)
            holder.llNavigate.setVisibility(View.INVISIBLE);
        else
            holder.llNavigate.setVisibility(View.VISIBLE);

        // The checked state is set from the entity on every bind, because the holder may still
        // show a previous task's state.
        holder.checkBox.setChecked(entity.isCompleted());

        holder.checkBox.setOnClickListener(view -> {

            HabitBundleTaskEntity entity1 = tasks.get(holder.getAbsoluteAdapterPosition());
            // The entity in the list is changed before the listener runs, so the listener receives
            // the new value. The checkbox already shows the toggled state from the click itself.
            entity1.setCompleted(!entity1.isCompleted());
            listener.onClickTaskCheck(entity1);


        });
        holder.itemView.setOnClickListener(view -> {
            listener.onClickTask(tasks.get(holder.getAbsoluteAdapterPosition()));

        });

        // Comparing epoch days compares whole dates. With today as day 19000, a selected day of
        // 19001 disables the checkbox and 19000 or less enables it. Both branches set the state
        // because holders are recycled.
        if (selecteddate != null && selecteddate.toEpochDay()>LocalDate.now().toEpochDay()){
            holder.checkBox.setEnabled(false);
        }
        else
            holder.checkBox.setEnabled(true);
    }

    class TaskHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        CheckBox checkBox;
        LinearLayout llNavigate;

        public TaskHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            checkBox = view.findViewById(R.id.checkBox);
            llNavigate = view.findViewById(R.id.llNavigate);
        }
    }
}
