// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	public static final EntityDataSerializer<Byte> f_135027_ = v -> v;
	public static final EntityDataSerializer<Integer> f_135028_ = v -> v;
	public static final EntityDataSerializer<Float> f_135029_ = v -> v;
	public static final EntityDataSerializer<String> f_135030_ = v -> v;
	public static final EntityDataSerializer<Boolean> f_135035_ = v -> v;
}
