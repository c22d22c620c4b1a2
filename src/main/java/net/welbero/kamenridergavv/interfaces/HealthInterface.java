/*
 * Exposes a single float, MaxHealth, for implementers to report.
 */
package net.welbero.kamenridergavv.interfaces;

public interface HealthInterface {
    public float MaxHealth();
}
