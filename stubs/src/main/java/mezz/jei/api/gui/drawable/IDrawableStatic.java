// Stand-in for the JEI API (1.18.2).
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
