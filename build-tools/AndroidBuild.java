/*
 * Runs once as a script driven by main, and the static base and target paths set at its start are
 * what every helper resolves against, so no helper can run before them. Data passes from step to
 * step through files under target. unpackAar leaves each AAR's res and manifest under aar-res.
 * mergeManifest reads those manifests and writes target/AndroidManifest.xml, and runAapt reads
 * that manifest and the res folders. writeTestConfig records the paths of the manifest and
 * resources.ap_, and any aapt run that exits non-zero stops the build with an exception.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (exec-maven-plugin) before the compilers.
 * Maven puts no AAR on a class path and Debian's aapt makes the R classes, so this step:
 *  1. copies src/main/java into target/src-built, less the files on build-tools/left-out.txt;
 *  2. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
 *     target/test-classes (test-only AARs), and its res/ into target/aar-res;
 *  3. merges the main AARs' manifests into the app's, as the Android build's manifest merger does
 *     (target/AndroidManifest.xml: androidx.startup's provider with the libraries' initializers,
 *     WorkManager's services and receivers, the permissions they use);
 *  4. runs aapt over the app's and the AARs' res/ to write R.java and target/resources.ap_;
 *  5. writes Robolectric's com/android/tools/test_config.properties.
 * Usage: java AndroidBuild.java BASEDIR MAIN_AAR_CLASSPATH_FILE TEST_AAR_CLASSPATH_FILE
 */
