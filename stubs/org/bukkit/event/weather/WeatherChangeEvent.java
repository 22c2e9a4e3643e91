// Stand-in for the Bukkit API.
package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event implements Cancellable {
    public WeatherChangeEvent() {
        super(null);
    }
}
