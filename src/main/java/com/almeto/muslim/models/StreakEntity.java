/*
 * Holds a streak count for one habit and converts it to and from a String-keyed map under the keys
 * habitid and streak.
 */
package com.almeto.muslim.models;

import java.util.HashMap;
import java.util.Map;

public class StreakEntity {

    public int habitid;
    public int streak;

    static public Map<String, Object> toMap(StreakEntity entity) {
        Map<String, Object> map = new HashMap<>();
        map.put("habitid", entity.getHabitid());
        map.put("streak", entity.getStreak());

        return map;
    }
    /**
     * Assigns the public fields directly because the class has no setters. Both values must arrive
     * as Long, an absent key leaves 0, and any other key is ignored.
     */
    static public StreakEntity fromMap(Map<String, Object> map)
    {
        StreakEntity entity = new StreakEntity();

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            switch (key) {
                case "habitid" :{entity.habitid = ((Long)value).intValue(); break;}
                case "streak" :{entity.streak = ((Long)value).intValue(); break;}
            }
        }

        return entity;
    }
    public int getHabitid() {
        return habitid;
    }

    public int getStreak() {
        return streak;
    }
}
