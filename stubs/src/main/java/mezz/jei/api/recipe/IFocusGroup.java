// Stand-in for the JEI API (1.18.2).
package mezz.jei.api.recipe;

public interface IFocusGroup {
	IFocusGroup EMPTY = () -> true;

	boolean isEmpty();
}
