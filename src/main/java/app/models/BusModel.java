package app.models;

/** A bus as stored in the "Buses" collection; schedules name it by busName. */
public class BusModel {
    public String busName;
}
