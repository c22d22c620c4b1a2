/*
 * Fires the finishing attack. A DountFinishEntity spawns at the shooter's position, faces the
 * shooter's direction and is linked to the shooter if it is living. The shooter is frozen through
 * SimpleControl until a callback 20 later discards the attack entity and unfreezes the shooter.
 * Nothing happens outside a server level.
 */
package net.welbero.kamenridergavv.procedures;

import api.ankrya.hero_core_api.help.SimpleControl;
import api.ankrya.hero_core_api.help.WaitToRun;

import net.welbero.kamenridergavv.entity.DountFinishEntity;
import net.welbero.kamenridergavv.init.KamenridergavvModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class DountFinishShootToDoProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
			Entity _entityForSpawning = new DountFinishEntity((EntityType<DountFinishEntity>) KamenridergavvModEntities.DOUNT_FINISH.get(), _serverLevelForEntitySpawn);
			_entityForSpawning.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
			// Gives the spawned entity a reference to its living shooter. A non-living shooter
			// leaves the field unset.
			if (entity instanceof LivingEntity e)
				((DountFinishEntity) _entityForSpawning).entity = e;
			{
				Entity _ent = _entityForSpawning;
				_ent.m_6021_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				if (_ent instanceof ServerPlayer _serverPlayer) {
					_serverPlayer.f_8906_.m_9774_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
				}
			}
			{
				Entity _ent = _entityForSpawning;
				// Copies the shooter's yaw and pitch into the current, previous, body and head
				// rotations, so the first rendered frame does not turn in from a default angle.
				_ent.m_146922_(entity.m_146908_());
				_ent.m_146926_(entity.m_146909_());
				_ent.m_5618_(_ent.m_146908_());
				_ent.m_5616_(_ent.m_146908_());
				_ent.f_19859_ = _ent.m_146908_();
				_ent.f_19860_ = _ent.m_146909_();
				if (_ent instanceof LivingEntity _entity) {
					_entity.f_20884_ = _entity.m_146908_();
					_entity.f_20886_ = _entity.m_146908_();
				}
			}
			SimpleControl.FreezeTick(entity, true);
			// The discard runs only on the server, while the unfreeze runs on whichever side
			// executes the callback.
			new WaitToRun(() -> {
				if (!_entityForSpawning.f_19853_.m_5776_())
					_entityForSpawning.m_146870_();
				SimpleControl.FreezeTick(entity, false);
			}, 20);
			world.m_7967_(_entityForSpawning);
		}
	}
}
