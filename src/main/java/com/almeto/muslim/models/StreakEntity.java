package com.almeto.muslim.models;

import java.util.HashMap;
import java.util.Map;

public class StreakEntity {

    public int habitid;
    public int streak;

    /**
     * Both values are boxed as Integer in the map.
     */
    static public Map<String, Object> toMap(StreakEntity student) {
        Map<String, Object> map = new HashMap<>();
        map.put("habitid", student.getHabitid());
        map.put("streak", student.getStreak());

        return map;
    }
    /**
     * Assigns the fields directly because there are no setters. Missing keys leave 0, and each
     * value must be a Long or the cast throws.
     */
    static public StreakEntity fromMap(Map<String, Object> map)
    {
        StreakEntity student = new StreakEntity();

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            switch (key) {
                case "habitid" :{student.habitid = ((Long)value).intValue(); break;}
                case "streak" :{student.streak = ((Long)value).intValue(); break;}
            }
        }

        return student;
    }
    public int getHabitid() {
        return habitid;
    }

    public int getStreak() {
        return streak;
    }
}
