// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.world.level.pathfinder;

public class NodeEvaluator {
	protected boolean f_77315_;
	protected boolean f_77316_;
	protected boolean f_77317_;

	public void m_77351_(boolean canPassDoors) {
		this.f_77315_ = canPassDoors;
	}

	public void m_77355_(boolean canOpenDoors) {
		this.f_77316_ = canOpenDoors;
	}

	public void m_77358_(boolean canFloat) {
		this.f_77317_ = canFloat;
	}

	public boolean m_77357_() {
		return f_77316_;
	}

	public boolean m_77356_() {
		return f_77315_;
	}

	public boolean m_77361_() {
		return f_77317_;
	}
}
