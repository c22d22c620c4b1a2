// Stand-in for Minecraft 1.18.2 (host): the client side of the one-process game; nothing is drawn.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * One instance (m_91087_()). The host sets f_91073_ (level) and f_91074_ (player) when the
 * player joins and calls m_91398_() once per client tick.
 */
public class Minecraft {
	public static final boolean f_91002_ = System.getProperty("os.name", "").toLowerCase().contains("mac");
	private static Minecraft instance;

	public final Options f_91066_ = new Options();
	public final KeyboardHandler f_91068_;
	public final MouseHandler f_91067_;
	public final Font f_91062_ = new Font();
	public final ParticleEngine f_91061_ = new ParticleEngine();
	public final GameRenderer f_91063_;
	public final Gui f_91065_ = new Gui();
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	private final Window window = new Window();
	private final SoundManager soundManager = new SoundManager();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher;
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final SkinManager skinManager = new SkinManager();
	private final ClientPacketListener connection = new ClientPacketListener();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private ResourceManager resourceManager = ResourceManager.CLASSPATH_ASSETS;
	private float frameTime = 1.0F;

	private Minecraft() {
		instance = this;
		this.f_91068_ = new KeyboardHandler(this);
		this.f_91067_ = new MouseHandler(this);
		this.entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
		this.f_91063_ = new GameRenderer(this);
	}

	/**
	 * Builds the instance on the first call, unlike the game, where the instance is made at
	 * startup and this only returns it.
	 */
	public static synchronized Minecraft m_91087_() {
		if (instance == null)
			new Minecraft();
		return instance;
	}

	/**
	 * Unlike the game, opening a screen here does not release held key mappings, and a null screen
	 * is never swapped for the title or death screen.
	 */
	public void m_91152_(Screen screen) {
		if (this.f_91080_ != null)
			this.f_91080_.m_7861_();
		this.f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	/** One client tick: queued work, the open screen, particles. */
	public void m_91398_() {
		m_91404_();
		if (f_91080_ != null)
			f_91080_.m_96624_();
		f_91061_.m_107388_();
	}

	/** Runs the work queued by execute(Runnable). */
	public void m_91404_() {
		Runnable r;
		while ((r = tasks.poll()) != null)
			r.run();
	}

	/** Runs the task now (the caller is on the client thread); m_91404_() drains anything queued. */
	public void execute(Runnable task) {
		task.run();
	}

	public Window m_91268_() {
		return window;
	}

	public ResourceManager m_91098_() {
		return resourceManager;
	}

	public void setResourceManager(ResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}

	public SkinManager m_91109_() {
		return skinManager;
	}

	public RenderBuffers m_91269_() {
		return renderBuffers;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public ItemRenderer m_91291_() {
		return itemRenderer;
	}

	public ItemInHandRenderer m_91292_() {
		return f_91063_.f_109055_;
	}

	/**
	 * Always 1.0 here, while the game returns the partial tick of the current frame.
	 */
	public float m_91296_() {
		return frameTime;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	public BlockEntityRenderDispatcher m_167982_() {
		return blockEntityRenderDispatcher;
	}

	public EntityModelSet m_167973_() {
		return entityModels;
	}

	public SoundManager m_91106_() {
		return soundManager;
	}

	public Gui getGui() {
		return f_91065_;
	}
}
