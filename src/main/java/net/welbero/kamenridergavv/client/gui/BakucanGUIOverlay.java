/*
 * Draws a HUD gauge on the client while the overlay Pre event runs for element type ALL. It reads
 * the local player and sets up render state. When BakucanGUIShowProcedure accepts that player, it
 * draws a 26-by-71 bar background, then a fill whose height follows the "boom" number on the
 * chest-slot item's tag, then two text lines from BakucanNumProcedure and BakucanKeyProcedure.
 * Render state is set before that check and reset after it, whether or not anything was drawn.
 */
package net.welbero.kamenridergavv.client.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.welbero.kamenridergavv.procedures.BakucanGUIShowProcedure;
import net.welbero.kamenridergavv.procedures.BakucanKeyProcedure;
import net.welbero.kamenridergavv.procedures.BakucanNumProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class BakucanGUIOverlay {
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void eventHandler(RenderGameOverlayEvent.Pre event) {
        // Every other element type falls through untouched, so this work happens only for the one
        // ALL pass.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            int w = event.getWindow().m_85445_();
            int h = event.getWindow().m_85446_();
            int posX = w / 2;
            int posY = h / 2;

            Level world = null;
            double x = 0;
            double y = 0;
            double z = 0;
            // When no client player exists, entity stays null and world and coordinates keep their
            // defaults of null and zero.
            Player entity = Minecraft.m_91087_().f_91074_;
            if (entity != null) {
                world = entity.f_19853_;
                x = entity.m_20185_();
                y = entity.m_20186_();
                z = entity.m_20189_();
            }

            RenderSystem.m_69465_();
            RenderSystem.m_69458_(false);
            RenderSystem.m_69478_();
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            RenderSystem.m_157429_(1, 1, 1, 1);
            // The drawing branch dereferences entity to read the chest item, so it needs this
            // check to be false whenever entity is null.
            if (BakucanGUIShowProcedure.execute(entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("kamenridergavv:textures/screens/bakucan_boom.png"));
                // The bar sits 132 right of the horizontal middle and 130 up from the bottom edge;
                // with w 480 and h 270 its top-left corner is (372, 140).
                Gui.m_93133_(event.getMatrixStack(), w / 2 + 132, h - 130, (float) 0, (float) 0, 26, 71, 26, 71);
                // fill height scales the chest item's "boom" value (0-100) onto the 71px bar
                int num = (int) Math.floor((entity.m_6844_(EquipmentSlot.CHEST).m_41784_().m_128459_("boom") / 100d) * 71);
                RenderSystem.m_157456_(0, new ResourceLocation("kamenridergavv:textures/screens/bakucan_boom0.png"));
                // This uses the same corner and texture size as the background, with only the
                // height cut to num, so the fill starts at the bar's top edge and grows downward.
                Gui.m_93133_(event.getMatrixStack(), w / 2 + 132, h - 130, (float) 0, (float) 0, 26, num, 26, 71);
                // Both text lines are anchored to the vertical middle, 12 apart, rather than to
                // the bottom like the bar; with h 270 they sit at y 204 and 216, so a different
                // window height moves text and bar relative to each other.
                Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), BakucanNumProcedure.execute(entity),
                        w / 2 + 124, h / 2 + 69, -1);
                Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), BakucanKeyProcedure.execute(entity),
                        w / 2 + 124, h / 2 + 81, -1);
            }
            // This sets back to true what was set false before drawing, and it runs even when the
            // show check failed.
            RenderSystem.m_69458_(true);
            RenderSystem.m_69453_();
            RenderSystem.m_69482_();
            RenderSystem.m_69461_();
            RenderSystem.m_157429_(1, 1, 1, 1);
        }
    }
}
