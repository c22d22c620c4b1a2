/*
 * Client screen for MasterGuiMenu, built from nine image buttons laid over one large background.
 * Each button sends a MasterGuiButtonMessage carrying its id, 0 to 8, and the menu's coordinates
 * to the server. It then runs MasterGuiButtonMessage.handleButtonAction locally with the same
 * values. The buttons are stored under fixed keys in guistate, the map the menu owns, so the menu
 * side can find them by name. No labels are drawn, and the background reaches well past the
 * 176-by-166 panel on every side.
 */
package net.welbero.kamenridergavv.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.welbero.kamenridergavv.KamenridergavvMod;
import net.welbero.kamenridergavv.network.MasterGuiButtonMessage;
import net.welbero.kamenridergavv.world.inventory.MasterGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MasterGuiScreen extends AbstractContainerScreen<MasterGuiMenu> {
    /**
     * This is the same map object as MasterGuiMenu.guistate, and being static it is shared by
     * every instance of this screen.
     */
    private static final HashMap<String, Object> guistate = MasterGuiMenu.guistate;
    /**
     * Static and shared across instances; nothing in this class fills it, yet it is passed with
     * every button message.
     */
    private final static HashMap<String, String> textstate = new HashMap<>();
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    /**
     * Field numbers run 0, 2, 4 up to 16, while the ids sent run 0 to 8, so each button's id is
     * half the number in its name.
     */
    ImageButton imagebutton_masyer_gui0;
    ImageButton imagebutton_masyer_gui2;
    ImageButton imagebutton_masyer_gui4;
    ImageButton imagebutton_masyer_gui6;
    ImageButton imagebutton_masyer_gui8;
    ImageButton imagebutton_masyer_gui10;
    ImageButton imagebutton_masyer_gui12;
    ImageButton imagebutton_masyer_gui14;
    ImageButton imagebutton_masyer_gui16;

    public MasterGuiScreen(MasterGuiMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        world = container.world;
        x = container.x;
        y = container.y;
        z = container.z;
        entity = container.entity;
        // This panel size drives positioning, but the background in m_7286_ ignores it and blits
        // its own 427-by-240 image.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    /**
     * Returns true unconditionally for this screen.
     */
    public boolean m_7043_() {
        return true;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // Called before super so what it draws lies beneath the buttons; m_7025_ runs last so its
        // output is on top.
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, new ResourceLocation("kamenridergavv:textures/screens/masyer_gui.png"));
        // At offset (-125, -37), a 427-by-240 image spans x from -125 to 302 and y from -37 to 203
        // relative to the panel. That is 125 to the left and 126 to the right of the 176 width,
        // and 37 above and 37 below the 166 height, so it is almost centred.
        this.m_93133_(ms, this.f_97735_ - 125, this.f_97736_ - 37, 0, 0, 427, 240, 427, 240);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is consumed here after calling m_6915_; all other keys reach the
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
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // This pairs with the m_90926_(true) call in m_7856_.
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        this.f_96541_.f_91068_.m_90926_(true);
        // Top pair, ids 0 and 1, at x 30 and 92: both are 55 by 71 at y -3, so they rise 3 above
        // the panel top; the 142-high atlas holds two 71-pixel frames.
        imagebutton_masyer_gui0 = new ImageButton(this.f_97735_ + 30, this.f_97736_ - 3, 55, 71, 0, 0, 71,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_masyer_gui0.png"), 55, 142, e -> {
            // The server message goes first, then the local handler runs with the same id, and
            // this pattern repeats for every button below.
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new MasterGuiButtonMessage(0, x, y, z, textstate));
            MasterGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_masyer_gui0", imagebutton_masyer_gui0);
        this.m_142416_(imagebutton_masyer_gui0);
        imagebutton_masyer_gui2 = new ImageButton(this.f_97735_ + 92, this.f_97736_ - 3, 55, 71, 0, 0, 71,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_masyer_gui2.png"), 55, 142, e -> {
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new MasterGuiButtonMessage(1, x, y, z, textstate));
            MasterGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_masyer_gui2", imagebutton_masyer_gui2);
        this.m_142416_(imagebutton_masyer_gui2);
        // Second row, ids 2 and 3, 66 by 58 at y 26; id 3 ends at 111 + 66 = 177, one past the 176
        // panel width, mirroring id 2 at x 0.
        imagebutton_masyer_gui4 = new ImageButton(this.f_97735_ + 0, this.f_97736_ + 26, 66, 58, 0, 0, 58,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_masyer_gui4.png"), 66, 116, e -> {
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new MasterGuiButtonMessage(2, x, y, z, textstate));
            MasterGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_masyer_gui4", imagebutton_masyer_gui4);
        this.m_142416_(imagebutton_masyer_gui4);
        imagebutton_masyer_gui6 = new ImageButton(this.f_97735_ + 111, this.f_97736_ + 26, 66, 58, 0, 0, 58,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_masyer_gui6.png"), 66, 116, e -> {
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new MasterGuiButtonMessage(3, x, y, z, textstate));
            MasterGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_masyer_gui6", imagebutton_masyer_gui6);
        this.m_142416_(imagebutton_masyer_gui6);
        // Third row, ids 4 and 5, 74 by 56 at y 91; 103 + 74 also ends at 177, so this pair
        // mirrors the row above.
        imagebutton_masyer_gui8 = new ImageButton(this.f_97735_ + 0, this.f_97736_ + 91, 74, 56, 0, 0, 56,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_masyer_gui8.png"), 74, 112, e -> {
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new MasterGuiButtonMessage(4, x, y, z, textstate));
            MasterGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_masyer_gui8", imagebutton_masyer_gui8);
        this.m_142416_(imagebutton_masyer_gui8);
        imagebutton_masyer_gui10 = new ImageButton(this.f_97735_ + 103, this.f_97736_ + 91, 74, 56, 0, 0, 56,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_masyer_gui10.png"), 74, 112, e -> {
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new MasterGuiButtonMessage(5, x, y, z, textstate));
            MasterGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_masyer_gui10", imagebutton_masyer_gui10);
        this.m_142416_(imagebutton_masyer_gui10);
        // Bottom pair, ids 6 and 7, reuse the top pair's x positions with height 70; 106 + 70 =
        // 176, so they extend 10 below the 166 panel height.
        imagebutton_masyer_gui12 = new ImageButton(this.f_97735_ + 30, this.f_97736_ + 106, 55, 70, 0, 0, 70,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_masyer_gui12.png"), 55, 140, e -> {
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new MasterGuiButtonMessage(6, x, y, z, textstate));
            MasterGuiButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_masyer_gui12", imagebutton_masyer_gui12);
        this.m_142416_(imagebutton_masyer_gui12);
        imagebutton_masyer_gui14 = new ImageButton(this.f_97735_ + 92, this.f_97736_ + 106, 55, 70, 0, 0, 70,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_masyer_gui14.png"), 55, 140, e -> {
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new MasterGuiButtonMessage(7, x, y, z, textstate));
            MasterGuiButtonMessage.handleButtonAction(entity, 7, x, y, z, textstate);
        });
        guistate.put("button:imagebutton_masyer_gui14", imagebutton_masyer_gui14);
        this.m_142416_(imagebutton_masyer_gui14);
        // Id 8 is 29 by 31 at (74, 75); its centre x is 74 + 14.5 = 88.5, next to the panel middle
        // of 88, and its bottom edge at 106 meets the top of the bottom pair.
        imagebutton_masyer_gui16 = new ImageButton(this.f_97735_ + 74, this.f_97736_ + 75, 29, 31, 0, 0, 31,
                new ResourceLocation("kamenridergavv:textures/screens/atlas/imagebutton_masyer_gui16.png"), 29, 62, e -> {
            KamenridergavvMod.PACKET_HANDLER.sendToServer(new MasterGuiButtonMessage(8, x, y, z, textstate));
            MasterGuiButtonMessage.handleButtonAction(entity, 8, x, y, z, textstate);
        });
        // Fixed key again, so rerunning m_7856_ replaces this entry instead of adding one.
        guistate.put("button:imagebutton_masyer_gui16", imagebutton_masyer_gui16);
        this.m_142416_(imagebutton_masyer_gui16);
    }
}
