/*
 * Client dialog screen for TextToDenteMenu. It draws a 256-by-128 dialog texture, four translated
 * text lines and one arrow image button. When DenteModelProcedure returns a living entity for the
 * world, it also draws that entity left of the panel, turned to follow the mouse. The button sends
 * a TextToDenteButtonMessage with id 0 to the server and runs the same handler locally with
 * identical arguments.
 */
package net.welbero.kamenridergavv.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.network.TextToDenteButtonMessage;
import net.welbero.kamenridergavv.procedures.DenteModelProcedure;
import net.welbero.kamenridergavv.world.inventory.TextToDenteMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TextToDenteScreen extends AbstractContainerScreen<TextToDenteMenu> {
    private static final HashMap<String, Object> guistate = TextToDenteMenu.guistate;
    private final static HashMap<String, String> textstate = new HashMap<>();
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    ImageButton imagebutton_arrowhead;

    public TextToDenteScreen(TextToDenteMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        world = container.world;
        x = container.x;
        y = container.y;
        z = container.z;
        entity = container.entity;
        // The 266-by-202 panel is larger than the dialog texture: drawn at (+4, +9), that texture
        // covers x 4 to 260 and y 9 to 137, leaving the lower 65 rows bare.
        this.f_97726_ = 266;
        this.f_97727_ = 202;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        // This runs after m_7025_, so the model is drawn over tooltips, and the procedure is asked
        // again on each render; a null or non-living result fails instanceof and nothing is drawn.
        // The /40.0 makes each division floating point: a mouse 40 left of x f_97735_ - 40 gives
        // atan(1) ≈ 0.785. The vertical reference, f_97736_ + 88, is 50 above the draw point at
        // f_97736_ + 138.
        if (DenteModelProcedure.execute(world) instanceof LivingEntity ent)
            InventoryScreen.m_98850_(this.f_97735_ - 40, this.f_97736_ + 138, 50,
                    (float) Math.atan((this.f_97735_ - 40 - mouseX) / 40.0),
                    (float) Math.atan((this.f_97736_ + 88 - mouseY) / 40.0), ent);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, new ResourceLocation("kamenridergavv:textures/screens/dialog_box.png"));
        this.m_93133_(ms, this.f_97735_ + 4, this.f_97736_ + 9, 0, 0, 256, 128, 256, 128);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is consumed here after calling m_6915_; all other keys go to the
        // superclass.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
    }

    @Override
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        // Lines sit at x 33 and y 25, 43, 61 and 79, 18 apart, in coordinates relative to the
        // panel. Statement order differs from screen order, so the third statement here is the
        // second line shown.
        this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.kamenridergavv.text_to_dente.label_empty"), (float) 33, (float) 25, -12829636);
        this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.kamenridergavv.text_to_dente.label_ru_guo_ni_xiang_bian_qiang_de_hua_wo_huo_qu_ke_yi_bang_ni_bu_guo_ma_you_ling_shi_ma"), (float) 33, (float) 61, -12829636);
        this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.kamenridergavv.text_to_dente.label_lao_fu_you_ge_sun_er_he_ni_chai_bu_duo_ni_ha_ha"), (float) 33, (float) 43, -12829636);
        this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.kamenridergavv.text_to_dente.label_bu_guo_ni_ni_de_na_ling_shi_lai_huan"), (float) 33, (float) 79, -12829636);
    }

    @Override
    public void m_7379_() {
        // This pairs with the m_90926_(true) call in m_7856_.
        super.m_7379_();
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        this.f_96541_.f_91068_.m_90926_(true);
        // A 22-by-15 button at (215, 106) ends at (237, 121), inside the dialog texture's 4-to-260
        // and 9-to-137 area; its 22-by-30 atlas holds two 15-pixel frames.
        imagebutton_arrowhead = new ImageButton(this.f_97735_ + 215, this.f_97736_ + 106, 22, 15, 0, 0, 15,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_arrowhead.png"), 22, 30, e -> {
            // The server message is sent first, then the local handler runs with the same id 0 and
            // coordinates.
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new TextToDenteButtonMessage(0, x, y, z, textstate));
            TextToDenteButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_arrowhead", imagebutton_arrowhead);
        this.m_142416_(imagebutton_arrowhead);
    }
}
