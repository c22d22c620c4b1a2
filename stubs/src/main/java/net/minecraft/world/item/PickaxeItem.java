// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
	public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
		// Unlike vanilla, no mineable-with-pickaxe block tag is passed.
		super((float) attackDamage, attackSpeed, tier, properties);
	}
}
