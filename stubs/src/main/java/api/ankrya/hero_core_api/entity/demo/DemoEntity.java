// Stand-in for hero_core_api (1.18.2): a model/animation effect entity. It keeps what it should show (nothing is drawn),
// follows what it rides, dies after its dead time when dying, and with auto-clear goes when its owner is gone.
package api.ankrya.hero_core_api.entity.demo;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class DemoEntity extends Projectile {
	private String model = "";
	private String animationFile = "";
	private String textureLocation = "";
	private String layerTexture = "null";
	private String tTexture = "null";
	private String animationName = "";
	private int deadTime;
	private boolean dying;
	private boolean autoClear;
	private int renderNumber;
	private int age;

	public DemoEntity(EntityType<? extends DemoEntity> type, Level level) {
		super(type, level);
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setAnimationFile(String animationFile) {
		this.animationFile = animationFile;
	}

	public void setTextureLocation(String textureLocation) {
		this.textureLocation = textureLocation;
	}

	public void setLayerTexture(String layerTexture) {
		this.layerTexture = layerTexture;
	}

	public void setTTexture(String tTexture) {
		this.tTexture = tTexture;
	}

	public void setAnimationName(String animationName) {
		this.animationName = animationName;
	}

	public void setDeadTime(int deadTime) {
		this.deadTime = deadTime;
	}

	public void setDying(boolean dying) {
		this.dying = dying;
	}

	public void setAutoClear(boolean autoClear) {
		this.autoClear = autoClear;
	}

	public void setRenderNumber(int renderNumber) {
		this.renderNumber = renderNumber;
	}

	public String getModel() {
		return model;
	}

	public String getAnimationFile() {
		return animationFile;
	}

	public String getTextureLocation() {
		return textureLocation;
	}

	public String getAnimationName() {
		return animationName;
	}

	public int getDeadTime() {
		return deadTime;
	}

	public boolean isDying() {
		return dying;
	}

	public int getAge() {
		return age;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		age++;
		if (dying && age >= deadTime) {
			this.m_146870_();
			return;
		}
		Entity owner = this.m_37282_();
		if (autoClear && (owner == null || owner.m_146910_()))
			this.m_146870_();
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128359_("model", model);
		tag.m_128359_("animationFile", animationFile);
		tag.m_128359_("texture", textureLocation);
		tag.m_128359_("layerTexture", layerTexture);
		tag.m_128359_("tTexture", tTexture);
		tag.m_128359_("animationName", animationName);
		tag.m_128405_("deadTime", deadTime);
		tag.m_128379_("dying", dying);
		tag.m_128379_("autoClear", autoClear);
		tag.m_128405_("renderNumber", renderNumber);
		tag.m_128405_("age", age);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		model = tag.m_128461_("model");
		animationFile = tag.m_128461_("animationFile");
		textureLocation = tag.m_128461_("texture");
		layerTexture = tag.m_128461_("layerTexture");
		tTexture = tag.m_128461_("tTexture");
		animationName = tag.m_128461_("animationName");
		deadTime = tag.m_128451_("deadTime");
		dying = tag.m_128471_("dying");
		autoClear = tag.m_128471_("autoClear");
		renderNumber = tag.m_128451_("renderNumber");
		age = tag.m_128451_("age");
	}
}
