/*
 * Holds one stop of a train's route as plain strings, with no setters, so its values come only
 * from the response that created it. Nothing is parsed here, so times, distance and halt stay as
 * text for the adapter to show.
 */
package com.ixrotia.indiantraintimes.model;

/** A stop on a route. Fields the service leaves out are null. */
public class RootDetail {

    private String day;
    private String description;
    private String arrival;
    private String departure;
    private String distance;
    private String halt;
    private String stationType;
    private String pl;

    public String getDay() { return day; }
    public String getDescription() { return description; }
    public String getArrival() { return arrival; }
    public String getDeparture() { return departure; }
    public String getDistance() { return distance; }
    public String getHalt() { return halt; }
    public String getStationType() { return stationType; }
    public String getPl() { return pl; }
}
