package app.models;

/**
 * A bus route as stored in the "Routes" collection. docID is the route document's id, which the
 * schedules name in their routeDocID field; startPoint is where its up trips start and endPoint
 * where its down trips end.
 */
public class RouteModel {
    public String docID;
    public String startPoint;
    public String endPoint;
}
