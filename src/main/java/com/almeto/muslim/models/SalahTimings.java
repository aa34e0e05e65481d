package com.almeto.muslim.models;

/**
 * A prayer name with its time. While loading is true the time is not known yet.
 */
public class SalahTimings {
    String name;
    String timings;
    boolean loading;

    public SalahTimings(String name, String timings, boolean loading) {
        this.name = name;
        this.timings = timings;
        this.loading = loading;
    }

    public String getName() {
        return name;
    }

    public String getTimings() {
        return timings;
    }

    public boolean isLoading() {
        return loading;
    }
}
