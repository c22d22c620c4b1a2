/*
 * Declares a Runnable setter, a boolean setter and a boolean getter for implementing classes.
 */
package net.welbero.kamenridergavv.interfaces;

public interface DAinterface {
    void setDelayAttackRunnable(Runnable runnable);
    void setDelayAttack(boolean DelayAttack);
    boolean DelayAttackMark();
}
