/*
 * Takes no arguments and does nothing when called.
 */
package net.welbero.kamenridergavv.procedures;

public class TestProceduresProcedure {
   public static void execute() {
   }
}
