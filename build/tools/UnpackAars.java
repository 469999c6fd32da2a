// Build tool (JDK only): unpacks each AAR of a folder so Maven can use it as a plain jar.
// Usage: java UnpackAars.java <aar dir> <classes out> <res out>
// classes.jar and libs/*.jar go into <classes out> (META-INF/services files are merged);
// res/, R.txt and the manifest's package go into <res out>/<aar name>/ for aapt.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class UnpackAars {
    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), res = Paths.get(args[2]);
        Path stamp = res.resolve(".stamp");
        // listFiles returns null when the folder is missing, and then nothing is done.
        File[] list = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (list == null) return;
        // The sorted order fixes which AAR's file wins when two extract the same class path.
        Arrays.sort(list);
        long newest = 0;
        for (File f : list) newest = Math.max(newest, f.lastModified());
        // The skip also requires META-INF in the classes folder, so a wiped classes output forces
        // a rerun even when the stamp is newer.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() >= newest
                && Files.exists(classes.resolve("META-INF"))) return;
        Files.createDirectories(classes);
        Map<String, StringBuilder> services = new TreeMap<>();
        for (File aar : list) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path out = res.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String n = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(entry)) { unjar(in, classes, services); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path target = out.resolve(n);
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(entry)) {
                            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                // package.txt is what AndroidResources reads to name the library's R class. A
                // manifest without a package gets none.
                if (m.find()) Files.writeString(out.resolve("package.txt"), m.group(1));
            }
        }
        // Service files are written only after every AAR is read, so each one holds the
        // concatenated lines of all jars.
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            Path target = classes.resolve(s.getKey());
            Files.createDirectories(target.getParent());
            Files.writeString(target, s.getValue().toString());
        }
        Files.createDirectories(res);
        // The stamp is written last, so an interrupted run repeats next time.
        Files.writeString(stamp, "");
    }

    static void unjar(InputStream raw, Path classes, Map<String, StringBuilder> services) throws IOException {
        ZipInputStream in = new ZipInputStream(raw);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // module-info.class and signature or manifest files are not extracted into the shared
            // folder.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
            if (n.startsWith("META-INF/services/")) {
                // A service file's lines are appended with a trailing newline instead of being
                // copied, so a later jar does not overwrite an earlier jar's entries.
                services.computeIfAbsent(n, k -> new StringBuilder())
                        .append(new String(in.readAllBytes(), "UTF-8")).append('\n');
                continue;
            }
            Path target = classes.resolve(n);
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
