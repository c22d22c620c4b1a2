/*
 * Binds each of the mod's entity types to the renderer that draws it, on the physical client only.
 * A single handler on the mod event bus receives the renderer registration event. For each type it
 * passes a constructor reference that the game calls later to build the renderer. Most types get a
 * renderer class of their own, while item-like projectiles share the vanilla ThrownItemRenderer.
 * The entity types come from the registry objects in KamenridergavvModEntities, which must already
 * be registered when this event fires.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.client.renderer.AgentMRenderer;
import net.welbero.kamenridergavv.client.renderer.AgentSRenderer;
import net.welbero.kamenridergavv.client.renderer.AgentWRenderer;
import net.welbero.kamenridergavv.client.renderer.AmaneSachikaRenderer;
import net.welbero.kamenridergavv.client.renderer.BakeBossRenderer;
import net.welbero.kamenridergavv.client.renderer.BitterGavvBossRenderer;
import net.welbero.kamenridergavv.client.renderer.BitterGavvNpcRenderer;
import net.welbero.kamenridergavv.client.renderer.BitterHenshinEffects2Renderer;
import net.welbero.kamenridergavv.client.renderer.BitterHenshinEffects3Renderer;
import net.welbero.kamenridergavv.client.renderer.BitterHenshinEffectsRenderer;
import net.welbero.kamenridergavv.client.renderer.CakeGuardRenderer;
import net.welbero.kamenridergavv.client.renderer.CakeHenShinRenderer;
import net.welbero.kamenridergavv.client.renderer.ChocodonFinishRenderer;
import net.welbero.kamenridergavv.client.renderer.CopyPlayerRenderer;
import net.welbero.kamenridergavv.client.renderer.DenteRenderer;
import net.welbero.kamenridergavv.client.renderer.DoppudEffectsRenderer;
import net.welbero.kamenridergavv.client.renderer.DountFinishRenderer;
import net.welbero.kamenridergavv.client.renderer.FuwamallowBallRenderer;
import net.welbero.kamenridergavv.client.renderer.GaroVfxRenderer;
import net.welbero.kamenridergavv.client.renderer.GavvBlizzardSorbetEffectsRenderer;
import net.welbero.kamenridergavv.client.renderer.GavvMasterBottleRenderer;
import net.welbero.kamenridergavv.client.renderer.GochipodEffectsRenderer;
import net.welbero.kamenridergavv.client.renderer.Human1Renderer;
import net.welbero.kamenridergavv.client.renderer.Human2Renderer;
import net.welbero.kamenridergavv.client.renderer.KenzoShigaRenderer;
import net.welbero.kamenridergavv.client.renderer.LangoStomachRenderer;
import net.welbero.kamenridergavv.client.renderer.MagenRenderer;
import net.welbero.kamenridergavv.client.renderer.MarumallowWheelRenderer;
import net.welbero.kamenridergavv.client.renderer.NierbStomakNpcRenderer;
import net.welbero.kamenridergavv.client.renderer.NierbStomakRenderer;
import net.welbero.kamenridergavv.client.renderer.ValenFrappeCustomEffectsRenderer;
import net.welbero.kamenridergavv.client.renderer.ValenHenshinEffectsRenderer;
import net.welbero.kamenridergavv.client.renderer.VramCherryEffectsRenderer;
import net.welbero.kamenridergavv.client.renderer.VramSkillControlRenderer;
import net.welbero.kamenridergavv.client.renderer.Vrocanbuggy2Renderer;
import net.welbero.kamenridergavv.client.renderer.VrocanbuggyRenderer;
import net.welbero.kamenridergavv.client.renderer.WoodEffectsRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * value = Dist.CLIENT keeps this class from being subscribed on a dedicated server, so its
 * renderer imports are never loaded where those rendering classes are unavailable. It uses the mod
 * bus because renderer registration is a mod lifecycle event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KamenridergavvModEntityRenderers {
	/**
	 * RegisterRenderers is posted while the client sets up entity rendering. Registering providers
	 * here, rather than calling the renderer constructors directly, lets the game build fresh
	 * renderer instances each time it reloads resources.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each call reads the entity type with get(), which works only once the entity registry
		// has been filled. Running this method earlier would fail on the first line.
		event.registerEntityRenderer(KamenridergavvModEntities.VROCANBUGGY.get(), VrocanbuggyRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.MARUMALLOW_WHEEL.get(), MarumallowWheelRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.FUWAMALLOW_BALL.get(), FuwamallowBallRenderer::new);
		// ThrownItemRenderer draws the entity as the flat image of an item, and its type bound
		// requires the entity to implement ItemSupplier. Every type given ThrownItemRenderer::new,
		// such as CHOCODON_GUN here, must therefore supply that item and needs no renderer class
		// of its own.
		event.registerEntityRenderer(KamenridergavvModEntities.CHOCODON_GUN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.CHOCODON_FINISH.get(), ChocodonFinishRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.VALEN_HENSHIN_EFFECTS.get(), ValenHenshinEffectsRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.VALEN_BALL_SHOOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.CHOCODAN_GUN.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.DENTE.get(), DenteRenderer::new);
		// NIERB_STOMAK and, further down, NIERB_STOMAK_NPC are separate entity types, as are
		// VROCANBUGGY and VROCANBUGGY_2. Each therefore needs its own line, because a renderer is
		// bound to one EntityType and is never matched by name.
		event.registerEntityRenderer(KamenridergavvModEntities.NIERB_STOMAK.get(), NierbStomakRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.KENZO_SHIGA.get(), KenzoShigaRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.AGENT_W.get(), AgentWRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.AGENT_M.get(), AgentMRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.VROCANBUGGY_2.get(), Vrocanbuggy2Renderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.GURUCAN_BOOM.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.BAKUCAN_BOOM_SHOOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.HUMAN_1.get(), Human1Renderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.CAKE_GUARD.get(), CakeGuardRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.CAKE_HEN_SHIN.get(), CakeHenShinRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.CREAM_SHOOT.get(), ThrownItemRenderer::new);
		// DOUNT_FINISH gets a renderer class, while DOUNT_FINISH_SHOOT_TO on the next line uses
		// the shared item renderer. They are separate types even though their names are related.
		event.registerEntityRenderer(KamenridergavvModEntities.DOUNT_FINISH.get(), DountFinishRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.DOUNT_FINISH_SHOOT_TO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.NIERB_STOMAK_NPC.get(), NierbStomakNpcRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.DOPPUD_EFFECTS.get(), DoppudEffectsRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.VRAM_SHOOT_TO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.VRAM_SKILL_CONTROL.get(), VramSkillControlRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.AMANE_SACHIKA.get(), AmaneSachikaRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.VRAM_CHERRY_EFFECTS.get(), VramCherryEffectsRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.HUMAN_2.get(), Human2Renderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.WOOD_EFFECTS.get(), WoodEffectsRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.BITTER_HENSHIN_EFFECTS.get(), BitterHenshinEffectsRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.GAVV_BLIZZARD_SORBET_EFFECTS.get(), GavvBlizzardSorbetEffectsRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.BITTER_HENSHIN_EFFECTS_2.get(), BitterHenshinEffects2Renderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.BITTER_HENSHIN_EFFECTS_3.get(), BitterHenshinEffects3Renderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.BAKE_HENSHIN_SHOOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.BAKE_BULLET_SHOOT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.BAKE_BOSS.get(), BakeBossRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.BITTER_GAVV_BOSS.get(), BitterGavvBossRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.BITTER_GAVV_NPC.get(), BitterGavvNpcRenderer::new);
		// Every entity type spawned on the client must appear in this list. A type added to
		// KamenridergavvModEntities without a line here has nothing registered to draw it.
		event.registerEntityRenderer(KamenridergavvModEntities.COPY_PLAYER.get(), CopyPlayerRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.GARO_VFX.get(), GaroVfxRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.VALEN_FRAPPE_CUSTOM_EFFECTS.get(), ValenFrappeCustomEffectsRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.GOCHIPOD_EFFECTS.get(), GochipodEffectsRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.GAVV_MASTER_BOTTLE.get(), GavvMasterBottleRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.LANGO_STOMACH.get(), LangoStomachRenderer::new);
		event.registerEntityRenderer(KamenridergavvModEntities.MAGEN.get(), MagenRenderer::new);
		// The order of these calls does not matter, since each one maps a different type.
		// Registering the same type twice would replace the earlier provider.
		event.registerEntityRenderer(KamenridergavvModEntities.AGENT_S.get(), AgentSRenderer::new);
	}
}
