// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final BooleanProperty f_61434_ = BooleanProperty.m_61465_("falling");
	public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
	public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
	public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
	public static final DirectionProperty f_61372_ = DirectionProperty.m_61546_("facing", Direction.values());
	public static final DirectionProperty f_61374_ = DirectionProperty.m_156949_("facing", d -> d.m_122430_() == 0);
	public static final IntegerProperty f_61415_ = IntegerProperty.m_61631_("bites", 0, 6);
	public static final IntegerProperty f_61417_ = IntegerProperty.m_61631_("layers", 1, 8);
	public static final IntegerProperty f_61421_ = IntegerProperty.m_61631_("level", 1, 8);
	public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15);
}
