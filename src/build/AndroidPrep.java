/*
 * Works as one run of main whose steps depend on their order. Earlier outputs are deleted first,
 * so stale AAR folders and R files from a previous run cannot survive. Each main AAR is unpacked
 * before its manifest and R.txt are read. The manifests are merged before aapt runs, because aapt
 * reads the merged file, and the properties are written last, after resources.ap_ exists. The
 * manifest helpers share one DOM document, the app's, into which library elements are imported and
 * cleaned. A missing framework file or a failed aapt run stops the process through fail; other
 * errors leave main as exceptions.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Does, with the JDK alone, the part of an Android build that Maven has no plugin for.
 * Run as a single-file program (java AndroidPrep.java BASEDIR BUILDDIR) from exec-maven-plugin,
 * after maven-dependency-plugin:build-classpath has written
 *   BUILDDIR/android/main-aars.txt  the AARs of scope compile, in Maven's class path order
 *   BUILDDIR/android/all-aars.txt   the AARs of every scope (those not in main are test-only)
 * It
 *   1. unpacks each AAR under BUILDDIR/aar-exploded/, and the classes of its classes.jar and
 *      libs/*.jar into BUILDDIR/classes (test-only AARs: BUILDDIR/test-classes), since Maven
 *      puts no AAR on a class path;
 *   2. merges the AARs' manifests into the app's (components, meta-data, permissions;
 *      ${applicationId} replaced) as BUILDDIR/android/AndroidManifest.xml;
 *   3. runs aapt (v1) over src/main/res and every AAR's res/, linking against framework-res.apk,
 *      giving BUILDDIR/android/resources.ap_ and R.java for the app and every library package
 *      under BUILDDIR/generated-sources/r;
 *   4. writes BUILDDIR/test-classes/com/android/tools/test_config.properties for Robolectric.
 * Environment: AAPT (default aapt), ANDROID_FRAMEWORK_RES (default Debian's framework-res.apk).
 */
public class AndroidPrep {
    /**
     * Namespace of android: attributes; getAttributeNS and getNamespaceURI match against it only
     * because parse builds namespace-aware documents.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Namespace of tools: attributes, which are read as merge markers (tools:node) and then
     * stripped from every element written out.
     */
    static final String TOOLS = "http://schemas.android.com/tools";

