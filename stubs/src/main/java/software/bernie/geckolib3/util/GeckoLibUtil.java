// Stand-in for GeckoLib 3 (1.18.2): instance ids kept on item stacks.
package software.bernie.geckolib3.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeckoLibUtil {
	private static final String TAG = "GeckoLibID";
	private static int nextId = 1;

	public static AnimationFactory createFactory(IAnimatable animatable) {
		return new AnimationFactory(animatable);
	}

	public static synchronized int guaranteeIDForStack(ItemStack stack) {
		if (!stack.m_41784_().m_128441_(TAG))
			stack.m_41784_().m_128405_(TAG, nextId++);
		return stack.m_41784_().m_128451_(TAG);
	}

	public static int guaranteeIDForStack(ItemStack stack, ServerLevel level) {
		return guaranteeIDForStack(stack);
	}

	public static int getIDFromStack(ItemStack stack) {
		return stack.m_41784_().m_128451_(TAG);
	}
}
