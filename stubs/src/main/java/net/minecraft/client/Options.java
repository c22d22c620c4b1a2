// Stand-in for Minecraft 1.18.2 (host): the client options the mod reads.
package net.minecraft.client;

public class Options {
	public boolean f_92045_;
	public double f_92033_ = 1.0D;
	public double f_92068_ = 70.0D;
}
