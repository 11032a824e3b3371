// The build's Android steps that Maven has no plugin for, run as a single-file Java program:
//   unpack <aar dir> <classes out> <aar out>  - AAR classes onto the class path; res/, R.txt, manifest kept per AAR
//   sources <src> <left-out list> <out>     - the sources the build compiles: all but those the list leaves out
//   resources <app res> <manifest> <aar out> <R out> <work dir> <test resources out>
//                                           - Debian's aapt over the app's and the libraries' res: R classes for the
//                                             app, for jp.telbevo.fun and for each library; the resources APK and
//                                             Robolectric's test_config.properties
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each subcommand reads and writes only the paths it is given, plus the fixed framework APK and
 * the package names below.
 */
public class AndroidBuild {
    /**
     * Given to aapt with -I so that android: attributes and framework resources resolve; the file
     * must exist at this path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * resources reads aapt's R.java from this package's directory, puts it in place of
     * ${applicationId} in library manifests and writes it as android_custom_package.
     */
    static final String APP_PACKAGE = "com.telbevo.pubnxtapp";
    /**
     * Each of these packages gets a copy of the app's R.java with only the package line changed,
     * so its code sees the same ids.
     */
    static final String[] SAME_R_PACKAGES = {"jp.telbevo.fun"};

    public static void main(String[] args) throws Exception {
        // Any first argument other than unpack or sources falls through to resources, which then
        // needs six more paths; a missing argument throws ArrayIndexOutOfBoundsException.
        if (args[0].equals("unpack")) unpack(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
        else if (args[0].equals("sources")) sources(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
        else resources(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), Path.of(args[4]), Path.of(args[5]), Path.of(args[6]));
    }

    static void unpack(Path aars, Path classes, Path out) throws IOException {
        Files.createDirectories(classes);
        try (Stream<Path> list = Files.list(aars)) {
            // Sorted, so when two AARs' jars hold the same class file, the later name overwrites
            // the earlier one in the same order on every run.
            for (Path aar : list.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path dir = out.resolve(name);
                // Skips only when both markers exist; if either is missing, the AAR is extracted
                // again over the existing files.
                if (Files.exists(dir.resolve(".done")) && Files.exists(classes.resolve(".unpacked-" + name))) continue;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // classes.jar and any jar under libs/ are nested zips, read as streams and
                        // flattened into the one classes tree.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                                extractJar(jar, classes);
                            }
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path target = dir.resolve(n);
                            Files.createDirectories(target.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
                // Created even for an AAR with no res, R.txt or manifest; resources then leaves
                // such a directory out of aapt's -S inputs but still passes it to manifest
                // merging.
                Files.createDirectories(dir);
                // The markers are written last, so an AAR whose extraction throws midway is not
                // marked and is extracted again on the next run.
                Files.writeString(dir.resolve(".done"), "");
                Files.writeString(classes.resolve(".unpacked-" + name), "");
            }
        }
    }

    static void sources(Path src, Path leftOut, Path out) throws IOException {
        // List lines are trimmed, and blank lines and lines starting with # are ignored; entries
        // must match paths relative to src as strings, e.g. com/x/A.java on Linux.
        Set<String> left = Files.readAllLines(leftOut).stream().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toSet());
        // out is emptied first, so files left out or removed from src do not linger; Files.copy
        // without REPLACE_EXISTING relies on this.
        deleteTree(out);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                String rel = src.relativize(p).toString();
                if (left.contains(rel)) continue;
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(p, t);
            }
        }
    }

    static void extractJar(ZipInputStream jar, Path classes) throws IOException {
        // getNextEntry positions the stream at each entry's data, so Files.copy(jar, target) reads
        // exactly that entry.
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Signature files, the jar manifest, module-info.class and entries under
            // META-INF/versions/ are not copied into the shared tree.
            if (e.isDirectory() || n.matches("META-INF/.*\\.(SF|RSA|DSA|EC)") || n.equals("META-INF/MANIFEST.MF")
                    || n.equals("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            Path target = classes.resolve(n).normalize();
            // An entry name whose normalized path leaves classes, e.g. ../x, is skipped.
            if (!target.startsWith(classes)) continue;
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void resources(Path appRes, Path manifest, Path aarOut, Path rOut, Path work, Path testRes) throws Exception {
        Path stage = work.resolve("res-staged");
        // The stage is rebuilt each run because rewriteForAapt10 edits files in place and deletes
        // directories.
        deleteTree(stage);
        Files.createDirectories(stage);
        // the app first, so that its values win
        List<Path> resDirs = new ArrayList<>();
        Path app = stage.resolve("app");
        // copyTree creates app even when appRes is missing, so the app is always the first -S
        // directory.
        copyTree(appRes, app);
        Path nav = app.resolve("navigation");
        if (Files.isDirectory(nav)) {  // aapt 10 has no navigation type: the graphs go to res/xml
            Files.createDirectories(app.resolve("xml"));
            try (Stream<Path> s = Files.list(nav)) {
                // Files.move throws if res/xml already holds a file of the same name.
                for (Path p : s.toList()) Files.move(p, app.resolve("xml").resolve(p.getFileName()));
            }
            Files.delete(nav);
        }
        resDirs.add(app);
        List<Path> libs;
        try (Stream<Path> s = Files.list(aarOut)) {
            // Only unpacked AARs that have a res directory are staged; sorting fixes their -S
            // order after the app.
            libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().toList();
        }
        Map<String, String> macros = new HashMap<>();
        for (Path lib : libs) {
            Path target = stage.resolve(lib.getFileName().toString());
            copyTree(lib.resolve("res"), target);
            resDirs.add(target);
            // Macros from all libraries go into one map before any rewriting, so a macro used in
            // another library's files still resolves; a later library's macro of the same name
            // replaces an earlier one.
            collectMacros(target, macros);
        }
        // Runs after every copy, so each directory, the app's included, sees the complete macro
        // map.
        for (Path dir : resDirs) rewriteForAapt10(dir, macros);

        List<Path> allLibs;
        try (Stream<Path> s = Files.list(aarOut)) {
            // Unlike libs, this list includes AAR directories without res, since their manifests
            // are still merged.
            allLibs = s.filter(Files::isDirectory).sorted().toList();
        }
        Path merged = mergeManifests(manifest, allLibs, work.resolve("AndroidManifest.xml"));
        Path gen = work.resolve("r-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", merged.toString(), "-I", FRAMEWORK));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", gen.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt writes to this console through inheritIO; a non-zero exit aborts before any R
        // source is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // R classes: the app's, the same ids under the viewer's package, and each library's own symbols
        deleteTree(rOut);
        // aapt places R.java by the merged manifest's package, so that package must equal
        // APP_PACKAGE for this read to succeed.
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        String appRText = Files.readString(appR);
        write(rOut.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java"), appRText);
        for (String pkg : SAME_R_PACKAGES) {
            write(rOut.resolve(pkg.replace('.', '/')).resolve("R.java"),
                    appRText.replaceFirst("package " + Pattern.quote(APP_PACKAGE) + ";", "package " + pkg + ";"));
        }
        Map<String, String> symbols = new HashMap<>();
        for (String line : Files.readAllLines(gen.resolve("R.txt"))) {
            // An R.txt line is "<java type> <resource type> <name> <value>"; the limit of 4 keeps
            // an int[] value such as "{ 0x1, 0x2 }" in one field. The key for "int drawable icon
            // 0x7f080001" is "drawable icon".
            String[] f = line.split(" ", 4);
            if (f.length == 4) symbols.put(f[1] + " " + f[2], line);
        }
        // TreeMaps and TreeSets give a fixed order of packages, inner classes and fields, so the
        // generated files are identical across runs.
        Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // A library with no package attribute in its manifest or no R.txt gets no R class.
            if (pkg == null || !Files.exists(rtxt)) continue;
            TreeMap<String, TreeSet<String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                // Each library symbol takes aapt's final line; a symbol aapt did not produce keeps
                // the library's own line. Libraries sharing a package merge into one set, where
                // identical lines collapse.
                String resolved = symbols.getOrDefault(f[1] + " " + f[2], line);
                types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(resolved);
            }
        }
        // The app's package already has aapt's R.java, which this must not overwrite.
        byPackage.remove(APP_PACKAGE);
        for (var e : byPackage.entrySet()) {
            // A package whose R.txt had no four-field lines gets no file.
            if (e.getValue().isEmpty()) continue;
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String line : t.getValue()) {
                    String[] f = line.split(" ", 4);
                    // Braces are stripped and put back only for int[], so "int[] styleable Foo {
                    // 0x1, 0x2 }" becomes "public static final int[] Foo = { 0x1, 0x2 };" while an
                    // int line keeps its bare value.
                    String value = f[3].replace('{', ' ').replace('}', ' ').trim();
                    if (f[0].equals("int[]")) value = "{ " + value + " }";
                    sb.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                            .append(value).append(";\n");
                }
                sb.append("  }\n");
            }
            write(rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java"), sb.append("}\n").toString());
        }

        // Created, even if empty, so that the assets path written below exists.
        Path assets = work.resolve("assets");
        Files.createDirectories(assets);
        // Absolute paths keep the values independent of the directory the tests run from.
        write(testRes.resolve("com/android/tools/test_config.properties"),
                "android_merged_manifest=" + merged.toAbsolutePath() + "\n"
                        + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * The app's manifest with the application components of each library's manifest, as the Android build merges
     * them (one element per name; a service named twice gets the meta-data of both): the host reads them from here.
     */
    static Path mergeManifests(Path manifest, List<Path> libs, Path out) throws Exception {
        var factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getAttributeNS to find android:name.
        factory.setNamespaceAware(true);
        var doc = factory.newDocumentBuilder().parse(manifest.toFile());
        String ns = "http://schemas.android.com/apk/res/android";
        // The app manifest must contain an application element; otherwise item(0) is null and the
        // next loop throws NullPointerException.
        var app = (org.w3c.dom.Element) doc.getElementsByTagName("application").item(0);
        Map<String, org.w3c.dom.Element> byName = new HashMap<>();
        for (var n = app.getFirstChild(); n != null; n = n.getNextSibling()) {
            // Key is tag plus android:name, e.g. "service com.x.Sync"; elements without
            // android:name get an empty name, so same-tag ones share a key.
            if (n instanceof org.w3c.dom.Element e) byName.put(e.getTagName() + " " + e.getAttributeNS(ns, "name"), e);
        }
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            // The placeholder is replaced in the text before parsing, so names built from it carry
            // the app's package.
            String text = Files.readString(m).replace("${applicationId}", APP_PACKAGE);
            var libDoc = factory.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(text)));
            var libApps = libDoc.getElementsByTagName("application");
            if (libApps.getLength() == 0) continue;
            for (var n = libApps.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof org.w3c.dom.Element e)) continue;
                String key = e.getTagName() + " " + e.getAttributeNS(ns, "name");
                var present = byName.get(key);
                if (present == null) {
                    // The deep copy is registered under its key, so a later library's element with
                    // the same key merges into it.
                    var copy = (org.w3c.dom.Element) doc.importNode(e, true);
                    app.appendChild(copy);
                    byName.put(key, copy);
                } else {
                    // Only child elements such as meta-data are appended; the library element's
                    // own attributes, text and comments are not merged.
                    for (var c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (c instanceof org.w3c.dom.Element) present.appendChild(doc.importNode(c, true));
                    }
                }
            }
        }
        var transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        transformer.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
        return out;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // A regex rather than an XML parse: the first package="..." anywhere in the file wins.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Non-greedy with DOTALL, so each macro body ends at its own closing tag, even across lines.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** Rewrites a staged copy of res so that aapt 10 (API 29) takes it. */
    static void rewriteForAapt10(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.toList()) {
                // find matches -v<digits> anywhere in the name: drawable-v31 and values-night-v30
                // are deleted, values-v29 is kept.
                Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) deleteTree(d);
            }
        }
        for (Path f : xmlFiles(res)) {
            // o keeps the original text, so a file is written back only when a rule changed it.
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Definitions are dropped here after collectMacros, called earlier for every
                // library, has read them.
                s = MACRO.matcher(s).replaceAll("");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Percent values such as 50% become typed items; later on, a bare integer like 3
                // becomes a float-format item.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([-0-9.]+%)</dimen>",
                        "<item type=\"dimen\" name=\"$1\">$2</item>");
                // Redeclared android: attributes lose their format, whichever of the two
                // attributes comes first.
                s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                        .replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([-0-9]+)</dimen>",
                                "<item type=\"dimen\" format=\"float\" name=\"$1\">$2</item>");
                s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            } else {
                // Outside values, every android:lStar="..." attribute is removed along with its
                // leading whitespace.
                s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            // Inlined only as element text ending at < or as a whole quoted value: with macro m =
            // 12sp, ">@macro/m<" becomes ">12sp<".
            for (var m : macros.entrySet()) s = s.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                    .replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
            // Every @id/ reference becomes @+id/, declaring the id where it is used; @navigation/
            // references point to res/xml, where the graphs were moved.
            s = s.replace("\"@id/", "\"@+id/").replace(">@id/", ">@+id/").replace("@navigation/", "@xml/");
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static List<Path> xmlFiles(Path root) throws IOException {
        try (Stream<Path> s = Files.walk(root)) {
            return s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        if (!Files.exists(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.toList()) {
                // Files.walk yields each directory before its contents, so directories exist
                // before files are copied into them.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) return;
        try (Stream<Path> s = Files.walk(root)) {
            // Reverse order visits children before their parent, so each directory is empty when
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static void write(Path file, String text) throws IOException {
        // Creates missing package directories, e.g. for R.java under com/telbevo/pubnxtapp.
        Files.createDirectories(file.getParent());
        Files.writeString(file, text, StandardCharsets.UTF_8);
    }
}
