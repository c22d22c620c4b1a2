package net.welbero.kamenridergavv.procedures;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class MagenAccomplishmentProcedure {
	/**
	 * Gives the killer of Magen the magen_defeat advancement. Only a server player can hold
	 * advancements, so any other killer, or none, gets nothing.
	 */
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		if (sourceentity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("kamenridergavv:magen_defeat"));
			// A missing advancement file gives null; nothing is awarded then.
			if (_adv == null)
				return;
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
	}
}
