/*
 * Tells the client which layer definition to use for each of eleven custom models. On the mod
 * bus's RegisterLayerDefinitions event, it pairs each model class's LAYER_LOCATION with that
 * class's createBodyLayer factory.
 */
package net.welbero.kamenridergavv.init;

import net.welbero.kamenridergavv.client.model.ModelAmaneAachika;
import net.welbero.kamenridergavv.client.model.ModelCoCo;
import net.welbero.kamenridergavv.client.model.ModelCreamModel;
import net.welbero.kamenridergavv.client.model.ModelLollipopParticles;
import net.welbero.kamenridergavv.client.model.ModelPlayerHead;
import net.welbero.kamenridergavv.client.model.ModelSteveSlime;
import net.welbero.kamenridergavv.client.model.ModelSteveWide;
import net.welbero.kamenridergavv.client.model.Modelamane_sachika;
import net.welbero.kamenridergavv.client.model.Modelfragment0;
import net.welbero.kamenridergavv.client.model.Modelfragment1;
import net.welbero.kamenridergavv.client.model.Modelfragment2;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KamenridergavvModModels {
	/**
	 * Runs on the client while entity renderers are being set up, before any renderer bakes these
	 * layers; a renderer asking for a LAYER_LOCATION not listed here finds no definition.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Order has no effect; what matters is that each LAYER_LOCATION appears once and is paired
		// with the factory from the same class.
		event.registerLayerDefinition(ModelCoCo.LAYER_LOCATION, ModelCoCo::createBodyLayer);
		event.registerLayerDefinition(ModelPlayerHead.LAYER_LOCATION, ModelPlayerHead::createBodyLayer);
		event.registerLayerDefinition(ModelSteveWide.LAYER_LOCATION, ModelSteveWide::createBodyLayer);
		event.registerLayerDefinition(Modelfragment1.LAYER_LOCATION, Modelfragment1::createBodyLayer);
		event.registerLayerDefinition(ModelLollipopParticles.LAYER_LOCATION, ModelLollipopParticles::createBodyLayer);
		event.registerLayerDefinition(ModelAmaneAachika.LAYER_LOCATION, ModelAmaneAachika::createBodyLayer);
		event.registerLayerDefinition(Modelfragment0.LAYER_LOCATION, Modelfragment0::createBodyLayer);
		event.registerLayerDefinition(ModelCreamModel.LAYER_LOCATION, ModelCreamModel::createBodyLayer);
		event.registerLayerDefinition(ModelSteveSlime.LAYER_LOCATION, ModelSteveSlime::createBodyLayer);
		event.registerLayerDefinition(Modelfragment2.LAYER_LOCATION, Modelfragment2::createBodyLayer);
		// A new model class needs its own line here, with its LAYER_LOCATION and its
		// createBodyLayer.
		event.registerLayerDefinition(Modelamane_sachika.LAYER_LOCATION, Modelamane_sachika::createBodyLayer);
	}
}
