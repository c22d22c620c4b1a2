// Stand-in for GeckoLib 3 (1.18.2): a model as a set of bones (no geometry is loaded; a bone is made when first asked for).
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class GeoModel {
	public List<GeoBone> topLevelBones = new ArrayList<>();

	public Optional<GeoBone> getBone(String name) {
		for (GeoBone bone : topLevelBones) {
			GeoBone found = find(bone, name);
			if (found != null)
				return Optional.of(found);
		}
		return Optional.empty();
	}

	public GeoBone getOrCreateBone(String name) {
		Optional<GeoBone> bone = getBone(name);
		if (bone.isPresent())
			return bone.get();
		GeoBone created = new GeoBone(name);
		topLevelBones.add(created);
		return created;
	}

	private static GeoBone find(GeoBone bone, String name) {
		if (name.equals(bone.name))
			return bone;
		for (GeoBone child : bone.childBones) {
			GeoBone found = find(child, name);
			if (found != null)
				return found;
		}
		return null;
	}
}
