// AAR + resource step of the Maven build (run by exec-maven-plugin in generate-sources):
//   java build/AarPrep.java <basedir> <buildDir> <framework-res.apk>
// Inputs (filled by maven-dependency-plugin copy-dependencies, includeTypes=aar):
//   <buildDir>/aar/main  AARs in compile/runtime scope   -> classes into <buildDir>/classes
//   <buildDir>/aar/all   AARs in every scope (incl. test) -> test-only ones into <buildDir>/test-classes
// Outputs:
//   <buildDir>/generated-sources/r/**/R.java   R for the app package and every library package
//   <buildDir>/resources.ap_                    compiled resources (resources.arsc + binary XML)
//   <buildDir>/test-classes/com/android/tools/test_config.properties  read by Robolectric
// Needs `aapt` (Debian package aapt) on PATH, or its path in $AAPT.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All work runs once in main, in a fixed order: unpack every AAR, rewrite library resources, run
 * aapt over app and library resources, then write the Robolectric config. The helpers below hold
 * no state except the set of service files already written.
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        // Both directories are made absolute and normalized so that output paths derived from them
        // compare correctly in the startsWith checks of unzip and unpackJar, and so the paths
        // written into the config file are absolute.
        Path base = Paths.get(args[0]).toAbsolutePath().normalize();
        Path target = Paths.get(args[1]).toAbsolutePath().normalize();
        // The framework APK is what aapt links against through -I; without a third argument a
        // fixed system path is used.
        String frameworkRes = args.length > 2 ? args[2] : "/usr/share/android-framework-res/framework-res.apk";
        String aapt = System.getenv().getOrDefault("AAPT", "aapt");
        long t0 = System.nanoTime();

        Path mainDir = target.resolve("aar/main"), allDir = target.resolve("aar/all");
        // Only file names are kept from aar/main, so an AAR counts as main when a file of the same
        // name also sits in aar/all; aar/all alone drives the loop below.
        Set<String> mainAars = listAars(mainDir).stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> allAars = listAars(allDir);
        Path exploded = target.resolve("aar/exploded");
        // The exploded tree is rebuilt from scratch on each run, so files of an AAR that is gone,
        // and resources rewritten by an earlier fixResources, cannot carry over into this run.
        deleteTree(exploded);
        // classes and test-classes are created but not cleared; unpacked entries overwrite files
        // of the same path already there.
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        // libRes and libAssets keep AAR order, which becomes the order of the -S and -A arguments;
        // packages collects library packages without duplicates; newer collects notes for the
        // minCompileSdk message.
        List<Path> libRes = new ArrayList<>(), libAssets = new ArrayList<>();
        List<String> packages = new ArrayList<>(), newer = new ArrayList<>();
        for (Path aar : allAars) {
            String file = aar.getFileName().toString();
            boolean main = mainAars.contains(file);
            // Drops the four characters of ".aar": core-1.3.2.aar explodes into
            // aar/exploded/core-1.3.2.
            Path dir = exploded.resolve(file.substring(0, file.length() - 4));
            unzip(aar, dir, n -> true);
            Path out = main ? classes : testClasses;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path jar : jars) unpackJar(jar, out);
            if (!main) continue; // test-only AARs (androidx.test:monitor, ...): classes only

            Path meta = dir.resolve("META-INF/com/android/build/gradle/aar-metadata.properties");
            if (Files.exists(meta)) {
                Properties p = new Properties();
                try (Reader r = Files.newBufferedReader(meta)) { p.load(r); }
                String mcs = p.getProperty("minCompileSdk");
                // A non-numeric minCompileSdk makes parseInt throw and stops the build; a value of
                // 31 in core-1.9.0.aar is reported as core-1.9.0=31.
                if (mcs != null && Integer.parseInt(mcs.trim()) > 29) newer.add(file.replace(".aar", "") + "=" + mcs.trim());
            }
            Path res = dir.resolve("res");
            // A res directory counts only when it contains at least one regular file; its exploded
            // copy is rewritten by fixResources before its path is queued for aapt.
            if (Files.isDirectory(res) && hasFiles(res)) { fixResources(res); libRes.add(res); }
            if (Files.isDirectory(dir.resolve("assets"))) libAssets.add(dir.resolve("assets"));
            Path rtxt = dir.resolve("R.txt");
            // Only an AAR with a non-empty R.txt contributes its manifest package, and each
            // package is listed once, in first-seen order, for --extra-packages.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (!packages.contains(pkg)) packages.add(pkg);
            }
        }

        // informational: these were built against a newer SDK; their res/ may still compile (aapt decides)
        if (!newer.isEmpty()) System.out.println("[aar] minCompileSdk > 29: " + String.join(", ", newer));

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        String appPackage = manifestPackage(manifest);
        // The app package is removed so aapt is not asked for an extra R in the package it already
        // writes from the -M manifest; manifestPackage throws when the manifest has no package
        // attribute.
        packages.remove(appPackage);
        Path rDir = target.resolve("generated-sources/r");
        // R sources are regenerated from empty, so the R.java of a package no longer among the
        // libraries disappears.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        Files.deleteIfExists(apk);

        // -m places each R.java in a directory path matching its package under -J, -f overwrites
        // existing output, and --auto-add-overlay lets later -S directories add resources the
        // first one lacks.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes, "-J", rDir.toString(), "-F", apk.toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }   // first -S wins
        // Library resource directories follow the app's in sorted AAR order, so among libraries
        // the earlier-sorted one has priority for a resource defined twice.
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        Path appAssets = base.resolve("src/main/assets");
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        for (Path a : libAssets) { cmd.add("-A"); cmd.add(a.toString()); }
        // Library packages go in one colon-separated argument, e.g.
        // androidx.core:androidx.appcompat.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // aapt shares this process's stdout and stderr, and waitFor blocks until it exits.
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        int rc = proc.waitFor();
        if (rc != 0) {
            System.err.println("[aar] aapt failed (" + rc + "): " + String.join(" ", cmd));
            // The JVM exits with aapt's own code, so the Maven step fails and no test config is
            // written.
            System.exit(rc);
        }

        // Robolectric (binary resources mode) reads these three keys from the test classpath.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The two paths are absolute because base and target were made absolute above.
        Files.writeString(cfg,
                "android_merged_manifest=" + manifest + "\n" +
                "android_resource_apk=" + apk + "\n" +
                "android_custom_package=" + appPackage + "\n", StandardCharsets.UTF_8);

        // The main count is the number of files in aar/main, which can differ from how many AARs
        // were actually handled as main.
        System.out.printf("[aar] %d AARs (%d main), %d res dirs, R for %s + %d library packages, %.1fs%n",
                allAars.size(), mainAars.size(), libRes.size(), appPackage, packages.size(), (System.nanoTime() - t0) / 1e9);
    }

    // aapt 10 (v1) rejects a few things that aapt2-built AARs contain; rewrite them in the exploded copy.
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * This pattern and ID_TAG match the empty-element and the open-and-close forms of <id
     * name="...">, capturing the name; both are rewritten below to the <item type="id"> form.
     */
    static final Pattern ID_TAG2 = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    /**
     * Group 1 holds the attributes before format and group 2 those after it plus the closing
     * bracket; attribute names may contain only letters and colons. For <attr name="android:text"
     * format="string"/>, group 1 is ' name="android:text"' and group 2 is '/>'.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr((?:\\s+[a-zA-Z:]+=\"[^\"]*\")*?)\\s+format=\"[^\"]*\"((?:\\s+[a-zA-Z:]+=\"[^\"]*\")*\\s*/?>)");

    static final Pattern ID_REF = Pattern.compile("\"@id/([A-Za-z0-9_]+)\"");

    /**
     * Works in two passes over one library's exploded res directory: first it declares every id
     * referenced in layouts in a new values file, then it edits each values XML in place.
     */
    static void fixResources(Path res) throws IOException {
        // aapt 10 rejects a layout that names @id/x before any @+id/x defines it: declare them all
        Set<String> ids = new TreeSet<>();
        try (Stream<Path> s = Files.walk(res)) {
            // A file qualifies when its parent directory name starts with layout (layout,
            // layout-land and so on) and it ends in .xml; the list is collected before any file is
            // read.
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("layout") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = ID_REF.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) ids.add(m.group(1));
            }
        }
        if (!ids.isEmpty()) {
            // The TreeSet gives a sorted, duplicate-free file: ids title and icon found across
            // several layouts become two item lines, icon first.
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            // A library with layouts only may have no values directory, so it is created before
            // writing.
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/aar_forward_ids.xml"), sb.append("</resources>\n"), StandardCharsets.UTF_8);
        }
        try (Stream<Path> s = Files.walk(res)) {
            // This pass also reads the aar_forward_ids.xml just written; its item lines match none
            // of the patterns, so it stays unchanged.
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = Files.readString(f, StandardCharsets.UTF_8), y = x;
                y = ID_TAG.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");
                y = ID_TAG2.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // <attr name="android:foo" format="..."/> inside declare-styleable: drop the format
                Matcher m = ANDROID_ATTR_FORMAT.matcher(y);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String whole = m.group();
                    // Only attributes whose name starts with android: lose their format; any other
                    // match is put back as it was.
                    String rep = whole.contains("name=\"android:") ? "<attr" + m.group(1) + m.group(2) : whole;
                    // quoteReplacement stops a $ or backslash inside the XML from being read as a
                    // group reference.
                    m.appendReplacement(sb, Matcher.quoteReplacement(rep));
                }
                m.appendTail(sb);
                y = sb.toString();
                // A file is rewritten only when one of the patterns changed something.
                if (!y.equals(x)) Files.writeString(f, y, StandardCharsets.UTF_8);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // [^>] keeps the match inside the opening manifest tag, so a package attribute on a later
        // element is never taken.
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL)
                .matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        // The exception propagates out of main and ends the build step.
        if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
        return m.group(1);
    }

    static List<Path> listAars(Path dir) throws IOException {
        // A missing directory yields an empty list rather than an error; entries are sorted so
        // each run handles the AARs in the same order.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    static boolean hasFiles(Path dir) throws IOException {
        // A tree made only of empty directories counts as having no files.
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    interface NameFilter { boolean accept(String name); }

    /**
     * Directory entries are skipped because parent directories are created for each file; an entry
     * whose normalized path falls outside outDir, such as ../x, is skipped as well.
     */
    static void unzip(Path zip, Path outDir, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path out = outDir.resolve(e.getName()).normalize();
                if (!out.startsWith(outDir)) continue;
                Files.createDirectories(out.getParent());
                // Files.copy reads the stream only to the end of the current entry, so the loop
                // continues with the next one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // classes plus resources such as META-INF/*.kotlin_module (kotlinc needs it to see a Kotlin
    // library's top-level functions/extensions, e.g. core-ktx's View.isVisible); service files are merged.
    static final Set<Path> SERVICES_WRITTEN = new HashSet<>();

    /**
     * Unpacks a jar's entries as loose files, leaving out the jar manifest, module-info classes,
     * multi-release copies under META-INF/versions and signature files directly in META-INF.
     * SERVICES_WRITTEN lasts for the whole run, so the first jar to provide a given
     * META-INF/services file replaces any copy from an earlier build, and each later jar's copy is
     * appended after a newline: two jars registering one provider each give a two-line file.
     */
    static void unpackJar(Path jar, Path outDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path out = outDir.resolve(n).normalize();
                if (!out.startsWith(outDir)) continue;
                Files.createDirectories(out.getParent());
                // add returns false once the path has been written during this run, which selects
                // the append branch.
                if (n.startsWith("META-INF/services/") && !SERVICES_WRITTEN.add(out)) {
                    Files.write(out, ("\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
                } else {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every child before its parent, so each directory is already empty
            // when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
