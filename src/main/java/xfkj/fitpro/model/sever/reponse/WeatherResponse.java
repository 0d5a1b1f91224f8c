package xfkj.fitpro.model.sever.reponse;

/**
 * The weather at a place: its type (0 sunny, 1 cloudy, 2 rain, 3 snow) and temperature in °C.
 */
public class WeatherResponse {
    private String place;
    private int type;
    private double temperature;

    public String getPlace() {
        return place;
    }

    public int getType() {
        return type;
    }

    public double getTemperature() {
        return temperature;
    }
}
