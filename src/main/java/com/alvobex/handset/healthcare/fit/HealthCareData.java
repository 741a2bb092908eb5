package com.alvobex.handset.healthcare.fit;

/**
 * One step-count reading: steps, distance and the day it belongs to (start-of-day timestamp).
 * StepCountHelper reports it through StepCountListener.onSuccess; the step broadcasts build it too.
 */
public class HealthCareData {

    private int stepCount;
    private double distance;
    private long dateTs;

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDateTs(long dateTs) {
        this.dateTs = dateTs;
    }
}
