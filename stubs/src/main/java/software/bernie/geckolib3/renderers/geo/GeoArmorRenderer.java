// Stand-in for GeckoLib 3 (1.18.2): an armor model (a HumanoidModel) fed by a GeckoLib model; keeps the item class -> renderer mapping; nothing is drawn.
package software.bernie.geckolib3.renderers.geo;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class GeoArmorRenderer<T extends ArmorItem & IAnimatable> extends HumanoidModel implements IGeoRenderer<T> {
	private static final Map<Class<? extends ArmorItem>, Supplier<GeoArmorRenderer>> CONSTRUCTORS = new ConcurrentHashMap<>();
	private static final Map<Class<? extends ArmorItem>, Map<Integer, GeoArmorRenderer>> RENDERERS = new ConcurrentHashMap<>();

	protected T currentArmorItem;
	protected LivingEntity entityLiving;
	protected ItemStack itemStack;
	protected EquipmentSlot armorSlot;
	public String headBone = "armorHead";
	public String bodyBone = "armorBody";
	public String rightArmBone = "armorRightArm";
	public String leftArmBone = "armorLeftArm";
	public String rightLegBone = "armorRightLeg";
	public String leftLegBone = "armorLeftLeg";
	public String rightBootBone = "armorRightBoot";
	public String leftBootBone = "armorLeftBoot";
	private final AnimatedGeoModel<T> modelProvider;

	public GeoArmorRenderer(AnimatedGeoModel<T> modelProvider) {
		super(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171164_));
		this.modelProvider = modelProvider;
	}

	public static void registerArmorRenderer(Class<? extends ArmorItem> itemClass, Supplier<GeoArmorRenderer> instance) {
		CONSTRUCTORS.put(itemClass, instance);
	}

	/** The item class -> renderer factories registered so far. */
	public static Map<Class<? extends ArmorItem>, Supplier<GeoArmorRenderer>> registeredRenderers() {
		return Collections.unmodifiableMap(CONSTRUCTORS);
	}

	/** The renderer for an armor item class and wearer (one per wearer), made by the registered factory. */
	public static GeoArmorRenderer getRenderer(Class<? extends ArmorItem> item, LivingEntity wearer) {
		Supplier<GeoArmorRenderer> constructor = CONSTRUCTORS.get(item);
		if (constructor == null)
			throw new IllegalArgumentException("Renderer not registered for item " + item);
		int id = wearer == null ? 0 : wearer.m_142049_();
		return RENDERERS.computeIfAbsent(item, k -> new ConcurrentHashMap<>()).computeIfAbsent(id, k -> constructor.get());
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.render(0, poseStack, buffer, packedLight);
	}

	public void render(float partialTick, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
		if (this.currentArmorItem == null)
			return;
		GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(this.currentArmorItem));
		AnimationEvent<T> event = new AnimationEvent<>(this.currentArmorItem, 0, 0, partialTick, false, java.util.Arrays.asList(this.entityLiving, this.itemStack, this.armorSlot));
		this.modelProvider.setLivingAnimations(this.currentArmorItem, this.getInstanceId(this.currentArmorItem), event);
		this.fitToBiped();
		poseStack.m_85836_();
		poseStack.m_85837_(0.0D, 1.501D, 0.0D);
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		MultiBufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
		RenderType type = this.getRenderType(this.currentArmorItem, partialTick, poseStack, null, buffer, packedLight, this.getTextureLocation(this.currentArmorItem));
		this.render(model, this.currentArmorItem, partialTick, type, poseStack, buffers, buffer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		poseStack.m_85837_(0.0D, -1.501D, 0.0D);
	}

	/** Copies the biped part angles onto the armor bones. */
	protected void fitToBiped() {
		copyPart(this.headBone, this.f_102808_);
		copyPart(this.bodyBone, this.f_102810_);
		copyPart(this.rightArmBone, this.f_102811_);
		copyPart(this.leftArmBone, this.f_102812_);
		copyPart(this.rightLegBone, this.f_102813_);
		copyPart(this.leftLegBone, this.f_102814_);
		copyPart(this.rightBootBone, this.f_102813_);
		copyPart(this.leftBootBone, this.f_102814_);
	}

	private void copyPart(String boneName, net.minecraft.client.model.geom.ModelPart part) {
		if (boneName == null)
			return;
		IBone bone = this.modelProvider.getBone(boneName);
		// Copies rotations only. GeckoLib's fitToBiped also copies each part's position onto the
		// bone.
		bone.setRotationX(-part.f_104203_);
		bone.setRotationY(-part.f_104204_);
		bone.setRotationZ(part.f_104205_);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public AnimatedGeoModel getGeoModelProvider() {
		return this.modelProvider;
	}

	public ResourceLocation getTextureLocation(T instance) {
		return this.modelProvider.getTextureLocation(instance);
	}

	public GeoArmorRenderer applyEntityStats(HumanoidModel defaultArmor) {
		this.f_102817_ = defaultArmor.f_102817_;
		this.f_102815_ = defaultArmor.f_102815_;
		this.f_102816_ = defaultArmor.f_102816_;
		return this;
	}

	/** Shows the bones of the slot being worn, hides the others. */
	public GeoArmorRenderer applySlot(EquipmentSlot slot) {
		this.modelProvider.getModel(this.modelProvider.getModelLocation(this.currentArmorItem));
		setBoneVisibility(this.headBone, false);
		setBoneVisibility(this.bodyBone, false);
		setBoneVisibility(this.rightArmBone, false);
		setBoneVisibility(this.leftArmBone, false);
		setBoneVisibility(this.rightLegBone, false);
		setBoneVisibility(this.leftLegBone, false);
		setBoneVisibility(this.rightBootBone, false);
		setBoneVisibility(this.leftBootBone, false);
		switch (slot) {
			case HEAD -> setBoneVisibility(this.headBone, true);
			case CHEST -> {
				setBoneVisibility(this.bodyBone, true);
				setBoneVisibility(this.rightArmBone, true);
				setBoneVisibility(this.leftArmBone, true);
			}
			case LEGS -> {
				setBoneVisibility(this.rightLegBone, true);
				setBoneVisibility(this.leftLegBone, true);
			}
			case FEET -> {
				setBoneVisibility(this.rightBootBone, true);
				setBoneVisibility(this.leftBootBone, true);
			}
			default -> {
			}
		}
		return this;
	}

	public GeoArmorRenderer setCurrentItem(LivingEntity entity, ItemStack stack, EquipmentSlot slot) {
		this.entityLiving = entity;
		this.itemStack = stack;
		this.armorSlot = slot;
		this.currentArmorItem = (T) stack.m_41720_();
		return this;
	}

	protected void setBoneVisibility(String boneName, boolean isVisible) {
		if (boneName == null)
			return;
		this.modelProvider.getBone(boneName).setHidden(!isVisible);
	}

	@Override
	public int getInstanceId(T animatable) {
		return java.util.Objects.hash(this.armorSlot, this.itemStack == null ? null : this.itemStack.m_41720_(), this.entityLiving == null ? null : this.entityLiving.m_142081_());
	}

	public LivingEntity getEntityLiving() {
		return entityLiving;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}
}
