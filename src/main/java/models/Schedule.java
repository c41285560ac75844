package models;

/**
 * One bus trip as stored in "UpTimeSchedules" / "DownTimeSchedules": the bus, the day
 * ("dd MMM yyyy"), where and when it starts and ends, and the route document it runs on.
 */
public class Schedule {
    public String busName;
    public String busNumber;
    public String date;
    public String startPoint;
    public String startTime;
    public String endPoint;
    public String endTime;
    public String routeDocID;
}