public class AndroidBuild {
    /**
     * The absolute project directory and its target folder; main sets both once before calling any
     * helper.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // Classes of an earlier build must not stand in for sources that are left out now.
        deleteTree(target.resolve("classes"));
        deleteTree(target.resolve("test-classes"));
        copySources();
        // The second file lists the main AARs and the third lists every AAR. An AAR in the third
        // but not the second counts as test-only, and the loop below never unpacks an AAR named
        // only in the second.
        Set<String> main = readClasspath(Paths.get(args[1]));
        Set<String> all = readClasspath(Paths.get(args[2]));
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<Path> libraryManifests = new ArrayList<>();
        Path aarRes = target.resolve("aar-res");
        // Cleared so that res from AARs dropped since the last build does not reach aapt.
        deleteTree(aarRes);
        for (String aar : all) {
            boolean isMain = main.contains(aar);
            Path classes = target.resolve(isMain ? "classes" : "test-classes");
            // Each AAR gets its own folder under aar-res, named after the file with .aar removed.
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            Path res = aarRes.resolve(name);
            String pkg = unpackAar(Paths.get(aar), classes, res);
            // Res folders reach aapt only for AARs whose manifest gave a package, and test-only
            // AARs are included here too. Each package is listed once for --extra-packages, even
            // when several AARs declare the same one.
            if (pkg != null && Files.isDirectory(res.resolve("res"))) {
                resDirs.add(res.resolve("res"));
                if (!packages.contains(pkg)) packages.add(pkg);
            }
            if (isMain && pkg != null) libraryManifests.add(res.resolve("AndroidManifest.xml"));
        }
        // Must run before runAapt, which passes the merged manifest from manifest() to aapt with
        // -M.
        mergeManifest(libraryManifests);
        runAapt(resDirs, packages);
        writeTestConfig();
    }

    static void copySources() throws IOException {
        // Entries are paths relative to the project directory. Blank lines and lines starting with
        // # are ignored, and only the first whitespace-separated word of a line counts, so a note
        // can follow the path.
        Set<String> leftOut = new HashSet<>();
        Path list = base.resolve("build-tools/left-out.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                leftOut.add(line.split("\\s+")[0]);
            }
        }
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("src-built");
        deleteTree(out);
        try (var walk = Files.walk(src)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                if (!Files.isRegularFile(p)) continue;
                // Made relative to base and given forward slashes so it compares equal to the list
                // entries on any platform.
                String rel = base.relativize(p).toString().replace('\\', '/');
                if (leftOut.contains(rel)) continue;
                // The destination mirrors the file's path under src/main/java, so packages keep
                // their folders.
                Path dest = out.resolve(src.relativize(p));
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Splits on the platform path separator and keeps only .aar entries, in first-seen order. A
     * missing file yields an empty set, so with both files missing nothing is unpacked.
     */
    static Set<String> readClasspath(Path file) throws IOException {
        Set<String> set = new LinkedHashSet<>();
        if (!Files.exists(file)) return set;
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (s.endsWith(".aar")) set.add(s);
        }
        return set;
    }

    /**
     * Returns the package attribute of the AAR's manifest, or null when the manifest or the
     * attribute is absent. With null, main neither passes this AAR's res to aapt nor merges its
     * manifest.
     */
    static String unpackAar(Path aar, Path classes, Path resOut) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and every jar under libs/ are unpacked into the same classes folder,
                // so a later entry with the same path overwrites an earlier one.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(zip.getInputStream(e), classes);
                } else if (n.startsWith("res/")) {
                    Path dest = resOut.resolve(n);
                    Files.createDirectories(dest.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (n.endsWith(".xml")) {
                        String text = new String(data, StandardCharsets.UTF_8);
                        // In every XML file under res/, including layouts, a self-closing id
                        // element whose only attribute is name becomes an item element of type id
                        // with that name.
                        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        data = text.getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(dest, data);
                } else if (n.equals("AndroidManifest.xml")) {
                    String text = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    // Takes the first package attribute found by a regex over the raw text,
                    // without parsing the XML.
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                    if (m.find()) pkg = m.group(1);
                    // The manifest is written even when it has no package, but main then ignores
                    // it.
                    Files.createDirectories(resOut);
                    Files.writeString(resOut.resolve("AndroidManifest.xml"), text);
                }
            }
        }
        return pkg;
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                // Of META-INF, only Kotlin module files and the service registrations read by
                // ServiceLoader are kept; signatures and other metadata are skipped.
                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
                Path dest = classes.resolve(n);
                Files.createDirectories(dest.getParent());
                // Files.copy reads only the current entry, because ZipInputStream reports end of
                // stream at the entry's end.
                Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void runAapt(List<Path> resDirs, List<String> packages) throws Exception {
        Path framework = Paths.get("/usr/share/android-framework-res/framework-res.apk");
        // android:lStar (API 31) is missing from Debian's framework-res: declare it in a tiny extra package.
        Path lstar = target.resolve("lstar");
        Files.createDirectories(lstar.resolve("res/values"));
        Files.writeString(lstar.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(lstar.resolve("res/values/attrs.xml"),
                "<resources><attr name=\"lStar\" format=\"float\"/>"
                        + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>\n");
        Path lstarApk = target.resolve("lstar.apk");
        // Builds the stub package named android against framework-res into lstar.apk. The main run
        // includes it next to framework-res so that android:lStar resolves.
        run(List.of("aapt", "package", "-f", "-x", "-M", lstar.resolve("AndroidManifest.xml").toString(),
                "-S", lstar.resolve("res").toString(), "-I", framework.toString(), "-F", lstarApk.toString()));

        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m writes R.java into package folders under -J. --auto-add-overlay lets the later -S
        // folders add resources that the first one does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", rDir.toString(), "-M", manifest().toString(),
                "-I", framework.toString(), "-I", lstarApk.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Path appRes = base.resolve("src/main/res");
        // The app's res comes first, then each AAR's res in class-path order.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // aapt then also writes an R class for each library package, with the packages joined by
        // colons.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        run(cmd);
    }

    /**
     * The merged manifest path, shared by mergeManifest, runAapt and writeTestConfig.
     */
    static Path manifest() { return target.resolve("AndroidManifest.xml"); }

    static final String ANDROID = "http://schemas.android.com/apk/res/android", TOOLS = "http://schemas.android.com/tools";

    /**
     * The app's manifest with each library's elements added: an element that the app (or an
     * earlier library) already has under the same tag and android:name takes the new one's
     * children (so the one InitializationProvider gathers every library's initializer meta-data),
     * the application element takes the attributes it lacks, ${applicationId} becomes the app's
     * package and the merger's tools: attributes are dropped.
     */
    static void mergeManifest(List<Path> libraryManifests) throws Exception {
        // Namespace awareness is needed for the getAttributeNS and hasAttributeNS lookups of
        // android: and tools: attributes.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(base.resolve("src/main/AndroidManifest.xml").toFile());
        Element root = doc.getDocumentElement();
        String pkg = root.getAttribute("package");
        // The app manifest must have an application element, or orElseThrow stops the build.
        Element application = children(root).stream().filter(e -> e.getTagName().equals("application")).findFirst().orElseThrow();
        for (Path lib : libraryManifests) {
            // The placeholder is replaced in the raw text before parsing, so it is substituted
            // wherever it appears.
            String text = Files.readString(lib).replace("${applicationId}", pkg);
            Element libRoot = factory.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            for (Element e : children(libRoot)) {
                if (e.getTagName().equals("application")) {
                    NamedNodeMap attrs = e.getAttributes();
                    for (int i = 0; i < attrs.getLength(); i++) {
                        Attr a = (Attr) attrs.item(i);
                        // Because only missing attributes are copied, the app's own value wins,
                        // and so does one already copied from an earlier library.
                        if (ANDROID.equals(a.getNamespaceURI()) && !application.hasAttributeNS(ANDROID, a.getLocalName()))
                            application.setAttributeNS(ANDROID, "android:" + a.getLocalName(), a.getValue());
                    }
                    // A null reference node appends the new children at the end of the app's
                    // application element.
                    for (Element c : children(e)) mergeElement(application, c, null);
                } else if (!e.getTagName().equals("uses-sdk")) {
                    // Other top-level elements, except uses-sdk, are inserted before application,
                    // so permissions end up above it.
                    mergeElement(root, e, application);
                }
            }
        }
        // Whitespace-only text from the parsed input is removed so the indenting transformer lays
        // out the whole file afresh.
        dropBlankText(root);
        var out = TransformerFactory.newInstance().newTransformer();
        out.setOutputProperty(OutputKeys.INDENT, "yes");
        out.transform(new DOMSource(doc), new StreamResult(manifest().toFile()));
    }

    /**
     * An absent android:name reads as an empty string, so two unnamed elements with the same tag
     * count as a match. On a match only e's children are merged, recursively, and e's attributes
     * are ignored. Otherwise a deep copy, stripped of tools attributes, is inserted before the
     * given node, or appended when that node is null.
     */
    static void mergeElement(Element parent, Element e, Node before) {
        String name = e.getAttributeNS(ANDROID, "name");
        for (Element have : children(parent)) {
            if (have.getTagName().equals(e.getTagName()) && have.getAttributeNS(ANDROID, "name").equals(name)) {
                for (Element c : children(e)) mergeElement(have, c, null);
                return;
            }
        }
        Element copy = (Element) parent.getOwnerDocument().importNode(e, true);
        dropTools(copy);
        parent.insertBefore(copy, before);
    }

    static void dropTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards so that removing an attribute does not shift those still to be checked.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Matching on the value also removes the xmlns:tools declaration itself, whose value
            // is the tools URI.
            if (TOOLS.equals(a.getNamespaceURI()) || TOOLS.equals(a.getValue())) e.removeAttributeNode(a);
        }
        for (Element c : children(e)) dropTools(c);
    }

    static void dropBlankText(Node n) {
        // next is read before a possible removal, because a removed node no longer has a next
        // sibling.
        for (Node c = n.getFirstChild(), next; c != null; c = next) {
            next = c.getNextSibling();
            if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().isBlank()) n.removeChild(c);
            else dropBlankText(c);
        }
    }

    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        // Only element children are collected, skipping text and comments. The list is a fresh
        // copy, so callers can change the DOM while looping over it.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) list.add(c);
        return list;
    }

    static void writeTestConfig() throws IOException {
        Path dir = target.resolve("generated-test-resources/com/android/tools");
        Files.createDirectories(dir);
        // The paths are absolute because main made base absolute. The custom package is written as
        // a fixed value and is not read from the manifest.
        String text = "android_merged_manifest=" + manifest() + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.oblatia.app\n";
        Files.writeString(dir.resolve("test_config.properties"), text);
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output straight to the console. A non-zero exit fails the step,
        // with the full command line in the message.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var walk = Files.walk(p)) {
            // Reverse order visits children before their parents, so each directory is empty by
            // the time it is deleted; a failed File.delete is ignored.
            walk.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
