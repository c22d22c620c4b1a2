// Stand-in for Minecraft 1.18.2's NBT text parser (host side): reads the {..} of /give item{..}.
package standin.host;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

/** Compounds, lists, quoted or bare strings, numbers with b/s/l/f/d suffixes, true/false (bytes). */
public class Snbt {
	private final String s;
	int pos;

	Snbt(String s, int pos) {
		this.s = s;
		this.pos = pos;
	}

	/** Parses the compound starting at pos; pos ends after it. */
	static CompoundTag compound(Snbt p) {
		return (CompoundTag) p.value();
	}

	private void skip() {
		while (pos < s.length() && Character.isWhitespace(s.charAt(pos)))
			pos++;
	}

	private IllegalArgumentException error(String what) {
		return new IllegalArgumentException("bad NBT at " + pos + ": " + what + " in " + s);
	}

	private char peek() {
		skip();
		if (pos >= s.length())
			throw error("unexpected end");
		return s.charAt(pos);
	}

	private void expect(char c) {
		if (peek() != c)
			throw error("expected '" + c + "'");
		pos++;
	}

	Tag value() {
		char c = peek();
		if (c == '{') {
			pos++;
			CompoundTag tag = new CompoundTag();
			if (peek() == '}') {
				pos++;
				return tag;
			}
			while (true) {
				String key = string();
				expect(':');
				tag.m_128365_(key, value());
				char n = peek();
				pos++;
				if (n == '}')
					return tag;
				if (n != ',')
					throw error("expected ',' or '}'");
			}
		}
		if (c == '[') {
			pos++;
			ListTag list = new ListTag();
			if (peek() == ']') {
				pos++;
				return list;
			}
			while (true) {
				// Each element is added whatever its type, and typed arrays such as [I;1,2] end in
				// an error; Minecraft's parser rejects a list of mixed types and reads those
				// arrays.
				list.add(value());
				char n = peek();
				pos++;
				if (n == ']')
					return list;
				if (n != ',')
					throw error("expected ',' or ']'");
			}
		}
		if (c == '"' || c == '\'')
			return StringTag.m_129297_(string());
		String word = string();
		return scalar(word);
	}

	private String string() {
		char c = peek();
		if (c == '"' || c == '\'') {
			pos++;
			StringBuilder sb = new StringBuilder();
			while (pos < s.length() && s.charAt(pos) != c) {
				// Any character after a backslash is kept as it is, while Minecraft's parser
				// accepts only an escaped quote or backslash.
				if (s.charAt(pos) == '\\' && pos + 1 < s.length())
					pos++;
				sb.append(s.charAt(pos++));
			}
			if (pos >= s.length())
				throw error("unterminated string");
			pos++;
			return sb.toString();
		}
		int start = pos;
		while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || "_-.+".indexOf(s.charAt(pos)) >= 0))
			pos++;
		if (start == pos)
			throw error("expected a value");
		return s.substring(start, pos);
	}

	private static Tag scalar(String w) {
		try {
			if (w.equals("true") || w.equals("false"))
				return new NumericTag((byte) 1, (byte) (w.equals("true") ? 1 : 0));
			char last = Character.toLowerCase(w.charAt(w.length() - 1));
			String num = w.substring(0, w.length() - 1);
			switch (last) {
				case 'b':
					return new NumericTag((byte) 1, Byte.parseByte(num));
				case 's':
					return new NumericTag((byte) 2, Short.parseShort(num));
				case 'l':
					return new NumericTag((byte) 4, Long.parseLong(num));
				case 'f':
					return new NumericTag((byte) 5, Float.parseFloat(num));
				case 'd':
					return new NumericTag((byte) 6, Double.parseDouble(num));
				default:
					if (w.matches("[-+]?\\d+"))
						return new NumericTag((byte) 3, Integer.parseInt(w));
					if (w.matches("[-+]?(\\d+\\.\\d*|\\.\\d+|\\d+)([eE][-+]?\\d+)?"))
						return new NumericTag((byte) 6, Double.parseDouble(w));
			}
		} catch (NumberFormatException e) {
			// a bare string
		}
		return StringTag.m_129297_(w);
	}
}
