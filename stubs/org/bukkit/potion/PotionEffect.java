// Stand-in for the Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration, amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) {
            return false;
        }
        PotionEffect e = (PotionEffect) o;
        return type == e.type && duration == e.duration && amplifier == e.amplifier;
    }

    @Override
    public int hashCode() {
        // Unlike Bukkit's hash, this one leaves out the effect type.
        return duration * 31 + amplifier;
    }
}
