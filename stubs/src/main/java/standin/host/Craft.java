// Stand-in for the crafting table (host side): the console's `craft` word.
package standin.host;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.registries.ForgeRegistries;

class Craft {
	/**
	 * craft ID [ID ...]: up to nine items of the player's inventory laid into a 3x3 crafting grid row by row ("-" leaves a
	 * cell empty); the matching crafting recipe's result is taken as vanilla's result slot does: its craft hook runs, the
	 * ingredients are used up and each one's container item goes back into the inventory, then the result.
	 */
	static void craft(Host h, String[] w) {
		if (w.length < 2 || w.length > 10)
			throw new IllegalArgumentException("usage: craft ID [ID ...] (up to nine, row by row; - leaves a cell empty)");
		Inventory inv = h.player.m_150109_();
		CraftingContainer grid = new CraftingContainer(new AbstractContainerMenu(null, -1) {
			@Override
			public boolean m_6875_(Player player) {
				return true;
			}
		}, 3, 3);
		int[] from = new int[9];
		int[] used = new int[inv.f_35974_.size()];
		for (int i = 0; i < w.length - 1; i++) {
			if (w[i + 1].equals("-"))
				continue;
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[i + 1]));
			if (item == null)
				throw new IllegalArgumentException("unknown item '" + w[i + 1] + "'");
			from[i] = -1;
			for (int s = 0; s < used.length && from[i] < 0; s++)
				if (inv.m_8020_(s).m_150930_(item) && inv.m_8020_(s).m_41613_() > used[s])
					from[i] = s;
			if (from[i] < 0)
				throw new IllegalArgumentException("no " + w[i + 1] + " (left) in the inventory");
			used[from[i]]++;
			ItemStack one = inv.m_8020_(from[i]).m_41777_();
			one.m_41764_(1);
			grid.m_6836_(i, one);
		}
		Host.sided(LogicalSide.SERVER, () -> {
			Optional<Recipe<CraftingContainer>> recipe = h.server.m_129894_().m_44015_(RecipeType.f_44107_, grid, h.level);
			if (recipe.isEmpty()) {
				h.println("craft: no crafting recipe matches this grid; nothing taken");
				return;
			}
			ItemStack result = recipe.get().m_5874_(grid);
			result.m_41678_(h.level, h.player, result.m_41613_());
			NonNullList<ItemStack> remaining = recipe.get().m_7457_(grid);
			List<String> left = new ArrayList<>();
			for (int i = 0; i < grid.m_6643_(); i++)
				if (!grid.m_8020_(i).m_41619_())
					inv.m_7407_(from[i], 1);
			for (ItemStack s : remaining)
				if (!s.m_41619_()) {
					left.add(Status.stack(s));
					inv.m_150079_(s);
				}
			h.println("crafted " + Status.stack(result) + " (recipe " + recipe.get().m_6423_() + ")" + (left.isEmpty() ? "" : "; left " + String.join(", ", left)));
			inv.m_150079_(result);
		});
	}
}