    /**
     * args[0] is the project base holding src/main and args[1] the build directory; both are made
     * absolute and normalized, so every path derived from them, including those written to the
     * properties file, is absolute.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath().normalize();
        Path out = Paths.get(args[1]).toAbsolutePath().normalize();
        String aapt = env("AAPT", "aapt");
        Path fw = Paths.get(env("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk"));
        // Checked before anything is deleted, so a missing framework file leaves the previous
        // outputs in place.
        if (!Files.isRegularFile(fw)) {
            fail(fw + " not found: apt-get install aapt android-framework-res");
        }

        Path android = out.resolve("android");
        Path exploded = out.resolve("aar-exploded");
        Path gen = out.resolve("generated-sources/r");
        Path classes = out.resolve("classes");
        Path testClasses = out.resolve("test-classes");
        // Only the folders this run rebuilds are cleared; classes and test-classes are not, so
        // files unpacked there by an earlier run stay until replaced.
        deleteTree(exploded);
        deleteTree(gen);
        deleteTree(android.resolve("resources.ap_"));
        Files.createDirectories(gen);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses.resolve("com/android/tools"));

        // readList gives an empty list for a missing file, so a project without AARs still runs
        // aapt over its own resources.
        List<Path> mainAars = readList(android.resolve("main-aars.txt"));
        List<Path> allAars = readList(android.resolve("all-aars.txt"));

        // resArgs collects -S pairs for library res folders in class path order; packages is a
        // LinkedHashSet, so each library package appears once in --extra-packages, in first-seen
        // order.
        List<String> resArgs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        List<Path> libManifests = new ArrayList<>();
        // i numbers folders across both loops, so a main AAR and a test-only AAR never share a
        // folder even with equal file names; e.g. the third main AAR x.aar unpacks to 02-x.
        int i = 0;
        for (Path aar : mainAars) {
            Path dir = exploded.resolve(String.format("%02d-%s", i++, stripExt(aar.getFileName().toString())));
            unzip(aar, dir, false);
            unpackJars(dir, classes);
            Path res = dir.resolve("res");
            // Skips res folders with no regular file anywhere below them, so aapt never gets an
            // empty -S.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resArgs.add("-S");
                resArgs.add(res.toString());
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.isRegularFile(manifest)) {
                libManifests.add(manifest);
                Path rTxt = dir.resolve("R.txt");
                // a library's classes refer to its own R class when its R.txt lists anything
                if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
                    // A manifest without a package attribute yields an empty string here; it is
                    // dropped again after the merge.
                    packages.add(parse(manifest).getDocumentElement().getAttribute("package"));
                }
            }
        }
        for (Path aar : allAars) {
            // Test-only AARs are those in all-aars.txt with no equal Path in main-aars.txt,
            // compared as written. Their resources and manifests are not used, only their classes.
            if (mainAars.contains(aar)) continue;
            Path dir = exploded.resolve(String.format("%02d-test-%s", i++, stripExt(aar.getFileName().toString())));
            unzip(aar, dir, false);
            unpackJars(dir, testClasses);
        }

        Path appManifest = base.resolve("src/main/AndroidManifest.xml");
        Path merged = android.resolve("AndroidManifest.xml");
        Files.createDirectories(android);
        String appPackage = mergeManifests(appManifest, libManifests, merged);
        // The app's R.java comes from the merged manifest's own package, so that package is kept
        // out of --extra-packages; the empty entry from package-less manifests is removed too.
        packages.remove(appPackage);
        packages.remove("");

        // -f overwrites existing output, -m places R.java in package folders under -J, and -M and
        // -I give the merged manifest and the framework to link against.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", merged.toString(), "-I", fw.toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            // The app's res is added before any library's; aapt gives the earlier -S folder
            // precedence on a clash, so app resources override library ones.
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        cmd.addAll(resArgs);
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        } else {
            // Without app assets an empty folder is made, so the assets path written to the
            // properties always names an existing directory.
            assets = android.resolve("assets");
            Files.createDirectories(assets);
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt takes the extra packages as one colon-separated argument and writes an R.java
            // for each of them.
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", gen.toString(), "-F", android.resolve("resources.ap_").toString()));
        // Written before the run, so the exact command survives a failure and the error message
        // can point to it.
        Files.write(android.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        // inheritIO passes aapt's output straight into the build log; waitFor blocks until aapt
        // exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) fail("aapt failed (exit " + rc + "); command in " + android.resolve("aapt-command.txt"));

        String props = "android_merged_manifest=" + merged + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n";
        // ISO-8859-1 is the encoding Properties.load assumes for a byte stream.
        Files.write(testClasses.resolve("com/android/tools/test_config.properties"),
                props.getBytes(StandardCharsets.ISO_8859_1));
        System.out.println("[android-prep] " + mainAars.size() + " AARs, R for " + appPackage + " + "
                + packages.size() + " library packages, " + android.resolve("resources.ap_"));
    }

    // ---------------------------------------------------------------- manifests

    static String mergeManifests(Path appManifest, List<Path> libs, Path target) throws Exception {
        // Returns the app's package. Library elements are imported into the app document, the only
        // one written to target; because each addition is checked against what that document
        // already holds, the app wins over every library and an earlier library wins over a later
        // one.
        Document app = parse(appManifest);
        Element root = app.getDocumentElement();
        String appPackage = root.getAttribute("package");
        Element application = firstChild(root, "application");
        // A manifest without application gets an empty one, so library components have a parent.
        if (application == null) {
            application = app.createElement("application");
            root.appendChild(application);
        }
        for (Path libPath : libs) {
            Element lib = parse(libPath).getDocumentElement();
            String libPackage = lib.getAttribute("package");
            for (Element child : children(lib)) {
                switch (child.getTagName()) {
                    case "uses-permission":
                    case "uses-permission-sdk-23":
                    case "permission":
                    case "uses-feature":
                        // Added only when no element with the same tag and android:name exists;
                        // nameless elements compare equal by their empty names, so only the first
                        // of each tag is kept. insertBefore keeps these entries ahead of
                        // application.
                        if (!hasNamed(root, child.getTagName(), child.getAttributeNS(ANDROID, "name"))) {
                            root.insertBefore(importClean(app, child, appPackage, libPackage), application);
                        }
                        break;
                    case "application":
                        NamedNodeMap attrs = child.getAttributes();
                        // Copies only android: attributes the app's application lacks, so any
                        // value the app sets wins; class names are made absolute against the
                        // library package, e.g. .App in com.lib becomes com.lib.App.
                        for (int i = 0; i < attrs.getLength(); i++) {
                            Attr a = (Attr) attrs.item(i);
                            if (ANDROID.equals(a.getNamespaceURI()) && !application.hasAttributeNS(ANDROID, a.getLocalName())) {
                                application.setAttributeNS(ANDROID, "android:" + a.getLocalName(),
                                        resolveClass(a.getLocalName(), a.getValue(), libPackage).replace("${applicationId}", appPackage));
                            }
                        }
                        for (Element comp : children(child)) {
                            if ("remove".equals(comp.getAttributeNS(TOOLS, "node"))) continue;
                            // Resolved before the lookup, so a library's .Svc is compared as the
                            // absolute libPackage.Svc.
                            String name = resolveClass("name", comp.getAttributeNS(ANDROID, "name"), libPackage);
                            // the app's own entry wins; one marked tools:node="remove" keeps it out
                            if (!hasNamed(application, comp.getTagName(), name)) {
                                // Appended after the app's own entries, in library order and then
                                // element order.
                                application.appendChild(importClean(app, comp, appPackage, libPackage));
                            }
                        }
                        break;
                    default:
                        // uses-sdk, queries, instrumentation: the app's own win
                }
            }
        }
        // drop the app's tools:node="remove" markers, then every tools: attribute left
        for (Element c : children(application)) {
            // Runs only after all libraries, because until then the app's remove markers must stay
            // to block same-named library entries; children returns a copy, so removing during the
            // loop is allowed.
            if ("remove".equals(c.getAttributeNS(TOOLS, "node"))) application.removeChild(c);
        }
        for (Element c : children(root)) {
            if ("remove".equals(c.getAttributeNS(TOOLS, "node"))) root.removeChild(c);
        }
        // Resolves the app's relative component names against its package and strips tools:
        // attributes at every depth; imported library elements pass through again, but their names
        // are already absolute and their placeholders replaced, so they stay as they are.
        clean(root, appPackage, appPackage);
        root.removeAttribute("xmlns:tools");
        // Whitespace text from the parsed files goes first, so INDENT lays out the output afresh
        // instead of mixing with the old spacing.
        stripWhitespace(root);
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer t = tf.newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream os = Files.newOutputStream(target)) {
            t.transform(new DOMSource(app), new StreamResult(os));
        }
        return appPackage;
    }

    /**
     * Walks backward because removing a child shrinks the live NodeList; walking forward would
     * skip the node after each removed one.
     */
    static void stripWhitespace(Node n) {
        NodeList nl = n.getChildNodes();
        for (int i = nl.getLength() - 1; i >= 0; i--) {
            Node c = nl.item(i);
            if (c.getNodeType() == Node.TEXT_NODE && c.getTextContent().trim().isEmpty()) n.removeChild(c);
            else stripWhitespace(c);
        }
    }

