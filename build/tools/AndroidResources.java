// Build tool (JDK only): compiles the app's Android resources with Debian's aapt (API 29 framework),
// after rewriting what aapt 1 cannot read in the newer libraries' resources, and writes
//  - R.java for the app package (by aapt) and one R class per library package with the final ids,
//  - the resource APK and com/android/tools/test_config.properties for Robolectric.
// Usage: java AndroidResources.java <manifest> <app res> <assets> <framework apk> <out dir> <test res out> <lib res root>...
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Runs in a fixed order: fixLibraries writes the rewritten library copies, aapt compiles them with
 * the app's res, its R.txt is parsed into merged and STYLEABLE_ATTRS, and only then is writeR
 * called. writeR reads STYLEABLE_ATTRS, so the symbol parse has to come before any R class is
 * written.
 */
public class AndroidResources {
    // android: attributes newer than API 29's framework; dropped from library resources.
    static final List<String> NEW_ATTRS = List.of("lStar");
    /**
     * The id written by writeR into the styleable arrays that fixLibraries found holding
     * android:lStar. aapt never assigns it here, because the attribute is stripped from the
     * library copies before aapt sees them.
     */
    static final int LSTAR = 0x01010647;
    // styleable name -> [attr suffix, index] in aapt's order
    static final Map<String, List<String[]>> STYLEABLE_ATTRS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Path manifest = Paths.get(args[0]).toAbsolutePath(), appRes = Paths.get(args[1]).toAbsolutePath();
        Path assets = Paths.get(args[2]).toAbsolutePath(), framework = Paths.get(args[3]);
        Path out = Paths.get(args[4]).toAbsolutePath(), testRes = Paths.get(args[5]).toAbsolutePath();
        List<Path> libRoots = new ArrayList<>();
        // Every argument from index 6 on is a library root. With none, aapt still runs and only
        // the app's own R is written.
        for (int i = 6; i < args.length; i++) libRoots.add(Paths.get(args[i]).toAbsolutePath());

