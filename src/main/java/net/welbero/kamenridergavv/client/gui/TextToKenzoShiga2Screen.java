/*
 * Client screen of the second Kenzo Shiga dialog, built from a TextToKenzoShiga2Menu whose world,
 * block coordinates and player it copies. Each frame it dims the world, draws the dialog box
 * texture, and then draws labels. Two of the labels are combat data lines fetched again from their
 * procedures on every frame. Opening the screen creates the arrow button and stores it in the
 * guistate map shared with the menu. A click sends a button message with the stored coordinates
 * and textstate to the server, and runs the same handler on the client.
 */
package net.welbero.kamenridergavv.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.network.TextToKenzoShiga2ButtonMessage;
import net.welbero.kamenridergavv.procedures.CombatDataBitterGavvProcedure;
import net.welbero.kamenridergavv.procedures.CombatDataGlanewtProcedure;
import net.welbero.kamenridergavv.world.inventory.TextToKenzoShiga2Menu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Second Kenzo Shiga dialog: the player's Glanewt and Bitter Gavv combat data, and an arrow button
 * (button id 0) that hands the data over (SpawnBakeProcedure).
 */
public class TextToKenzoShiga2Screen extends AbstractContainerScreen<TextToKenzoShiga2Menu> {
    /**
     * This is the same map object as the menu's guistate, so the button stored under
     * "button:imagebutton_arrowhead" is visible through the menu too.
     */
    private static final HashMap<String, Object> guistate = TextToKenzoShiga2Menu.guistate;
    private final static HashMap<String, String> textstate = new HashMap<>();
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    ImageButton imagebutton_arrowhead;

    public TextToKenzoShiga2Screen(TextToKenzoShiga2Menu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        world = container.world;
        x = container.x;
        y = container.y;
        z = container.z;
        entity = container.entity;
        // The 266 x 202 frame sets where leftPos and topPos land when the screen centres itself.
        // The dialog box and the button are placed relative to them.
        this.f_97726_ = 266;
        this.f_97727_ = 202;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // Dimming comes first and tooltips last, so the container contents drawn by the parent lie
        // between the two.
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, new ResourceLocation("kamenridergavv:textures/screens/dialog_box.png"));
        // Draws the whole 256 x 128 texture at offset 4, 9 in the frame, so it covers x 4 to 260
        // of the 266-pixel width.
        this.m_93133_(ms, this.f_97735_ + 4, this.f_97736_ + 9, 0, 0, 256, 128, 256, 128);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 closes the container straight away instead of going to the parent's key
        // handling.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    @Override
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.kamenridergavv.text_to_kenzo_shiga_2.label_empty"), (float) 33, (float) 25, -12829636);
        // The label lines sit 18 pixels apart, at y 25, 43 and 61. Each procedure returns the text
        // that is drawn, so the line follows the player's current data.
        this.f_96547_.m_92883_(poseStack, CombatDataGlanewtProcedure.execute(entity), (float) 33, (float) 43, -12829636);
        this.f_96547_.m_92883_(poseStack, CombatDataBitterGavvProcedure.execute(entity), (float) 33, (float) 61, -12829636);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Key repeat is turned on while this screen is open; removing the screen turns it off
        // again.
        this.f_96541_.f_91068_.m_90926_(true);
        // The 22 x 30 atlas holds two 15-pixel-high states: the normal one at v 0 and, through the
        // offset 15, the hovered one at v 15. Placed at leftPos + 215, topPos + 106, the button
        // ends at x 237, y 121, inside the dialog box's lower right corner.
        imagebutton_arrowhead = new ImageButton(this.f_97735_ + 215, this.f_97736_ + 106, 22, 15, 0, 0, 15,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_arrowhead.png"), 22, 30, e -> {
            // The same id 0 is sent to the server and run locally.
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new TextToKenzoShiga2ButtonMessage(0, x, y, z, textstate));
            TextToKenzoShiga2ButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_arrowhead", imagebutton_arrowhead);
        this.m_142416_(imagebutton_arrowhead);
    }
}
