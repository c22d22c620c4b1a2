// Stand-in for Minecraft 1.18.2 (host).
package net.minecraft.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.annotation.Nullable;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Minecraft's read/write helpers over a real netty buffer (only the plain ByteBuf calls the mod and stand-in use are passed on). */
public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public static int m_130053_(int value) {
		for (int i = 1; i < 5; ++i)
			if ((value & -1 << i * 7) == 0)
				return i;
		return 5;
	}

	public FriendlyByteBuf m_130130_(int value) {
		while ((value & -128) != 0) {
			this.writeByte(value & 127 | 128);
			value >>>= 7;
		}
		this.writeByte(value);
		return this;
	}

	public int m_130242_() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = this.readByte();
			value |= (b & 127) << shift++ * 7;
			if (shift > 5)
				throw new RuntimeException("VarInt too big");
		} while ((b & 128) == 128);
		return value;
	}

	public FriendlyByteBuf m_130103_(long value) {
		while ((value & -128L) != 0L) {
			this.writeByte((int) (value & 127L) | 128);
			value >>>= 7;
		}
		this.writeByte((int) value);
		return this;
	}

	public long m_130258_() {
		long value = 0L;
		int shift = 0;
		byte b;
		do {
			b = this.readByte();
			value |= (long) (b & 127) << shift++ * 7;
			if (shift > 10)
				throw new RuntimeException("VarLong too big");
		} while ((b & 128) == 128);
		return value;
	}

	public FriendlyByteBuf m_130087_(byte[] bytes) {
		m_130130_(bytes.length);
		this.writeBytes(bytes);
		return this;
	}

	public byte[] m_130052_() {
		// Unlike vanilla, the length is not checked against the readable bytes before the array is
		// allocated.
		byte[] bytes = new byte[m_130242_()];
		this.readBytes(bytes);
		return bytes;
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		this.writeLong(pos.m_121878_());
		return this;
	}

	public BlockPos m_130135_() {
		return BlockPos.m_122022_(this.readLong());
	}

	public FriendlyByteBuf m_130077_(UUID uuid) {
		this.writeLong(uuid.getMostSignificantBits());
		this.writeLong(uuid.getLeastSignificantBits());
		return this;
	}

	public UUID m_130259_() {
		return new UUID(this.readLong(), this.readLong());
	}

	public FriendlyByteBuf m_130070_(String text) {
		return m_130072_(text, 32767);
	}

	public FriendlyByteBuf m_130072_(String text, int maxLength) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > maxLength * 3)
			throw new RuntimeException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength + ")");
		m_130130_(bytes.length);
		this.writeBytes(bytes);
		return this;
	}

	public String m_130277_() {
		return m_130136_(32767);
	}

	public String m_130136_(int maxLength) {
		int len = m_130242_();
		if (len > maxLength * 4 || len < 0)
			throw new RuntimeException("The received encoded string buffer length is not in range: " + len);
		// Unlike vanilla, the decoded string's character count is not checked against maxLength,
		// so only the byte bound applies, and failures are plain RuntimeExceptions, not netty's
		// DecoderException.
		String s = source.toString(source.readerIndex(), len, StandardCharsets.UTF_8);
		source.readerIndex(source.readerIndex() + len);
		return s;
	}

	public FriendlyByteBuf m_130085_(ResourceLocation id) {
		return m_130070_(id.toString());
	}

	public ResourceLocation m_130281_() {
		return new ResourceLocation(m_130136_(32767));
	}

	public FriendlyByteBuf m_130083_(Component component) {
		// Writes only the plain text; vanilla writes the component as JSON, keeping style,
		// translation keys and arguments, so m_130238_ gives back an unstyled TextComponent.
		return m_130070_(component.getString());
	}

	public Component m_130238_() {
		return new TextComponent(m_130277_());
	}

	public FriendlyByteBuf m_130068_(Enum<?> value) {
		return m_130130_(value.ordinal());
	}

	public <T extends Enum<T>> T m_130066_(Class<T> clazz) {
		return clazz.getEnumConstants()[m_130242_()];
	}

	public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
		if (tag == null) {
			this.writeByte(0);
		} else {
			try {
				NbtIo.m_128941_(tag, new ByteBufOutputStream(source));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return this;
	}

	@Nullable
	public CompoundTag m_130260_() {
		int start = this.readerIndex();
		if (this.readByte() == 0)
			return null;
		this.readerIndex(start);
		try {
			// Reads with no size limit; vanilla reads through an NbtAccounter capped at 2097152
			// bytes.
			return NbtIo.m_128928_(new ByteBufInputStream(source));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public FriendlyByteBuf m_130055_(ItemStack stack) {
		return writeItemStack(stack, true);
	}

	/** Forge: writes the stack; with limitedTag false the share tag is the whole tag (as here either way). */
	public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
		if (stack.m_41619_()) {
			this.writeBoolean(false);
		} else {
			this.writeBoolean(true);
			ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
			// Writes the item id as a string; the game writes a numeric registry id as a VarInt.
			m_130085_(id == null ? new ResourceLocation("air") : id);
			this.writeByte(stack.m_41613_());
			m_130079_(stack.m_41783_());
		}
		return this;
	}

	public ItemStack m_130267_() {
		if (!this.readBoolean())
			return ItemStack.f_41583_;
		Item item = ForgeRegistries.ITEMS.getValue(m_130281_());
		int count = this.readByte();
		ItemStack stack = new ItemStack(item, count);
		stack.m_41751_(m_130260_());
		return stack;
	}

	// ---- the ByteBuf calls used, passed to the wrapped buffer ----

	public ByteBuf unwrap() {
		return source;
	}

	public int readerIndex() {
		return source.readerIndex();
	}

	public FriendlyByteBuf readerIndex(int index) {
		source.readerIndex(index);
		return this;
	}

	public int writerIndex() {
		return source.writerIndex();
	}

	public int readableBytes() {
		return source.readableBytes();
	}

	public boolean isReadable() {
		return source.isReadable();
	}

	public boolean release() {
		return source.release();
	}

	public FriendlyByteBuf writeByte(int value) {
		source.writeByte(value);
		return this;
	}

	public byte readByte() {
		return source.readByte();
	}

	public short readUnsignedByte() {
		return source.readUnsignedByte();
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		source.writeBoolean(value);
		return this;
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public FriendlyByteBuf writeShort(int value) {
		source.writeShort(value);
		return this;
	}

	public short readShort() {
		return source.readShort();
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeLong(long value) {
		source.writeLong(value);
		return this;
	}

	public long readLong() {
		return source.readLong();
	}

	public FriendlyByteBuf writeFloat(float value) {
		source.writeFloat(value);
		return this;
	}

	public float readFloat() {
		return source.readFloat();
	}

	public FriendlyByteBuf writeDouble(double value) {
		source.writeDouble(value);
		return this;
	}

	public double readDouble() {
		return source.readDouble();
	}

	public FriendlyByteBuf writeBytes(byte[] bytes) {
		source.writeBytes(bytes);
		return this;
	}

	public FriendlyByteBuf readBytes(byte[] bytes) {
		source.readBytes(bytes);
		return this;
	}
}
