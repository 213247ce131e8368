/*
 * Every step reads the static base, target and opt fields that main sets first, so main must run
 * before any other method. The main AAR pass returns the extracted library folders, which runAapt
 * passes to aapt as extra resource dirs and scans for library R.txt files. The test AARs only add
 * classes. Extraction is skipped for an AAR whose stamp is newer than it. The generated R sources
 * and the selected-src links are deleted and rebuilt on every run, so they always follow the
 * current inputs.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (generate-sources) with the JDK's single-file launcher:
 * unpacks the AARs onto the class path, makes their res/ readable for aapt v1, runs aapt
 * (app R + library R classes), writes Robolectric's test_config.properties and links the
 * files named in the source lists into target/selected-src.
 */
public class AndroidPrep {
    static Path base, target;
    /**
     * Options from the command line, keyed without their leading dashes; the code reads basedir,
     * target, framework and extra.
     */
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Arguments are read in pairs, so --target out stores target=out, and an odd trailing
        // argument is ignored.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        base = Paths.get(opt.getOrDefault("basedir", ".")).toAbsolutePath();
        target = Paths.get(opt.getOrDefault("target", base.resolve("target").toString())).toAbsolutePath();
        // Only the main AAR folders are kept, because only they take part in resource compilation.
        List<Path> libs = unpackAll(target.resolve("android/aars/main"), target.resolve("classes"));
        unpackAll(target.resolve("android/aars/test"), target.resolve("test-classes"));
        runAapt(libs);
        writeTestConfig();
        linkSources();
    }

    static List<Path> unpackAll(Path aarDir, Path classes) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) return out;
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) { ds.forEach(aars::add); }
        // Sorting fixes the order. That order matters because a later jar overwrites class files
        // of the same name from an earlier one, and service files are joined in this order.
        Collections.sort(aars);
        // Service files are merged across every jar and written once at the end, so one jar's list
        // does not replace another's.
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            // Extracted folders live under target/android/aar by file name, and the main and test
            // passes share them.
            Path dir = target.resolve("android/aar/" + name);
            Path stamp = dir.resolve(".stamp");
            // The AAR is extracted again when there is no stamp or the AAR is newer than its
            // stamp. The stamp is written last, so an extraction that fails part way is redone on
            // the next run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                unzip(aar, dir);
                // res is rewritten only right after a fresh extraction; the stamp then keeps the
                // rewritten copy from being processed a second time.
                if (Files.isDirectory(dir.resolve("res"))) sanitizeRes(dir.resolve("res"));
                Files.write(stamp, new byte[0]);
            }
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { ds.forEach(jars::add); }
            // Every jar is flattened into the one class output dir, so classes from all AARs share
            // a single tree.
            for (Path jar : jars) unpackJar(jar, classes, services);
            out.add(dir);
        }
        // Example: two jars that each list providers in META-INF/services/x end up as one file
        // holding both lists, each followed by a newline.
        for (Map.Entry<String, StringBuilder> e : services.entrySet()) {
            Path p = classes.resolve(e.getKey());
            Files.createDirectories(p.getParent());
            Files.writeString(p, e.getValue().toString());
        }
        return out;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Normalizing before the prefix check skips entries such as ../x that would
                // resolve outside dir.
                Path p = dir.resolve(e.getName()).normalize();
                if (!p.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                // Copies only the current entry's bytes; existing files are replaced, so a new
                // extraction refreshes them.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unpackJar(Path jar, Path classes, Map<String, StringBuilder> services) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries, module-info, the jar manifest and signature files directly
                // under META-INF stay out of the merged tree. A nested path such as
                // META-INF/x/y.SF is still copied.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                if (n.startsWith("META-INF/services/")) {
                    // The contents are buffered and appended to the shared map instead of copied,
                    // since copying would let the last jar's file win.
                    services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(in.readAllBytes())).append('\n');
                    continue;
                }
                Path p = classes.resolve(n);
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites what aapt2 accepts and aapt v1 rejects. */
    static void sanitizeRes(Path res) throws IOException {
        List<Path> files = new ArrayList<>();
        // All files are listed before any is rewritten, so the files this loop creates are not
        // processed themselves.
        try (var s = Files.walk(res)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add); }
        // Group 1 captures the android: attribute name and group 2 the inline element. DOTALL lets
        // the body span lines, and the lazy match stops at the first closing tag.
        Pattern inline = Pattern.compile("<aapt:attr name=\"(android:[a-zA-Z]+)\">\\s*(<.*?)\\s*</aapt:attr>", Pattern.DOTALL);
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            // The folder name picks the rules. values and its qualified variants get the
            // declaration fixes; every other folder gets the reference and inline-resource fixes.
            String folder = f.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                // Example: <id name="x"/> becomes <item type="id" name="x"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from declarations of android: attributes, whether format comes
                // after name or before it.
                s = s.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1").replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
            } else {
                // Each plain id reference becomes the creating form, so an id used before its
                // declaration still resolves.
                s = s.replace("\"@id/", "\"@+id/");
                Matcher m = inline.matcher(s);
                StringBuffer sb = new StringBuffer();
                int n = 0;
                while (m.find()) {
                    String body = m.group(2);
                    // The first element name in the body decides what kind of resource it becomes.
                    String root = body.replaceFirst("(?s)^<([a-zA-Z-]+).*", "$1");
                    // Example: a vector body becomes a drawable, a selector becomes a color,
                    // accelerateInterpolator becomes an interpolator, and objectAnimator falls
                    // through to animator.
                    String kind = root.equals("vector") || root.equals("animated-vector") || root.equals("shape") ? "drawable"
                            : root.equals("selector") ? "color" : root.endsWith("Interpolator") ? "interpolator" : "animator";
                    // Names are the file name plus a per-file counter: in ic_x.xml the first block
                    // becomes ic_x__aapt0 and the next ic_x__aapt1.
                    String name = f.getFileName().toString().replace(".xml", "") + "__aapt" + (n++);
                    // A standalone file needs its own android namespace declaration, which the
                    // body used to inherit from its parent.
                    if (!body.contains("xmlns:android")) body = body.replaceFirst("^<([a-zA-Z-]+)", "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\"");
                    // The file goes into the unqualified folder for its kind, such as
                    // res/drawable, whatever qualifiers the source folder had.
                    Path nf = res.resolve(kind + "/" + name + ".xml");
                    Files.createDirectories(nf.getParent());
                    Files.writeString(nf, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body + "\n");
                    // Appends the text before the match and drops the aapt:attr block itself.
                    m.appendReplacement(sb, "");
                    String attr = m.group(1);
                    // move the reference onto the parent element as an attribute
                    String before = sb.toString();
                    // The last > before the removed block closes the parent's start tag, so the
                    // new attribute goes just before it. Example: for animated-vector, a block for
                    // android:drawable ends that tag as android:drawable="@drawable/ic_x__aapt0">.
                    int gt = before.lastIndexOf('>');
                    sb.setLength(0);
                    sb.append(before, 0, gt).append(' ').append(attr).append("=\"@").append(kind).append('/').append(Matcher.quoteReplacement(name)).append('"').append(before.substring(gt));
                }
                m.appendTail(sb);
                s = sb.toString();
            }
            // Files with no changes are left untouched on disk.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Returns the first package attribute found anywhere in the file, or null when there is
        // none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void runAapt(List<Path> libs) throws Exception {
        Path rDir = target.resolve("generated-sources/r");
        Path out = target.resolve("android");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // Clearing rDir first removes R classes of libraries that are no longer present.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -f overwrites earlier output and -m puts R.java under package folders inside the -J dir.
        // --framework can replace the default framework path.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"),
                "-S", base.resolve("src/main/res").toString()));
        Map<String, Path> libR = new TreeMap<>();
        for (Path lib : libs) {
            // Each library's res is added as one more -S dir after the app's own.
            if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
            Path rtxt = lib.resolve("R.txt");
            // Only libraries with a non-empty R.txt and a manifest get an R class. If several
            // libraries share a package, they collapse to one entry, and the later one in sorted
            // order wins.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(lib.resolve("AndroidManifest.xml")))
                libR.put(manifestPackage(lib.resolve("AndroidManifest.xml")), rtxt);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // --output-text-symbols makes aapt write the merged table to target/android/R.txt, which
        // the step below reads.
        cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", out.toString(), "-F", out.resolve("resources.ap_").toString()));
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any library R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // library R classes: the names of each AAR's R.txt with the values of the app's table
        Map<String, String> values = new HashMap<>();
        // Each line is type, class, name and value. Example: int drawable icon 0x7f020001 is
        // stored under the key "drawable icon". The limit of 4 keeps the spaces inside int[]
        // values in the last part.
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] t = line.split(" ", 4);
            values.put(t[1] + " " + t[2], line);
        }
        String appPkg = manifestPackage(manifest);
        for (Map.Entry<String, Path> e : libR.entrySet()) {
            // Skipped when the manifest has no package, or when the package is the app's own,
            // whose R aapt already wrote through -J.
            if (e.getKey() == null || e.getKey().equals(appPkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            Set<String> seen = new HashSet<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] t = line.split(" ", 4);
                // Short lines and repeated class-name pairs are skipped, so each field is written
                // once.
                if (t.length < 3 || !seen.add(t[1] + " " + t[2])) continue;
                String v = values.get(t[1] + " " + t[2]);
                // Names missing from the app's table are dropped rather than given a value.
                if (v == null) continue;
                String[] vt = v.split(" ", 4);
                types.computeIfAbsent(vt[1], k -> new StringBuilder())
                        .append("    public static final ").append(vt[0]).append(' ').append(vt[2]).append(" = ")
                        .append(vt[0].equals("int[]") ? "new int[]" + vt[3] : vt[3]).append(";\n");
            }
            // The nested classes come out sorted by resource class, because types is a TreeMap.
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            // The path follows the package, so com.example.lib gives com/example/lib/R.java under
            // rDir.
            Path f = rDir.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src.toString());
        }
    }

    static void writeTestConfig() throws IOException {
        // Robolectric looks for this file at this path on the test class path.
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        // The manifest and assets entries point straight at the source tree. A manifest without a
        // package writes the text null as the custom package.
        Files.writeString(f, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("android/resources.ap_") + "\n"
                + "android_custom_package=" + manifestPackage(base.resolve("src/main/AndroidManifest.xml")) + "\n"
                + (Files.isDirectory(base.resolve("src/main/assets")) ? "android_merged_assets=" + base.resolve("src/main/assets") + "\n" : ""));
    }

    /** Links each file named in build/sources/*.txt (paths relative to src/main/java, globs allowed). */
    static void linkSources() throws IOException {
        Path src = base.resolve("src/main/java");
        Path sel = target.resolve("selected-src");
        // Rebuilt from scratch on each run, so a file dropped from every list also loses its link.
        deleteTree(sel);
        Files.createDirectories(sel);
        List<Path> lists = new ArrayList<>();
        // This throws when build/sources does not exist, which ends the step.
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(base.resolve("build/sources"), "*.txt")) { ds.forEach(lists::add); }
        Collections.sort(lists);
        // --extra gives further list files as comma-separated paths relative to basedir; they are
        // read after the sorted standard lists.
        for (String extra : opt.getOrDefault("extra", "").split(","))
            if (!extra.isBlank()) lists.add(base.resolve(extra.trim()));
        List<String> all = new ArrayList<>();
        // Every file under src/main/java as a relative path string; glob lines are matched against
        // this set.
        try (var s = Files.walk(src)) { s.filter(Files::isRegularFile).forEach(f -> all.add(src.relativize(f).toString())); }
        // The TreeSet drops duplicates when several lists or patterns name the same file, and it
        // keeps the links in sorted order.
        Set<String> chosen = new TreeSet<>();
        for (Path list : lists)
            for (String line : Files.readAllLines(list)) {
                // Text from # to the end of the line is a comment.
                line = line.replaceFirst("#.*", "").trim();
                if (line.isEmpty()) continue;
                // A line without * must name an existing file, or the build stops and reports the
                // list and the line. A pattern that uses only ? or braces is therefore treated as
                // a plain path.
                if (!line.contains("*")) { if (!Files.exists(src.resolve(line))) throw new IllegalStateException(list + ": no file " + line); chosen.add(line); continue; }
                PathMatcher pm = FileSystems.getDefault().getPathMatcher("glob:" + line);
                for (String f : all) if (pm.matches(Paths.get(f))) chosen.add(f);
            }
        for (String f : chosen) {
            Path link = sel.resolve(f);
            Files.createDirectories(link.getParent());
            // Each link points at the absolute source file, so edits in src/main/java show up
            // without running this step again.
            Files.createSymbolicLink(link, src.resolve(f));
        }
        System.out.println("AndroidPrep: " + chosen.size() + " listed sources");
    }

    static void deleteTree(Path p) throws IOException {
        // NOFOLLOW_LINKS makes a dangling link at p still count as present.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        // Files.walk does not follow symbolic links by default, so clearing selected-src removes
        // the links and not the sources they point to.
        try (var s = Files.walk(p)) {
            List<Path> l = new ArrayList<>();
            s.forEach(l::add);
            // Reversed so each entry comes after its own contents, which leaves every folder empty
            // by the time it is deleted.
            Collections.reverse(l);
            for (Path x : l) Files.delete(x);
        }
    }
}
