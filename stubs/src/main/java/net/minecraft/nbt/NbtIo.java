// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Binary NBT: type byte, name, payload (compound entries end with a 0 byte). */
public class NbtIo {
	public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(Tag.TAG_COMPOUND);
		out.writeUTF("");
		writePayload(tag, out);
	}

	public static CompoundTag m_128928_(DataInput in) throws IOException {
		byte type = in.readByte();
		if (type != Tag.TAG_COMPOUND)
			throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (CompoundTag) readPayload(type, in, 0);
	}

	private static void writePayload(Tag tag, DataOutput out) throws IOException {
		switch (tag.m_7060_()) {
			case Tag.TAG_BYTE -> out.writeByte(((NumericTag) tag).m_7063_());
			case Tag.TAG_SHORT -> out.writeShort(((NumericTag) tag).m_7053_());
			case Tag.TAG_INT -> out.writeInt(((NumericTag) tag).m_7047_());
			case Tag.TAG_LONG -> out.writeLong(((NumericTag) tag).m_7046_());
			case Tag.TAG_FLOAT -> out.writeFloat(((NumericTag) tag).m_7057_());
			case Tag.TAG_DOUBLE -> out.writeDouble(((NumericTag) tag).m_7061_());
			case Tag.TAG_STRING -> out.writeUTF(tag.m_7916_());
			case Tag.TAG_INT_ARRAY -> {
				int[] a = ((IntArrayTag) tag).m_128648_();
				out.writeInt(a.length);
				for (int v : a)
					out.writeInt(v);
			}
			case Tag.TAG_LIST -> {
				ListTag list = (ListTag) tag;
				out.writeByte(list.m_7264_());
				out.writeInt(list.size());
				for (Tag t : list)
					writePayload(t, out);
			}
			case Tag.TAG_COMPOUND -> {
				CompoundTag c = (CompoundTag) tag;
				for (String key : c.m_128431_()) {
					Tag t = c.m_128423_(key);
					out.writeByte(t.m_7060_());
					out.writeUTF(key);
					writePayload(t, out);
				}
				out.writeByte(Tag.TAG_END);
			}
			default -> throw new IOException("Unknown tag type " + tag.m_7060_());
		}
	}

	private static Tag readPayload(byte type, DataInput in, int depth) throws IOException {
		// Too deep input throws IOException here; Minecraft throws RuntimeException with this
		// message.
		if (depth > 512)
			throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		switch (type) {
			case Tag.TAG_BYTE:
				return new NumericTag(type, in.readByte());
			case Tag.TAG_SHORT:
				return new NumericTag(type, in.readShort());
			case Tag.TAG_INT:
				return new NumericTag(type, in.readInt());
			case Tag.TAG_LONG:
				return new NumericTag(type, in.readLong());
			case Tag.TAG_FLOAT:
				return new NumericTag(type, in.readFloat());
			case Tag.TAG_DOUBLE:
				return new NumericTag(type, in.readDouble());
			case Tag.TAG_STRING:
				return StringTag.m_129297_(in.readUTF());
			case Tag.TAG_INT_ARRAY: {
				int[] a = new int[in.readInt()];
				for (int i = 0; i < a.length; i++)
					a[i] = in.readInt();
				return new IntArrayTag(a);
			}
			case Tag.TAG_LIST: {
				byte elem = in.readByte();
				int n = in.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < n; i++)
					list.add(readPayload(elem, in, depth + 1));
				return list;
			}
			case Tag.TAG_COMPOUND: {
				CompoundTag c = new CompoundTag();
				byte t;
				while ((t = in.readByte()) != Tag.TAG_END) {
					String key = in.readUTF();
					c.m_128365_(key, readPayload(t, in, depth + 1));
				}
				return c;
			}
			// Byte and long arrays also end here, though Minecraft reads both.
			default:
				throw new IOException("Unknown tag type " + type);
		}
	}
}
