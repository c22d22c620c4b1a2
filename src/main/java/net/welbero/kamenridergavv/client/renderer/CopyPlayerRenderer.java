package net.welbero.kamenridergavv.client.renderer;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.welbero.kamenridergavv.client.model.ModelSteveSlime;
import net.welbero.kamenridergavv.client.model.ModelSteveWide;
import net.welbero.kamenridergavv.entity.CopyPlayerEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;

/**
 * Draws a copy of a player: the wide or slim player body, as isSlimeArm() says, in the skin of the
 * copied player's name, with armor and held items. Before a name is copied the default skin is
 * used.
 */
public class CopyPlayerRenderer extends HumanoidMobRenderer<CopyPlayerEntity, HumanoidModel<CopyPlayerEntity>> {
	/**
	 * Profiles by name. A name's profile is looked up once; until the lookup completes, the
	 * incomplete profile gives the default skin for that name.
	 */
	private static final Map<String, GameProfile> PROFILES = new HashMap<>();

	private final HumanoidModel<CopyPlayerEntity> wide;
	private final HumanoidModel<CopyPlayerEntity> slim;

	public CopyPlayerRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelSteveWide<>(context.m_174023_(ModelSteveWide.LAYER_LOCATION)), 0.5f);
		this.wide = this.f_115290_;
		this.slim = new ModelSteveSlime<>(context.m_174023_(ModelSteveSlime.LAYER_LOCATION));
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}

	@Override
	public void m_7392_(CopyPlayerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// The arm width can differ per copy, so the body model is picked before each draw.
		this.f_115290_ = entity.isSlimeArm() ? this.slim : this.wide;
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	private static GameProfile getProfile(CopyPlayerEntity entity) {
		String name = entity.getCopyPlayer();
		if (name == null || name.equals("null"))
			return null;
		GameProfile profile = PROFILES.get(name);
		if (profile == null) {
			profile = new GameProfile(null, name);
			PROFILES.put(name, profile);
			SkullBlockEntity.m_155738_(profile, completed -> {
				if (completed != null)
					PROFILES.put(name, completed);
			});
		}
		return PROFILES.get(name);
	}

	@Override
	protected RenderType m_7225_(CopyPlayerEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		GameProfile profile = getProfile(entity);
		// An invisible copy is not drawn; its armor layer still is.
		if (profile == null || !bodyVisible)
			return super.m_7225_(entity, bodyVisible, translucent, glowing);
		return CopyPlayerEntity.getSkinRenderType(SkullBlock.Types.PLAYER, profile);
	}

	@Override
	public ResourceLocation m_5478_(CopyPlayerEntity entity) {
		GameProfile profile = getProfile(entity);
		return profile == null ? DefaultPlayerSkin.m_118626_() : DefaultPlayerSkin.m_118627_(Player.m_36198_(profile));
	}
}
