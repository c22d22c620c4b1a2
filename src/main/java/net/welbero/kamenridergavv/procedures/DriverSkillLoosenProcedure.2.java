package net.welbero.kamenridergavv.procedures;

public class DriverSkillLoosenProcedure {
}
