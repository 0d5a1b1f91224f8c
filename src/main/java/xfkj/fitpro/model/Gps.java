/*
 * Immutable latitude and longitude pair; LocationHelper makes a new one for each location update
 * and posts it to EventBus subscribers.
 */
package xfkj.fitpro.model;

/**
 * One position from the phone's location updates.
 */
public class Gps {
    private final double latitude;
    private final double longitude;

    public Gps(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
