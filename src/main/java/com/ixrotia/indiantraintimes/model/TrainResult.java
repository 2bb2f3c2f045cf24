/*
 * Holds one train's summary strings and its route, read only through getters. Both the search
 * results and the single-schedule lookup return this shape, so one model serves ResultActivity and
 * ViewDetailActivity.
 */
package com.ixrotia.indiantraintimes.model;

import java.util.List;

/** A train, with its route in stop order. */
public class TrainResult {

    private int id;
    private String name;
    private String startStation;
    private String endStation;
    private String distance;
    private String startTime;
    private String endTime;
    private String day;
    /**
     * This can be null when the response carries no route; ViewDetailActivity passes it straight
     * to RootAdapter.
     */
    private List<RootDetail> route;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getStartStation() { return startStation; }
    public String getEndStation() { return endStation; }
    public String getDistance() { return distance; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getDay() { return day; }
    public List<RootDetail> getRoute() { return route; }
}
