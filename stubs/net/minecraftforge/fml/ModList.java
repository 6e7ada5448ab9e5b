// Part of the Minecraft/Forge stand-in: the loaded mods and the annotation scan of the class-path folders.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.annotation.ElementType;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * One lazily built scan of the class files in the class-path folders stands in for FML's
 * per-mod-file scan data, so classes inside jars are never scanned.
 */
public class ModList {
    private static ModList instance;
    private final List<ModFileScanData> scanData;
    private final List<String> modIds = new ArrayList<>();

    private ModList(List<ModFileScanData> scanData) {
        this.scanData = scanData;
    }

    public static synchronized ModList get() {
        if (instance == null)
            instance = new ModList(Collections.singletonList(scanClassPath()));
        return instance;
    }

    public List<ModFileScanData> getAllScanData() {
        return scanData;
    }

    void addMod(String modId) {
        modIds.add(modId);
    }

    /** Scans every class file in the class-path folders (not the library jars), as FML scans a mod file. */
    private static ModFileScanData scanClassPath() {
        ModFileScanData data = new ModFileScanData();
        for (Path root : classPathFolders()) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                    try (InputStream in = Files.newInputStream(p)) {
                        new ClassReader(in).accept(new Scanner(data), ClassReader.SKIP_CODE | ClassReader.SKIP_FRAMES);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return data;
    }

    private static Set<Path> classPathFolders() {
        Set<Path> roots = new LinkedHashSet<>();
        try {
            Enumeration<URL> urls = ModList.class.getClassLoader().getResources("");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol()))
                    roots.add(Paths.get(url.toURI()));
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException(e);
        }
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            if (Files.isDirectory(Paths.get(entry)))
                roots.add(Paths.get(entry).toAbsolutePath());
        }
        return roots;
    }

    private static final class Scanner extends ClassVisitor {
        private final ModFileScanData data;
        private Type clazz;

        Scanner(ModFileScanData data) {
            super(Opcodes.ASM9);
            this.data = data;
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            clazz = Type.getObjectType(name);
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            return collect(descriptor, ElementType.TYPE, clazz.getClassName());
        }

        /**
         * Only class and field annotations are recorded, as there is no visitMethod; Forge's scan
         * also records method annotations.
         */
        @Override
        public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
            return new FieldVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    return collect(desc, ElementType.FIELD, name);
                }
            };
        }

        private AnnotationVisitor collect(String descriptor, ElementType target, String member) {
            Map<String, Object> values = new HashMap<>();
            data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, clazz, member, values));
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String name, Object value) {
                    values.put(name, value);
                }

                @Override
                public void visitEnum(String name, String desc, String value) {
                    values.put(name, value);
                }
            };
        }
    }
}
