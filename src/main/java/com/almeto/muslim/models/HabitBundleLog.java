/*
 * Records whether one habit was performed on one date, and converts that record to and from a
 * String-keyed map. toMap writes the three keys habitid, datelog and performed, and fromMap reads
 * those same keys back, so a key renamed in one must be renamed in the other.
 */
package com.almeto.muslim.models;

import java.util.HashMap;
import java.util.Map;

public class HabitBundleLog {

    public int habitid;
    public String datelog;
    public boolean performed;

    static public Map<String, Object> toMap(HabitBundleLog entity) {
        Map<String, Object> map = new HashMap<>();
        map.put("habitid", entity.getHabitid());
        map.put("datelog", entity.getDatelog());
        map.put("performed", entity.isPerformed());


        return map;
    }
    /**
     * Unknown keys are skipped, and missing keys leave the defaults 0, null and false. habitid
     * must arrive as a Long: another type throws ClassCastException and null throws
     * NullPointerException. A non-String datelog becomes "" and a non-Boolean performed becomes
     * false.
     */
    static public HabitBundleLog fromMap(Map<String, Object> map)
    {
        HabitBundleLog entity = new HabitBundleLog();

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            switch (key) {
                case "habitid" :{entity.setHabitid(((Long)value).intValue()); break;}
                case "datelog" :{
                    entity.setDatelog((value instanceof String) ? ((String) value) : "");
                    break;}
                case "performed" :{
                    entity.setPerformed((value instanceof Boolean) ? ((Boolean) value) : false);
                    break;}

            }
        }
        return entity;
    }
    public void setHabitid(int habitid) {
        this.habitid = habitid;
    }
    public String getDatelog() {
        return datelog;
    }

    public void setDatelog(String datelog) {
        this.datelog = datelog;
    }

    public void setPerformed(boolean performed) {
        this.performed = performed;
    }
    public int getHabitid() {
        return habitid;
    }

    public boolean isPerformed() {
        return performed;
    }
}
