// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.core;

public enum Direction implements net.minecraft.util.StringRepresentable {
	DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

	private final int x, y, z, data2d;

	Direction(int x, int y, int z, int data2d) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.data2d = data2d;
	}

	public int m_122429_() {
		return x;
	}

	public int m_122430_() {
		return y;
	}

	public int m_122431_() {
		return z;
	}

	public int m_122411_() {
		return ordinal();
	}

	public int m_122416_() {
		return data2d;
	}

	public Direction m_122424_() {
		return switch (this) {
			case DOWN -> UP;
			case UP -> DOWN;
			case NORTH -> SOUTH;
			case SOUTH -> NORTH;
			case WEST -> EAST;
			case EAST -> WEST;
		};
	}

	public Direction m_122427_() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction m_122428_() {
		// For UP and DOWN this throws the clockwise method's message, where Minecraft's
		// counter-clockwise method throws its own.
		return m_122427_().m_122424_();
	}

	public static Direction m_122407_(int data2d) {
		for (Direction d : values())
			if (d.data2d == (Math.abs(data2d) % 4))
				return d;
		return SOUTH;
	}

	public static Direction m_122364_(double yRot) {
		return m_122407_((int) Math.floor(yRot / 90.0D + 0.5D) & 3);
	}

	public float m_122435_() {
		return (float) ((data2d & 3) * 90);
	}

	public String m_122433_() {
		return name().toLowerCase();
	}

	@Override
	public String m_7912_() {
		return m_122433_();
	}
}
