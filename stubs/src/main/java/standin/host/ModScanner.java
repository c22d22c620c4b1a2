// Stand-in for the Forge mod loader (host side): finds @Mod and @Mod.EventBusSubscriber classes on the class path.
package standin.host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/** Reads the class files of the class path's directories (ASM, without loading them) for class annotations. */
public class ModScanner {
	public static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
	public static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
	public static final String JEI_PLUGIN = "Lmezz/jei/api/JeiPlugin;";

	public record Found(String className, Set<String> annotations) {
	}

	/** The directories of the class path (roots of class files and resources). */
	static Set<Path> roots(ClassLoader loader) throws IOException {
		Set<Path> roots = new LinkedHashSet<>();
		Enumeration<URL> urls = loader.getResources("");
		while (urls.hasMoreElements())
			addRoot(roots, urls.nextElement(), "");
		urls = loader.getResources("META-INF/mods.toml");
		while (urls.hasMoreElements())
			addRoot(roots, urls.nextElement(), "META-INF/mods.toml");
		return roots;
	}

	private static void addRoot(Set<Path> roots, URL url, String suffix) {
		// Only directories on the file system are read here; a class path entry inside a jar is
		// skipped, whereas Forge's loader also scans the classes of mod jar files.
		if (!"file".equals(url.getProtocol()))
			return;
		try {
			Path p = Paths.get(url.toURI());
			for (String part : suffix.split("/"))
				if (!part.isEmpty())
					p = p.getParent();
			if (Files.isDirectory(p))
				roots.add(p.toAbsolutePath().normalize());
		} catch (URISyntaxException e) {
			// not a file path
		}
	}

	public static List<Found> scan(ClassLoader loader) throws IOException {
		List<Found> found = new ArrayList<>();
		for (Path root : roots(loader)) {
			List<Path> files;
			try (Stream<Path> s = Files.walk(root)) {
				files = s.filter(f -> f.toString().endsWith(".class")).sorted().toList();
			}
			for (Path f : files) {
				Set<String> anns = new LinkedHashSet<>();
				String[] name = new String[1];
				try (InputStream in = Files.newInputStream(f)) {
					new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
						@Override
						public void visit(int version, int access, String n, String signature, String superName, String[] interfaces) {
							name[0] = n.replace('/', '.');
						}

						// Only class-level annotation descriptors are kept, without their values,
						// unlike Forge's scan data, which also records annotation values and
						// annotations on fields and methods.
						@Override
						public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
							anns.add(descriptor);
							return null;
						}
					}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
				}
				if (anns.contains(MOD) || anns.contains(SUBSCRIBER) || anns.contains(JEI_PLUGIN))
					found.add(new Found(name[0], Collections.unmodifiableSet(anns)));
			}
		}
		return found;
	}
}
