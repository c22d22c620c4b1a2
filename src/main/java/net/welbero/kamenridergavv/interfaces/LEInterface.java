/*
 * Adds a setter for a delayed-attack runnable, plus set and read methods for a delayed-attack flag
 * and a freeze-effect flag.
 */
package net.welbero.kamenridergavv.interfaces;

public interface LEInterface {
    public void gavv$setDelayAttackRunnable(Runnable r);
    public void gavv$setDelayAttack(boolean b);
    public boolean gavv$DelayAttackMark();
    public void gavv$setFreezeEffect(boolean b);
    public boolean gavv$getFreezeEffect();
}
