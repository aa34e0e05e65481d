/*
 * Carries one dua chapter's id, category id and name, plus a favourite flag that toggle flips in
 * memory.
 */
package com.almeto.muslim.models;

/**
 * A row of the Chapter table. isfavourite is 1 for a bookmarked chapter and 0 otherwise.
 */
public class DuaChapterEntity {
    int id;
    int categoryId;
    int isfavourite;
    String name;

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public int getIsfavourite() {
        return isfavourite;
    }

    /**
     * Any value other than 1 becomes 1, so 0 gives 1, 1 gives 0 and 2 gives 1. The row changes
     * only when the entity is written back, for example through DatabaseRepository.update.
     */
    public void toggle() {
        isfavourite = isfavourite == 1 ? 0 : 1;
    }

    public DuaChapterEntity(int id, int categoryId, int isfavourite, String name) {
        this.id = id;
        this.categoryId = categoryId;
        this.isfavourite = isfavourite;
        this.name = name;
    }
}
