/*
 * Immutable pair of a points count and a reward value, both fixed by the constructor.
 */
package com.almeto.muslim.models;

public class PointsAndRewards {
    private int points;
    private int reward;

    public PointsAndRewards(int points, int reward) {
        this.points = points;
        this.reward = reward;
    }

    public int getPoints() {
        return points;
    }
    public int getReward() {
        return reward;
    }
}
