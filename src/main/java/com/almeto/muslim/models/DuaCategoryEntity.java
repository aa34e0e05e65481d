/*
 * Holds one dua category: an int id, a name and totalChapters, set in the constructor and
 * changeable through setters. totalChapters is a stored number and is never counted from anything
 * here.
 */
package com.almeto.muslim.models;

public class DuaCategoryEntity {
    int id;
    String name;
    int totalChapters;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotalChapters() {
        return totalChapters;
    }

    public DuaCategoryEntity(int id, String name, int totalChapters) {
        this.id = id;
        this.name = name;
        this.totalChapters = totalChapters;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalChapters(int totalChapters) {
        this.totalChapters = totalChapters;
    }
}
