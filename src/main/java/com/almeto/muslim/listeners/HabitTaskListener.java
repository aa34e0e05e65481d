/*
 * Callbacks for a tap on a task's check and for a tap on the task itself.
 */
package com.almeto.muslim.listeners;

import com.almeto.muslim.models.HabitBundleTaskEntity;

public interface HabitTaskListener {
    void onClickTaskCheck(HabitBundleTaskEntity habitBundleTaskEntity);
    void onClickTask(HabitBundleTaskEntity habitBundleTaskEntity);
}