    /**
     * A deep importNode copies the element and all descendants into the app document, which
     * insertBefore and appendChild need, since a node can only be inserted into the document that
     * owns it.
     */
    static Node importClean(Document into, Element from, String appPackage, String libPackage) {
        Element copy = (Element) into.importNode(from, true);
        clean(copy, appPackage, libPackage);
        return copy;
    }

    /** Resolves relative class names, replaces ${applicationId}, drops tools: attributes. */
    static void clean(Element e, String appPackage, String libPackage) {
        // tools: attributes are collected and removed after the loop, because removing them from
        // the live NamedNodeMap while indexing it would skip entries.
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> drop = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS.equals(a.getNamespaceURI())) {
                drop.add(a);
                continue;
            }
            String v = a.getValue().replace("${applicationId}", appPackage);
            // Only component tags get class resolution; on any other tag, including application
            // and meta-data, a leading dot is left as written.
            if (ANDROID.equals(a.getNamespaceURI()) && isComponent(e.getTagName())) {
                v = resolveClass(a.getLocalName(), v, libPackage);
            }
            a.setValue(v);
        }
        for (Attr a : drop) e.removeAttributeNode(a);
        for (Element c : children(e)) clean(c, appPackage, libPackage);
    }

    static boolean isComponent(String tag) {
        return tag.equals("activity") || tag.equals("activity-alias") || tag.equals("service")
                || tag.equals("receiver") || tag.equals("provider");
    }

    static String resolveClass(String attr, String value, String pkg) {
        // Only the three attributes holding class names are touched; e.g. name=.Main with pkg
        // com.x gives com.x.Main, while Main or com.y.Main come back unchanged.
        if (!attr.equals("name") && !attr.equals("targetActivity") && !attr.equals("appComponentFactory")) return value;
        if (value.startsWith(".")) return pkg + value;
        return value;
    }

    static boolean hasNamed(Element parent, String tag, String name) {
        for (Element c : children(parent)) {
            // getAttributeNS returns an empty string for a missing attribute, so two unnamed
            // elements of one tag count as the same.
            if (c.getTagName().equals(tag) && c.getAttributeNS(ANDROID, "name").equals(name)) return true;
        }
        return false;
    }

    static Element firstChild(Element parent, String tag) {
        // Returns null when no child has the tag.
        for (Element c : children(parent)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    static List<Element> children(Element e) {
        // Returns a snapshot list instead of the live NodeList, so callers may remove children
        // while looping over it; text and comment nodes are left out.
        List<Element> list = new ArrayList<>();
        NodeList nl = e.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            if (nl.item(i) instanceof Element) list.add((Element) nl.item(i));
        }
        return list;
    }

    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Without namespace awareness the android: and tools: lookups would find nothing.
        f.setNamespaceAware(true);
        DocumentBuilder b = f.newDocumentBuilder();
        return b.parse(p.toFile());
    }

    // ---------------------------------------------------------------- files

    static void unpackJars(Path aarDir, Path into) throws IOException {
        // classes.jar goes first and libs/ jars follow in sorted path order; a file already at the
        // same path is replaced, so the last jar unpacked wins.
        Path classesJar = aarDir.resolve("classes.jar");
        if (Files.isRegularFile(classesJar)) unzip(classesJar, into, true);
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (var s = Files.list(libs)) {
                for (Path j : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".jar")).sorted()::iterator) {
                    unzip(j, into, true);
                }
            }
        }
    }

    static void unzip(Path zip, Path into, boolean skipManifest) throws IOException {
        // into is created up front, so an archive with no entries still leaves the folder in
        // place.
        Files.createDirectories(into);
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = z.getNextEntry()) != null) {
                String n = e.getName();
                // For jars only, the jar manifest and any module-info.class at any depth, such as
                // under META-INF/versions, are skipped, so neither lands in the shared class
                // folder.
                if (skipManifest && (n.equalsIgnoreCase("META-INF/MANIFEST.MF") || n.endsWith("module-info.class"))) continue;
                Path t = into.resolve(n).normalize();
                // Normalizing resolves .. segments, and the prefix check then refuses any entry
                // that would land outside into, e.g. ../x.class.
                if (!t.startsWith(into)) throw new IOException("bad entry " + n + " in " + zip);
                if (e.isDirectory()) {
                    Files.createDirectories(t);
                } else {
                    // Parents are created for entries whose folders have no entries of their own
                    // in the archive.
                    Files.createDirectories(t.getParent());
                    // Copies only the current entry, since the ZipInputStream reports end of
                    // stream at the entry's end.
                    Files.copy(z, t, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) {
            // True as soon as one regular file is found at any depth; a tree of empty folders
            // gives false.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> list = new ArrayList<>();
        // A missing or blank list gives an empty result, not an error.
        if (!Files.exists(f)) return list;
        String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return list;
        // The file is one class path line joined with the platform path separator (':' on
        // Unix-like systems, ';' on Windows); entries not ending in .aar, such as plain jars, are
        // dropped.
        for (String part : s.split(File.pathSeparator)) {
            if (part.trim().endsWith(".aar")) list.add(Paths.get(part.trim()));
        }
        return list;
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op; a single file is deleted too, because Files.walk yields it
        // alone.
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // A child's path sorts after its parent's, so reverse order deletes every entry before
            // its folder and each folder is empty when deleted.
            for (Path x : (Iterable<Path>) s.sorted((a, b) -> b.compareTo(a))::iterator) Files.delete(x);
        }
    }

    static String stripExt(String n) {
        // Cuts at the last dot: a-b.c.aar gives a-b.c, and a name without a dot comes back whole.
        int i = n.lastIndexOf('.');
        return i < 0 ? n : n.substring(0, i);
    }

    static String env(String k, String d) {
        String v = System.getenv(k);
        // An empty variable counts as unset and yields the default.
        return v == null || v.isEmpty() ? d : v;
    }

    static void fail(String msg) {
        System.err.println("[android-prep] " + msg);
        // Exits with status 1, which fails the exec step; no caller continues after it.
        System.exit(1);
    }
}