        Path fixed = out.resolve("lib-res");
        List<Path> libs = new ArrayList<>();
        for (Path root : libRoots) {
            // A missing root is skipped. Each subdirectory of a root counts as one library, and
            // sorting keeps the -S order handed to aapt the same on every run.
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.list(root)) { s.filter(Files::isDirectory).sorted().forEach(libs::add); }
        }
        // This runs before aapt because the -S folders added below are the rewritten copies under
        // lib-res, not the libraries' own res folders.
        Set<String> lstarStyleables = fixLibraries(libs, fixed);

        Path gen = out.resolve("generated-sources/r"), apk = out.resolve("resources.ap_"), symbols = out.resolve("r-symbols");
        // gen is wiped so that R classes of libraries gone since the last run do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -m with -J makes aapt write the app's R.java under gen in package folders.
        // --auto-add-overlay lets a resource found only in a later -S folder be added instead of
        // rejected.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString()));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path lib : libs) {
            // A library without res gets no copy in fixLibraries, so this check keeps a missing
            // folder out of the command.
            Path res = fixed.resolve(lib.getFileName().toString());
            if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The whole output, with stderr merged in, is read before waitFor, so a full pipe cannot
        // stall aapt.
        String log = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        // Only the overlay warning and blank lines are dropped from the echoed log. Failure is
        // decided by the exit code alone.
        for (String line : log.split("\n"))
            if (!line.isBlank() && !line.contains("nothing matches overlay file")) System.out.println(line);
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);

        // Merged symbols: "int type name 0x..." and "int[] styleable name { ... }".
        Map<String, String> merged = new LinkedHashMap<>();
        String current = null;
        // Lines split into at most four fields. For example, "int attr foo 0x7f010000" becomes
        // [int, attr, foo, 0x7f010000], and an array line keeps "{ 0x..., 0x... }" whole as its
        // fourth field.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length != 4) continue;
            // The key is type/name and the value is kind plus value, e.g. "attr/foo" maps to "int
            // 0x7f010000". A repeated key keeps the last line.
            merged.put(f[1] + "/" + f[2], f[0] + " " + f[3]);
            // Each int[] line sets current, and the index lines after it are grouped under it. For
            // example, Foo_bar with value 1, read after the Foo array, is stored as [bar, 1] under
            // Foo.
            if (f[0].equals("int[]")) current = f[2];
            else if (f[1].equals("styleable") && current != null && f[2].startsWith(current + "_"))
                STYLEABLE_ATTRS.computeIfAbsent(current, k -> new ArrayList<>())
                        .add(new String[]{f[2].substring(current.length() + 1), f[3]});
        }
        String appPackage = readPackage(Files.readString(manifest));
        Map<String, Map<String, TreeSet<String>>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path pkg = lib.resolve("package.txt"), rtxt = lib.resolve("R.txt");
            // Only libraries with both package.txt and R.txt get an R class. A library in the
            // app's package is skipped because the app's R below already holds every symbol.
            if (!Files.exists(pkg) || !Files.exists(rtxt)) continue;
            String name = Files.readString(pkg).trim();
            if (name.equals(appPackage)) continue;
            Map<String, TreeSet<String>> types = byPackage.computeIfAbsent(name, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                // Only the names come from the library's R.txt. writeR takes the values from
                // merged, so library R classes carry the ids aapt just assigned. Libraries sharing
                // a package fill one name set.
                if (f.length == 4) types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
            }
        }
        // Library R classes are written with isFinal false, so their fields lack final.
        for (Map.Entry<String, Map<String, TreeSet<String>>> e : byPackage.entrySet())
            writeR(gen, e.getKey(), e.getValue(), merged, lstarStyleables, false);
        // The app's own R again, so styleables that lost lStar get it back here as well.
        Map<String, TreeSet<String>> own = new TreeMap<>();
        // own gets every symbol in aapt's R.txt, library ones included.
        for (String key : merged.keySet()) {
            String[] k = key.split("/", 2);
            own.computeIfAbsent(k[0], x -> new TreeSet<>()).add(k[1]);
        }
        // This writes to gen/<package path>/R.java, the same file aapt produced through -J, and
        // replaces it with final fields and rebuilt styleables.
        writeR(gen, appPackage, own, merged, lstarStyleables, true);

        // Absolute paths go into the properties file. The assets key is written only when the
        // assets folder exists.
        Path config = testRes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + appPackage + "\n"
                + (Files.isDirectory(assets) ? "android_merged_assets=" + assets + "\n" : ""));
    }

    static String readPackage(String manifest) {
        // The first package="..." in the manifest text wins. If there is no match, the build
        // stops.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) throw new IllegalStateException("manifest has no package");
        return m.group(1);
    }

    /** Copies each library's res/ into fixed/<lib>, rewritten for aapt 1; returns styleables that held android:lStar. */
    static Set<String> fixLibraries(List<Path> libs, Path fixed) throws IOException {
        // .lstar serves both as the cached result and as the stamp that decides whether the
        // rewrite reruns.
        Path lstarList = fixed.resolve(".lstar");
        long newest = 0;
        // Only the library directories' own modification times are compared. With no libraries
        // newest stays 0, so any existing .lstar is reused.
        for (Path lib : libs) newest = Math.max(newest, Files.getLastModifiedTime(lib).toMillis());
        if (Files.exists(lstarList) && Files.getLastModifiedTime(lstarList).toMillis() >= newest)
            return new TreeSet<>(Files.readAllLines(lstarList));
        deleteTree(fixed);
        Map<String, String> macros = new HashMap<>();
        // All libraries' macros go into one map before any file is rewritten, so a @macro
        // reference resolves whichever library defines it. A name defined twice keeps the last one
        // read.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path lib : libs) for (Path f : xmlFiles(lib.resolve("res"))) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        Set<String> lstar = new TreeSet<>();
        Pattern styleable = Pattern.compile("<declare-styleable name=\"([^\"]+)\">(.*?)</declare-styleable>", Pattern.DOTALL);
        // For example, values-v31 and values-night-v30 are skipped, while drawable-v21 and
        // values-sw600dp-v13 are kept. A folder without -vN is always kept.
        Pattern version = Pattern.compile("-v(\\d+)(?:$|-)");
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                String folder = f.getParent().getFileName().toString();
                Matcher v = version.matcher(folder);
                if (v.find() && Integer.parseInt(v.group(1)) > 29) continue; // newer than the API 29 framework
                // The copy keeps its path relative to res, under fixed/<library folder name>.
                Path target = fixed.resolve(lib.getFileName().toString()).resolve(res.relativize(f).toString());
                Files.createDirectories(target.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING); continue; }
                String t = Files.readString(f);
                Matcher sm = styleable.matcher(t);
                while (sm.find()) if (sm.group(2).contains("\"android:lStar\"")) lstar.add(sm.group(1));
                // For example, <dimen name="x">50%</dimen> becomes a fraction-format dimen item
                // with the same name and 50%.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">(\\d+)%</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2%</item>");
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Macro definitions are removed, and each @macro/name reference is then replaced
                // by its value. quoteReplacement keeps any $ or \ in a value literal.
                t = t.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
                Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(macros.get(mm.group(1))));
                mm.appendTail(sb);
                t = sb.toString();
                // An android: attr that redeclares a format is reduced to a plain reference. Both
                // attribute orders are handled.
                t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                // Each NEW_ATTRS name is removed in three forms: as a styleable entry, as an XML
                // attribute and as a style item.
                for (String a : NEW_ATTRS) {
                    t = t.replaceAll("\\s*<attr name=\"android:" + a + "\"\\s*/>", "");
                    t = t.replaceAll("\\s*android:" + a + "=\"[^\"]*\"", "");
                    t = t.replaceAll("\\s*<item name=\"android:" + a + "\">[^<]*</item>", "");
                }
                // Outside values folders, @id/ references become @+id/, so aapt creates any id
                // that is only referenced.
                if (!folder.startsWith("values")) t = t.replace("\"@id/", "\"@+id/");
                Files.writeString(target, t);
            }
        }
        // The folder is created in case no file was copied. .lstar is written last, so a run that
        // fails midway leaves no stamp and the next run redoes the rewrite.
        Files.createDirectories(fixed);
        Files.write(lstarList, lstar);
        return lstar;
    }

    static void writeR(Path gen, String pkg, Map<String, TreeSet<String>> types, Map<String, String> merged,
                       Set<String> lstar, boolean isFinal) throws IOException {
        StringBuilder sb = new StringBuilder("/* Generated by build/tools/AndroidResources.java. */\npackage " + pkg
                + ";\n\npublic final class R {\n");
        String mod = isFinal ? "public static final " : "public static ";
        for (Map.Entry<String, TreeSet<String>> t : types.entrySet()) {
            String type = t.getKey();
            sb.append("  public static final class ").append(type).append(" {\n");
            if (type.equals("styleable")) {
                // Arrays first, then each index, rebuilt so that lStar-holding styleables keep android:lStar.
                Set<String> arrays = new TreeSet<>();
                // Only the int[] names are taken here. The index names such as Foo_bar are
                // regenerated below from STYLEABLE_ATTRS.
                for (String n : t.getValue()) if (merged.getOrDefault("styleable/" + n, "").startsWith("int[]")) arrays.add(n);
                for (String n : arrays) {
                    String v = merged.get("styleable/" + n);
                    List<String> ids = new ArrayList<>();
                    Matcher m = Pattern.compile("0x[0-9a-fA-F]+").matcher(v);
                    while (m.find()) ids.add(m.group());
                    List<String[]> entries = new ArrayList<>(); // [attr name, id]
                    // Each index entry is paired with the id at its position in the array. An
                    // index past the end of the array is dropped.
                    for (String[] a : STYLEABLE_ATTRS.getOrDefault(n, List.of())) {
                        int idx = Integer.parseInt(a[1]);
                        if (idx < ids.size()) entries.add(new String[]{a[0], ids.get(idx)});
                    }
                    if (lstar.contains(n)) entries.add(new String[]{"android_lStar", String.format("0x%08x", LSTAR)});
                    // Sorting is by numeric id, and the field indexes follow that order. For
                    // example, a at 0x01010098 and b at 0x7f040001, plus lStar, give 0x01010098,
                    // 0x01010647, 0x7f040001, so _b moves from 1 to 2. Long is used because ids
                    // above 0x7fffffff overflow int.
                    entries.sort(Comparator.comparingLong(a -> Long.parseLong(a[1].substring(2), 16)));
                    sb.append("    ").append(mod).append("int[] ").append(n).append(" = { ");
                    sb.append(entries.stream().map(a -> a[1]).collect(Collectors.joining(", "))).append(" };\n");
                    for (int i = 0; i < entries.size(); i++)
                        sb.append("    ").append(mod).append("int ").append(n).append('_').append(entries.get(i)[0])
                          .append(" = ").append(i).append(";\n");
                }
            } else {
                for (String n : t.getValue()) {
                    String v = merged.get(type + "/" + n);
                    // A library name with no symbol in aapt's output is left out rather than
                    // written without a value.
                    if (v == null) continue;
                    // The field takes the value after the kind, e.g. "int 0x7f010000" gives
                    // 0x7f010000.
                    sb.append("    ").append(mod).append("int ").append(n).append(" = ").append(v.split(" ", 2)[1]).append(";\n");
                }
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        // A missing folder yields an empty list.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parent folders, so each directory is
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
