/*
 * Applies the effects of eating a snack whose strength grows with the YamiKashi player variable,
 * then raises that variable. For a player it first sets two values on m_36324_() to 20. It clears
 * the Glanewt flag, adds a set of timed mob effects whose amplifiers and durations are worked out
 * from YamiKashi, and grants the eat_yami_kashi advancement. Only after that does it raise
 * YamiKashi: from 0 it always goes to 1, and otherwise it goes up by one with even odds. Because
 * the effects come before the raise, each call uses the level from before that call, and each
 * capability write is followed by syncPlayerVariables.
 */
package net.welbero.kamenridergavv.procedures;

import net.welbero.kamenridergavv.network.KamenridergavvModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class YamiKashiMaxProcedure {
	/**
	 * world and x, y, z are used only to place the level-up sound. A null entity ends the call
	 * before anything changes.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			_player.m_36324_().m_38705_(20);
		if (entity instanceof Player _player)
			_player.m_36324_().m_38717_(20);
		// Glanewt is cleared on every call. ZakuchipsEatProcedure drops chips only while this flag
		// is set, so eating this snack stops those drops.
		entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Glanewt = false;
			capability.syncPlayerVariables(entity);
		});
		// The amplifier is YamiKashi with a floor of 2, so levels 0 to 2 all give amplifier 2 and
		// level 4 gives 4. The duration is a fixed 200 ticks.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, (int) Math.max((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).YamiKashi, 2), (false), (false)));
		// This effect alone takes the raw level as its amplifier, so at level 0 it runs at
		// amplifier 0.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 200, (int) (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).YamiKashi, (false), (false)));
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 200, (int) Math.max((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).YamiKashi, 2), (false), (false)));
		// The floor here is 5, so level 3 still gives amplifier 5 while level 7 gives 7.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, (int) Math.max((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).YamiKashi, 5), (false), (false)));
		// The duration shrinks by 20 ticks per level and never drops below 1. Level 3 gives 200 -
		// 60 = 140 ticks, and level 10 or higher gives 1 tick. The amplifier is the raw level.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (int) Math.max(1, (200 - ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).YamiKashi * 20))),
					(int) (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).YamiKashi, (false), (false)));
		// These two effects ignore the level: each lasts 60 ticks at amplifier 0.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 0, (false), (false)));
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0, (false), (false)));
		// This effect uses the same shrinking duration as the one above, but always at amplifier
		// 0.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, (int) Math.max(1, (200 - ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).YamiKashi * 20))), 0, (false), (false)));
		// Grant every remaining criterion of the advancement unless it is already done
		if (!(entity instanceof ServerPlayer _serverPlayer && _serverPlayer.f_19853_ instanceof ServerLevel && _serverPlayer.m_8960_().m_135996_(_serverPlayer.f_8924_.m_129889_()
				.m_136041_(new ResourceLocation("kamenridergavv:eat_yami_kashi"))).m_8193_())) {
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("kamenridergavv:eat_yami_kashi"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String _criterion : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, _criterion);
				}
			}
		}
		// When there is no capability, a fresh PlayerVariables is read instead. The ifPresent
		// writes below then do nothing, so in that case the level never changes.
		if ((entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).YamiKashi == 0) {
			entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.YamiKashi = 1;
				capability.syncPlayerVariables(entity);
			});
			// The sound goes through m_5594_ or m_7785_ depending on what m_5776_() reports, and
			// it is the same level-up sound in both branches.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.levelup")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.levelup")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
		} else {
			// Half the time the level goes up by one
			if (Math.random() <= 0.5) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.levelup")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.levelup")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// The new value is read back through the same capability, so it is the current
					// level plus one. There is no upper bound, so higher levels keep raising the
					// amplifiers that have floors and keep shortening the two scaled durations
					// toward 1 tick.
					capability.YamiKashi = (entity.getCapability(KamenridergavvModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenridergavvModVariables.PlayerVariables())).YamiKashi + 1;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
