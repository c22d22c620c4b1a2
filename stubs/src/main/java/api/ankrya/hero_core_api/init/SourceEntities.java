// Stand-in for hero_core_api (1.18.2): the library's entity types (made on first use).
package api.ankrya.hero_core_api.init;

import java.util.function.Supplier;

import api.ankrya.hero_core_api.entity.demo.DemoEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class SourceEntities {
	public static final Supplier<EntityType<DemoEntity>> DEMO_ENTITY = new Supplier<>() {
		private EntityType<DemoEntity> type;

		@Override
		public synchronized EntityType<DemoEntity> get() {
			if (type == null)
				type = EntityType.Builder.<DemoEntity>m_20704_(DemoEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("hero_core_api:demo_entity");
			return type;
		}
	};
}
