// Stand-in for Pehkui (1.18.2).
package virtuoel.pehkui.api;

import java.util.function.DoubleBinaryOperator;

public class ScaleOperations {
	public static final DoubleBinaryOperator SET = (value, by) -> by;
	public static final DoubleBinaryOperator ADD = (value, by) -> value + by;
	public static final DoubleBinaryOperator SUBTRACT = (value, by) -> value - by;
	public static final DoubleBinaryOperator MULTIPLY = (value, by) -> value * by;
	public static final DoubleBinaryOperator DIVIDE = (value, by) -> value / by;
	public static final DoubleBinaryOperator POWER = Math::pow;
}
