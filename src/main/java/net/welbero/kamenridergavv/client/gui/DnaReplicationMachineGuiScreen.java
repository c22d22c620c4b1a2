/*
 * Client screen for DnaReplicationMachineGuiMenu. It copies world, block coordinates and player
 * from the menu and paints two stacked 176-by-166 textures. It prints the text
 * DnaReplicationRateProcedure returns for those coordinates and offers one image button. A press
 * sends a DnaReplicationMachineGuiButtonMessage with id 0 to the server and then runs the same
 * handler locally with identical arguments, so both sides act on the press.
 */
package net.welbero.kamenridergavv.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.network.DnaReplicationMachineGuiButtonMessage;
import net.welbero.kamenridergavv.procedures.DnaReplicationRateProcedure;
import net.welbero.kamenridergavv.world.inventory.DnaReplicationMachineGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DnaReplicationMachineGuiScreen extends AbstractContainerScreen<DnaReplicationMachineGuiMenu> {
    /**
     * This is the same map object as the menu's static field, so the button stored in m_7856_ is
     * reachable through DnaReplicationMachineGuiMenu.guistate; being static, it is shared by every
     * screen of this type.
     */
    private static final HashMap<String, Object> guistate = DnaReplicationMachineGuiMenu.guistate;
    /**
     * Static, so every instance shares it; no code in this class puts anything into it, so each
     * button message carries whatever it holds at the time.
     */
    private final static HashMap<String, String> textstate = new HashMap<>();
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    ImageButton imagebutton_button_on;

    public DnaReplicationMachineGuiScreen(DnaReplicationMachineGuiMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        world = container.world;
        x = container.x;
        y = container.y;
        z = container.z;
        entity = container.entity;
        // These match the size m_7286_ passes for the first texture, so that texture maps
        // one-to-one onto the panel.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    private static final ResourceLocation texture = new ResourceLocation("kamenridergavv:textures/screens/dna_replication_machine_gui.png");

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // Called before super so what it draws lies beneath the container contents; m_7025_ comes
        // last so its output sits on top.
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, texture);
        this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        RenderSystem.m_157456_(0, new ResourceLocation("kamenridergavv:textures/screens/dna_replication_machine_gui1.png"));
        // The 176 and 166 here are written out rather than read from the size fields, so changing
        // the panel size in the constructor would not resize this second layer.
        this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is handled here through m_6915_ and consumed by returning true; every other
        // key goes to the superclass.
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

        // Coordinates here are relative, unlike m_7286_, which adds f_97735_ and f_97736_; the
        // procedure is called again each time labels are drawn.
        this.f_96547_.m_92883_(poseStack, DnaReplicationRateProcedure.execute(world, x, y, z), (float) 25, (float) 61, -1);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // This pairs with the m_90926_(true) call made in m_7856_.
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        this.f_96541_.f_91068_.m_90926_(true);
        // An 18-by-11 button whose 18-by-22 atlas holds two 11-pixel frames; the offset 11 selects
        // the lower frame for the button's alternate state.
        imagebutton_button_on = new ImageButton(this.f_97735_ + 101, this.f_97736_ + 66, 18, 11, 0, 0, 11,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_button_on.png"), 18, 22, e -> {
            // The server copy is sent first and the local call follows with the same id 0 and
            // coordinates; dropping either line leaves only one side acting on the press.
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new DnaReplicationMachineGuiButtonMessage(0, x, y, z, textstate));
            DnaReplicationMachineGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
        });
        // The key is fixed, so each run of m_7856_ replaces the previous button in the shared map.
        guistate.put("button:imagebutton_button_on", imagebutton_button_on);
        this.m_142416_(imagebutton_button_on);
    }
}
