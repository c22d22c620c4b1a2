/*
 * Loads a JSON animation resource and turns its bone named particle into an AnimationData.
 * builder() reads the resource through the client resource manager and hands it to a Gson whose
 * only registered adapter is this class, so parsing ends in deserialize(). deserialize picks the
 * animation entry that has bones, reads its length, and feeds each rotation and position keyframe
 * of the particle bone into one BoneAnimation.
 */
package net.welbero.kamenridergavv.command.json;

import api.ankrya.hero_core_api.common.json.AnimationData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class ParticleAnimationJson implements JsonDeserializer<AnimationData> {
    /**
     * Built once; fromJson for AnimationData.class goes through deserialize below.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(AnimationData.class, new ParticleAnimationJson())
            .create();

    public static AnimationData builder(ResourceLocation location) {
        ResourceManager resourceManager = Minecraft.m_91087_().m_91098_();
        try {
            // A missing resource or a read error throws IOException and lands in the outer catch.
            Resource resource = resourceManager.m_142591_(location);
            try (InputStream inputStream = resource.m_6679_();
                 Reader reader = new InputStreamReader(inputStream)) {
                return GSON.fromJson(reader, AnimationData.class);
            } catch (JsonParseException e) {
                // Parse errors are rewrapped as IOException so the outer catch handles them too;
                // callers get null for both a missing resource and bad JSON and must check for it.
                throw new IOException("Failed to parse JSON: " + location, e);
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public AnimationData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        AnimationData.BoneAnimation boneAnimation = new AnimationData.BoneAnimation();
        JsonObject root = json.getAsJsonObject();
        JsonObject animations = root.getAsJsonObject("animations");
        String fileName = "animation";
        float time = 0;
        // When several animations have a bones object, the last one in iteration order wins; when
        // none has, the key animation is looked up instead.
        for (Map.Entry<String, JsonElement> jsonElementEntry : animations.entrySet()) {
            var entry = jsonElementEntry;
            if (entry.getValue().getAsJsonObject().has("bones")) {
                fileName = entry.getKey();
            }
        }
        JsonObject file = animations.getAsJsonObject(fileName);
        JsonObject node = file.getAsJsonObject();
        // animation_length is optional; without it the length stays 0.
        if (node.has("animation_length")) {
            time = node.get("animation_length").getAsFloat();
        }

        JsonObject bones = node.get("bones").getAsJsonObject();
        // Only the bone named particle is read; any other bone is ignored.
        JsonObject camera = bones.get("particle").getAsJsonObject();
        if (camera.has("rotation")) {
            JsonElement jsonPosition = camera.get("rotation");
            for (Map.Entry<String, JsonElement> stringJsonElementEntry : jsonPosition.getAsJsonObject().entrySet()) {
                String keyframeTimeString = stringJsonElementEntry.getKey();
                // Each time key is registered with the bone before its keyframe values are read.
                boneAnimation.addKeyframesFromTime(keyframeTimeString);
                // A value is either a plain array, read directly, or an object whose entries each
                // hold an array; in the object form every inner array is read under the same outer
                // time key.
                if (stringJsonElementEntry.getValue().isJsonArray()) {
                    AnimationData.Keyframe keyframe = AnimationData.Keyframe.ZeroKeyframe();
                    // The final false marks rotation data; the position block makes the same call
                    // with true.
                    keyframe = keyframe.readCollection(keyframe, keyframeTimeString, stringJsonElementEntry.getValue().getAsJsonArray(), false);
                    boneAnimation.updateKeyframeRotation(keyframeTimeString, keyframe);
                } else {
                    for (Map.Entry<String, JsonElement> entry : stringJsonElementEntry.getValue().getAsJsonObject().entrySet()) {
                        AnimationData.Keyframe keyframe = AnimationData.Keyframe.ZeroKeyframe();
                        keyframe = keyframe.readCollection(keyframe, stringJsonElementEntry.getKey(), entry.getValue().getAsJsonArray(), false);
                        boneAnimation.updateKeyframeRotation(stringJsonElementEntry.getKey(), keyframe);
                    }
                }
            }
        }
        if (camera.has("position")) {
            JsonElement jsonPosition = camera.get("position");
            for (Map.Entry<String, JsonElement> stringJsonElementEntry : jsonPosition.getAsJsonObject().entrySet()) {
                String keyframeTimeString = stringJsonElementEntry.getKey();
                boneAnimation.addKeyframesFromTime(keyframeTimeString);
                if (stringJsonElementEntry.getValue().isJsonArray()) {
                    AnimationData.Keyframe keyframe = AnimationData.Keyframe.ZeroKeyframe();
                    keyframe = keyframe.readCollection(keyframe, keyframeTimeString, stringJsonElementEntry.getValue().getAsJsonArray(), true);
                    boneAnimation.updateKeyframePosition(keyframeTimeString,keyframe);
                } else {
                    for (Map.Entry<String, JsonElement> entry : stringJsonElementEntry.getValue().getAsJsonObject().entrySet()) {
                        AnimationData.Keyframe keyframe = AnimationData.Keyframe.ZeroKeyframe();
                        keyframe = keyframe.readCollection(keyframe, stringJsonElementEntry.getKey(), entry.getValue().getAsJsonArray(), true);
                        boneAnimation.updateKeyframePosition(stringJsonElementEntry.getKey(), keyframe);
                    }
                }
            }
        }
        // The name is always particle and the length is multiplied by 20, so an animation_length
        // of 1.5 gives 30.
        return new AnimationData("particle",boneAnimation,time * 20);
    }
}
