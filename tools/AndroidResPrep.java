// Build-time helper for a Maven-only Android build (no Gradle, no AGP, no Android SDK).
// Run as a single-file Java program:  java tools/AndroidResPrep.java key=value ...
//
// 1. unzips every AAR that maven-dependency-plugin:copy-dependencies laid out (repository layout)
//    into <work>/aars/<groupId_artifactId-version>/; classes.jar and libs/*.jar go into <classes>
//    (test-only AARs into <testClasses>), so kotlinc, javac and surefire all see them;
// 2. copies each AAR's res/ into <work>/res/<name>/, rewriting what Debian's aapt (v1) cannot read:
//    <id name=".."/>  -> <item type="id" name=".."/>;  <macro> definitions are inlined where
//    @macro/.. is used;  a second <attr> of the same name inside one <declare-styleable> is dropped,
//    and <attr name="android:x" format=".."> there loses its format;  <dimen>30%</dimen> becomes
//    <item type="dimen" format="fraction">;  every @+id of the folder is declared in values/;
// 3. builds <work>/fw-extra.apk: a tiny package "android" (id 0x01) holding every public attr and
//    color of the android-all jar's android.R that framework-res.apk (API 29) lacks, at the same ids
//    (android:lStar, @android:color/system_accent1_0, ...), so aapt can link libraries that use them;
// 4. runs aapt package with the app res first (optionally filtered like the libraries', plus a generated
//    ids file so forward @id references and <public type="id"> work), then the AAR res folders
//    (dependents before their dependencies, from the POMs in the local repository), --auto-add-overlay;
// 5. writes, for every AAR whose R.txt is not empty, an R.java holding that library's symbols with the
//    values of the app's final R.txt (extraPackages=true uses aapt --extra-packages instead: 30 full
//    copies), and compiles them, plus the app's own R unless dropAppR=true, into <classes>;
// 6. checks a hand-written app R.java (handR=...) against aapt's R.txt: every int constant must match;
// 7. writes com/android/tools/test_config.properties into <testClasses> for Robolectric.
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResPrep {
  /**
   * Filled by main from the key=value arguments and read only through arg(); when a key is given
   * twice, the later value wins.
   */
  static Map<String, String> a = new HashMap<>();

  /**
   * Required setting: a missing key stops the build with IllegalArgumentException naming it,
   * before any work starts. An explicit empty value (key=) counts as present and is returned as
   * "".
   */
  static String arg(String k) {
    String v = a.get(k);
    if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
    return v;
  }

  /**
   * Optional setting: def is used only when the key was not given at all; an explicit empty value
   * is returned as "", not as def.
   */
  static String arg(String k, String def) { return a.getOrDefault(k, def); }

  static void log(String s) { System.out.println("[android-res] " + s); }

  record Aar(String group, String artifact, String version, Path file, String name) {}

  public static void main(String[] args) throws Exception {
    // Each argument splits at its first '=', so a value may itself contain '='. An argument with
    // no '=' gives indexOf -1, and substring(0, -1) throws StringIndexOutOfBoundsException.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    Path aarDir = Paths.get(arg("aarDir"));
    // The "" default gives an empty path, which the check below reads as "no test AARs".
    Path testAarDir = Paths.get(arg("testAarDir", ""));
    Path work = Paths.get(arg("work"));
    Path classes = Paths.get(arg("classes"));
    Path testClasses = Paths.get(arg("testClasses"));
    Path localRepo = Paths.get(arg("localRepo"));
    Files.createDirectories(work);
    if (Boolean.parseBoolean(arg("cleanOutputs", "false"))) {
      // kapt, kotlinc and javac all read target/classes (that is where the AAR classes go), so stale
      // outputs of an earlier build leak into the next one (e.g. Hilt's processed-root sentinel then
      // stops Hilt from generating the component). Start both output folders afresh every build.
      deleteTree(classes);
      deleteTree(testClasses);
    }
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    List<Aar> main = listAars(aarDir);
    // Main AARs are keyed by group:artifact without the version, so a test AAR of the same library
    // is dropped whatever its version. Each library is then unzipped into one class folder only,
    // and the main copy wins.
    Set<String> mainKeys = main.stream().map(x -> x.group + ":" + x.artifact).collect(Collectors.toSet());
    List<Aar> test = new ArrayList<>();
    if (!testAarDir.toString().isEmpty() && Files.isDirectory(testAarDir))
      for (Aar x : listAars(testAarDir)) if (!mainKeys.contains(x.group + ":" + x.artifact)) test.add(x);
    log(main.size() + " AARs, " + test.size() + " test-only AARs: "
        + test.stream().map(Aar::name).collect(Collectors.joining(" ")));

    // 1. unzip
    Path aarsOut = work.resolve("aars");
    // Main AAR classes go to classes and test-only ones to testClasses. Both steps skip work that
    // is already done (see the markers in unzipAar and extractJars).
    for (Aar x : main) { unzipAar(x, aarsOut.resolve(x.name)); extractJars(aarsOut.resolve(x.name), classes); }
    for (Aar x : test) { unzipAar(x, aarsOut.resolve(x.name)); extractJars(aarsOut.resolve(x.name), testClasses); }

    // 4a. order: dependents first
    List<Aar> ordered = order(main, localRepo);

    // 2. filtered res copies
    Path resOut = work.resolve("res");
    // The filtered copies are rebuilt from nothing on every run, so a library dropped since the
    // last build leaves no folder behind for aapt to pick up.
    deleteTree(resOut);
    Map<String, String> macros = new HashMap<>();
    // All macros are gathered before any file is filtered, because one library may use a macro
    // that another defines. With putIfAbsent, the first definition in dependents-first order wins.
    for (Aar x : ordered) collectMacros(aarsOut.resolve(x.name).resolve("res"), macros);
    List<Path> libRes = new ArrayList<>();
    List<String> extraPackages = new ArrayList<>();
    Map<String, Path> libRTxt = new LinkedHashMap<>();
    boolean aaptExtraPackages = Boolean.parseBoolean(arg("extraPackages", "false"));
    String appPackage = arg("appPackage");
    for (Aar x : ordered) {
      Path dir = aarsOut.resolve(x.name);
      Path res = dir.resolve("res");
      // An AAR with no res folder, or with only empty folders, adds no -S folder. Its R.txt is
      // still considered below.
      if (Files.isDirectory(res) && hasFiles(res)) {
        Path dst = resOut.resolve(x.name);
        filterRes(res, dst, macros);
        libRes.add(dst);
      }
      Path rtxt = dir.resolve("R.txt");
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      // A library gets its own R only when its R.txt is non-empty, its manifest names a package,
      // that package is not the app's, and no earlier AAR in the order took it. When two AARs
      // share a package, the first keeps it.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 && pkg != null && !pkg.equals(appPackage)
          && !extraPackages.contains(pkg)) { extraPackages.add(pkg); libRTxt.put(pkg, rtxt); }
    }

    // 3. framework overlay for API > 29 attrs / colors
    Path fwExtra = buildFrameworkExtra(work, Paths.get(arg("frameworkRes")), Paths.get(arg("androidAll")));

    // 4. aapt
    Path rScratch = work.resolve("r-scratch");
    // Emptied so that the R.java walk in step 5 sees only this run's aapt output and the library R
    // files written here.
    deleteTree(rScratch);
    Files.createDirectories(rScratch);
    Path apk = Paths.get(arg("apk"));
    Files.createDirectories(apk.toAbsolutePath().getParent());
    // -m makes aapt write R.java into package folders under -J. aapt takes the first -S folder as
    // the base and later ones as overlays that lose to earlier ones. --auto-add-overlay lets an
    // overlay add resources the base lacks instead of failing. Both -I packages are read-only
    // inputs; fw-extra supplies the android attrs and colors that framework-res lacks.
    List<String> cmd = new ArrayList<>(List.of(arg("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", arg("manifest"), "-I", arg("frameworkRes"), "-I", fwExtra.toString()));
    Path appIds = work.resolve("app-ids");
    deleteTree(appIds);
    boolean filterAppRes = Boolean.parseBoolean(arg("filterAppRes", "false"));
    Path appResOut = work.resolve("app-res");
    deleteTree(appResOut);
    int appIdx = 0;
    // res is comma-separated, and entries that are not folders are skipped silently. appIdx counts
    // only existing folders, so the first one becomes app-res/0, the folder writePublic writes
    // into.
    for (String r : arg("res").split(",")) if (Files.isDirectory(Paths.get(r))) {
      String dir = r;
      if (filterAppRes) {   // same rewrites as for library res (macros, <id>, fraction dimens, ...)
        collectMacros(Paths.get(r), macros);
        Path dst = appResOut.resolve(String.valueOf(appIdx++));
        filterRes(Paths.get(r), dst, macros);
        // The copy's own forward-id file is removed because the ids of this folder go into app-ids
        // below. Each id is thus declared once.
        Files.deleteIfExists(dst.resolve("values/zz_forward_ids.xml"));
        dir = dst.toString();
      }
      cmd.add("-S"); cmd.add(dir);
      // Ids are read from the original folder r. The path's hash in the file name keeps the files
      // of several app folders apart inside the single app-ids/values.
      writeForwardIds(Paths.get(r), appIds.resolve("values"), "ids_" + Math.abs(r.hashCode()) + ".xml");
    }
    // app-ids exists only when some app folder had an @+id (writeForwardIds writes nothing
    // otherwise). It sits after the app folders and before the libraries in aapt's search order.
    if (Files.isDirectory(appIds)) { cmd.add("-S"); cmd.add(appIds.toString()); }
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    List<Path> handRs = new ArrayList<>();
    // handR is comma-separated and empty entries are ignored, so the "" default gives no files.
    for (String h : arg("handR", "").split(",")) if (!h.isEmpty()) handRs.add(Paths.get(h));
    if (!handRs.isEmpty()) {   // pin every resource that exists to the number the hand-written R classes give it
      List<Path> all = new ArrayList<>();
      // Collects every -S folder already on the command line (app copies, app-ids, libraries) by
      // taking the value after each -S. Assets and output flags are not added yet, so nothing else
      // is picked up.
      for (int i = 0; i < cmd.size() - 1; i++) if (cmd.get(i).equals("-S")) all.add(Paths.get(cmd.get(i + 1)));
      // Without filterAppRes, app-res/0 is not among the -S folders, so aapt would never read the
      // public.xml written there.
      if (!filterAppRes) throw new IllegalArgumentException("handR needs filterAppRes=true (public.xml goes into the app res copy)");
      // public.xml is written into the folder after the command is built; this works because aapt
      // reads the folder contents only when it runs.
      writePublic(readHandR(handRs), all, appResOut.resolve("0/values/zz_public.xml"));
    }
    String assets = arg("assets", "");
    // Assets are optional: an empty setting or a missing folder adds no -A.
    if (!assets.isEmpty() && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
    // --output-text-symbols makes aapt write the final R.txt into work. Step 5 and the handR check
    // read that file.
    cmd.addAll(List.of("-J", rScratch.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));
    // With extraPackages=true, aapt writes a full R.java for every library package, passed
    // colon-separated in one argument. The per-library R writing in step 5 is then skipped.
    if (aaptExtraPackages && !extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    // aaptExtra is split on whitespace and appended last. Quotes are not interpreted, so an
    // argument containing a space cannot be passed this way.
    if (!arg("aaptExtra", "").isEmpty()) cmd.addAll(Arrays.asList(arg("aaptExtra").trim().split("\\s+")));
    // Saved with shell line continuations, so the exact link can be rerun by hand.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    // run throws on a non-zero exit, quoting the error lines. This stops the build before any R
    // class is compiled.
    run(cmd, work.resolve("aapt-output.txt"));
    // The "+ 1" counts the app's own package.
    log("aapt linked " + libRes.size() + " library res folders -> " + apk + "; R classes for " + (extraPackages.size() + 1) + " packages");

    // 5. R classes
    boolean dropAppR = Boolean.parseBoolean(arg("dropAppR", "false"));
    // aapt puts the app R under its package path, e.g. package com.example.app gives
    // r-scratch/com/example/app/R.java.
    Path appR = rScratch.resolve(appPackage.replace('.', '/')).resolve("R.java");
    List<Path> rFiles;
    try (Stream<Path> s = Files.walk(rScratch)) {
      // Sorted so that the compile input and the rSourcesOut copies come out the same from run to
      // run.
      rFiles = s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
    }
    if (dropAppR) rFiles.remove(appR);
    if (!aaptExtraPackages) {
      // like AGP: each library gets an R holding only the symbols of its own R.txt, valued from the app's table
      Map<String, String> table = readRTxt(work.resolve("R.txt"));
      int missing = 0;
      for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
        // Each library R.java is put where aapt would have put it, so rSourcesOut keeps one layout
        // for both kinds.
        Path f = rScratch.resolve(e.getKey().replace('.', '/')).resolve("R.java");
        // missing counts library symbols that the link left out. They get no field, so code that
        // uses one of them does not compile against that R.
        missing += writeLibraryR(e.getKey(), e.getValue(), table, f);
        rFiles.add(f);
      }
      if (missing > 0) log("note: " + missing + " R.txt symbols of libraries are not in the linked table (left out)");
    }
    if (!arg("rSourcesOut", "").isEmpty()) {   // keep a copy of the sources for reading
      Path rs = Paths.get(arg("rSourcesOut"));
      // Emptied first: Files.copy below has no REPLACE_EXISTING and throws when a file is already
      // there.
      deleteTree(rs);
      for (Path f : rFiles) { Path d = rs.resolve(rScratch.relativize(f)); Files.createDirectories(d.getParent()); Files.copy(f, d); }
    }
    // The R classes land in classes next to the AAR classes, so kotlinc and javac see both on the
    // same path.
    compile(rFiles, classes);

    // 6. hand-written R check
    for (String h : arg("handR", "").split(",")) if (!h.isEmpty()) checkHandR(Paths.get(h), work.resolve("R.txt"));

    // 7. Robolectric
    Path props = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    // Robolectric reads these keys from test_config.properties on the test classpath: the
    // manifest, the resource apk aapt just linked, and the app package.
    String content = "android_merged_manifest=" + Paths.get(arg("manifest")).toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPackage + "\n";
    Files.writeString(props, content);
    log("wrote " + props + " in " + (System.currentTimeMillis() - t0) + " ms");
  }

  // ---------------------------------------------------------------- AAR listing / unzip
  static List<Aar> listAars(Path dir) throws IOException {
    List<Aar> out = new ArrayList<>();
    // A missing folder gives an empty list, so no AAR of that kind is unzipped.
    if (!Files.isDirectory(dir)) return out;
    try (Stream<Path> s = Files.walk(dir)) {
      // Sorted for a stable order; main AARs are rearranged later by order().
      for (Path p : s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
        // repository layout: g/r/o/u/p/artifact/version/artifact-version.aar
        Path rel = dir.relativize(p);
        int n = rel.getNameCount();
        // Coordinates come from the folder layout, not the file name. For dir/a/b/c/1/c-1.aar, rel
        // has 5 names, so version is "1", artifact is "c" and group is "a.b". An .aar fewer than
        // three folders deep makes getName or subpath throw.
        String version = rel.getName(n - 2).toString();
        String artifact = rel.getName(n - 3).toString();
        String group = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
        // name is the folder used under work/aars and work/res; the example above gives a.b_c-1.
        out.add(new Aar(group, artifact, version, p, group + "_" + artifact + "-" + version));
      }
    }
    return out;
  }

  static void unzipAar(Aar x, Path dst) throws IOException {
    Path marker = dst.resolve(".unzipped");
    // The marker is written only after a full unzip, so a cut-short unzip leaves none and is
    // redone. A marker at least as new as the .aar means the folder is reused.
    if (Files.exists(marker) && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(x.file)) >= 0) return;
    // Cleared first so that files of an older AAR unzipped to the same place do not linger.
    deleteTree(dst);
    unzip(x.file, dst, name -> true);
    Files.writeString(marker, x.group + ":" + x.artifact + ":" + x.version + "\n");
  }

  static void extractJars(Path aarDir, Path classes) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    Path libs = aarDir.resolve("libs");
    if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    Path marker = aarDir.resolve(".classes-extracted-to");
    // The marker records the destination as well, because the same unzipped AAR may have been
    // extracted into another classes folder.
    String dest = classes.toAbsolutePath().toString();
    // re-extract when target/classes was cleaned: check the first class file of the first jar
    if (Files.exists(marker) && Files.readString(marker).trim().equals(dest) && firstClassPresent(jars, classes)) return;
    for (Path j : jars)
      unzip(j, classes, name -> !name.equals("META-INF/MANIFEST.MF") && !name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
    // Written after all jars are out, so an extraction that fails is tried again on the next run.
    Files.writeString(marker, dest + "\n");
  }

  static boolean firstClassPresent(List<Path> jars, Path classes) throws IOException {
    // Only the first jar that has a class file is looked at, and only its first .class entry. If
    // that file exists in classes, the extraction is taken as still present.
    for (Path j : jars) try (ZipFile z = new ZipFile(j.toFile())) {
      Optional<? extends ZipEntry> e = z.stream().filter(x -> x.getName().endsWith(".class")).findFirst();
      if (e.isPresent()) return Files.exists(classes.resolve(e.get().getName()));
    }
    // With no class file in any jar (e.g. a resource-only AAR), the answer is true, so nothing is
    // extracted again.
    return true;
  }

  interface NameFilter { boolean keep(String name); }

  static void unzip(Path zip, Path dst, NameFilter f) throws IOException {
    // Normalised once so that every entry can be tested against it.
    Path root = dst.toAbsolutePath().normalize();
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = in.getNextEntry()) != null) {
        if (!f.keep(e.getName())) continue;
        Path out = root.resolve(e.getName()).normalize();
        // An entry name that climbs out of dst, e.g. ../x, resolves outside root and stops the
        // unzip with an IOException.
        if (!out.startsWith(root)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
        // Directory entries only create folders. File entries create their parent first, since a
        // zip need not list its directories.
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        // REPLACE_EXISTING lets a later entry, or a later jar into the same folder, overwrite an
        // earlier file of the same path.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---------------------------------------------------------------- ordering from POMs
  static List<Aar> order(List<Aar> aars, Path localRepo) throws Exception {
    // The LinkedHashMap keeps the listing order. That order decides where the DFS starts, and so
    // the relative order of AARs that do not depend on each other.
    Map<String, Aar> byKey = new LinkedHashMap<>();
    // Keyed without the version, so if two versions of one artifact are listed, only the last is
    // kept.
    for (Aar x : aars) byKey.put(x.group + ":" + x.artifact, x);
    Map<String, List<String>> deps = new HashMap<>();
    DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    for (Aar x : aars) {
      List<String> d = new ArrayList<>();
      // The POM is found by the same repository layout as the AAR, e.g. a/b/c/1/c-1.pom.
      Path pom = localRepo.resolve(x.group.replace('.', '/')).resolve(x.artifact).resolve(x.version)
          .resolve(x.artifact + "-" + x.version + ".pom");
      // An AAR without a POM gets no dependencies and is placed only by where the walk reaches it.
      if (Files.exists(pom)) {
        Document doc = db.parse(pom.toFile());
        NodeList list = doc.getDocumentElement().getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
          // Only the project's top-level <dependencies> is read. Entries nested elsewhere, such as
          // under <dependencyManagement>, are not counted.
          if (!(list.item(i) instanceof Element el) || !el.getTagName().equals("dependencies")) continue;
          for (Element dep : children(el, "dependency")) {
            String k = text(dep, "groupId") + ":" + text(dep, "artifactId");
            // Dependencies that are not among the unzipped AARs (plain jars, or libraries not
            // copied) are dropped, so the graph holds only AARs.
            if (byKey.containsKey(k)) d.add(k);
          }
        }
      }
      deps.put(x.group + ":" + x.artifact, d);
    }
    // post-order DFS gives dependencies before dependents; reverse it
    List<String> post = new ArrayList<>();
    Set<String> seen = new HashSet<>();
    // Example: X depends on Y. dfs(X) visits Y first, so post is [Y, X], and reversed it is [X,
    // Y]. X's res then precedes Y's on the aapt command and overrides it.
    for (String k : byKey.keySet()) dfs(k, deps, seen, post);
    Collections.reverse(post);
    List<Aar> out = new ArrayList<>();
    for (String k : post) out.add(byKey.get(k));
    return out;
  }

  static void dfs(String k, Map<String, List<String>> deps, Set<String> seen, List<String> post) {
    // A key is marked when it is entered, so a dependency cycle ends here instead of recursing
    // forever. The members of a cycle then get an order that depends on where the walk began.
    if (!seen.add(k)) return;
    for (String d : deps.getOrDefault(k, List.of())) dfs(d, deps, seen, post);
    post.add(k);
  }

  static List<Element> children(Element e, String tag) {
    List<Element> out = new ArrayList<>();
    NodeList l = e.getChildNodes();
    // Direct child elements only; deeper descendants with the same tag are ignored.
    for (int i = 0; i < l.getLength(); i++) if (l.item(i) instanceof Element c && c.getTagName().equals(tag)) out.add(c);
    return out;
  }

  static String text(Element e, String tag) {
    List<Element> c = children(e, tag);
    // Returns the first matching child's trimmed text, or "" when there is none. A dependency
    // without groupId thus gives a key starting with ':' that matches no AAR.
    return c.isEmpty() ? "" : c.get(0).getTextContent().trim();
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // A regex on the raw text rather than an XML parse. It takes the first package="..." anywhere
    // in the file and returns null when there is none.
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // ---------------------------------------------------------------- res filtering
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static void collectMacros(Path res, Map<String, String> macros) throws Exception {
    // A missing res folder adds nothing.
    if (!Files.isDirectory(res)) return;
    for (Path f : valuesFiles(res)) {
      String s = Files.readString(f);
      // A plain text test skips the XML parse for the many values files that have no macros.
      if (!s.contains("<macro")) continue;
      Document doc = parse(f);
      // Only <macro> elements directly under the root are read, and their trimmed text is the
      // replacement. putIfAbsent keeps the first definition across all folders, so a later folder
      // cannot redefine a name.
      for (Element m : children(doc.getDocumentElement(), "macro"))
        macros.putIfAbsent(m.getAttribute("name"), m.getTextContent().trim());
    }
  }

  static List<Path> valuesFiles(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      // Any .xml whose parent folder name starts with "values", at any depth, e.g. values,
      // values-night or values-v21.
      return s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))
          .sorted().collect(Collectors.toList());
    }
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Namespace-unaware, so prefixed names such as android:name stay plain element and attribute
    // names.
    dbf.setNamespaceAware(false);
    return dbf.newDocumentBuilder().parse(f.toFile());
  }

  static String expandMacros(String s, Map<String, String> macros) {
    // Up to five passes, so a macro whose text holds another @macro/ reference is expanded up to
    // five levels deep. Example: a = "@macro/b" and b = "@string/x" give @macro/b after pass 1 and
    // @string/x after pass 2. A reference still left after five passes stays in the output.
    for (int round = 0; round < 5 && s.contains("@macro/"); round++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // An unknown name fails the build with the macro named, rather than passing an unreadable
        // reference on to aapt.
        if (v == null) throw new IllegalStateException("undefined macro @macro/" + m.group(1));
        // quoteReplacement keeps any $ or backslash in the macro text literal.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  // aapt v1 wants @+id/x at (or before) the first use of @id/x; aapt2 does not. Declaring every
  // @+id of a res folder in values/ makes forward references (and <public type="id">) resolve.
  static void writeForwardIds(Path src, Path valuesDir, String fileName) throws IOException {
    if (!Files.isDirectory(src)) return;
    // The TreeSet drops duplicates and sorts the names, so the file is the same on every run.
    TreeSet<String> ids = new TreeSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      // Every .xml is scanned as plain text, values files included, so an @+id inside an XML
      // comment is declared too.
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = PLUS_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
        while (m.find()) ids.add(m.group(1));
      }
    }
    // No file and no folder are made when there are no ids. main relies on this when it adds
    // app-ids only if the folder exists.
    if (ids.isEmpty()) return;
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    Files.createDirectories(valuesDir);
    Files.writeString(valuesDir.resolve(fileName), sb.toString());
  }

  static void filterRes(Path src, Path dst, Map<String, String> macros) throws Exception {
    List<Path> files;
    // The file list is taken before anything is written to dst, including the forward-id file.
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    // The forward ids come from src, so ids created by the rewriting below are not included. main
    // deletes this same file name from filtered app copies.
    writeForwardIds(src, dst.resolve("values"), "zz_forward_ids.xml");
    for (Path f : files) {
      Path out = dst.resolve(src.relativize(f).toString());
      Files.createDirectories(out.getParent());
      // The immediate parent folder, e.g. layout or values-v21.
      String dirName = f.getParent().getFileName().toString();
      // Non-XML files (images, fonts, etc.) are copied byte for byte.
      if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
      String s = Files.readString(f, StandardCharsets.UTF_8);
      boolean changed = false;
      // Macro references are expanded in every XML file, not only in values.
      if (s.contains("@macro/")) { s = expandMacros(s, macros); changed = true; }
      // filterValues parses the whole file, so it runs only on values files that contain one of
      // the constructs it rewrites.
      if (dirName.startsWith("values") && (s.contains("<id ") || s.contains("<macro") || s.contains("<declare-styleable") || s.contains("%</dimen>"))) {
        String t = filterValues(s);
        if (!t.equals(s)) { s = t; changed = true; }
      }
      // Unchanged files are copied rather than rewritten, so their original bytes and formatting
      // stay as they were.
      if (changed) Files.writeString(out, s, StandardCharsets.UTF_8);
      else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static String filterValues(String xml) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    Element root = doc.getDocumentElement();
    boolean changed = false;
    // Replacing nodes inside the loop is fine because children() returns a copied list, not the
    // live NodeList.
    for (Element e : children(root, "id")) {       // <id name="x"/>  ->  <item type="id" name="x"/>
      Element item = doc.createElement("item");
      item.setAttribute("type", "id");
      item.setAttribute("name", e.getAttribute("name"));
      root.replaceChild(item, e);
      changed = true;
    }
    for (Element e : children(root, "macro")) { root.removeChild(e); changed = true; }   // inlined already
    for (Element e : children(root, "dimen")) {    // <dimen>30%</dimen>: "Fraction types not allowed" in aapt v1
      String v = e.getTextContent().trim();
      // Only values ending in %, e.g. 30%, become fraction items; a value such as 12dp stays a
      // <dimen>.
      if (!v.endsWith("%")) continue;
      Element item = doc.createElement("item");
      item.setAttribute("type", "dimen");
      item.setAttribute("name", e.getAttribute("name"));
      item.setAttribute("format", "fraction");
      item.setTextContent(v);
      root.replaceChild(item, e);
      changed = true;
    }
    for (Element ds : children(root, "declare-styleable")) {   // aapt v1: "Attribute .. has already been defined"
      Set<String> seen = new HashSet<>();
      for (Element at : children(ds, "attr")) {
        // The first <attr> of a name in a styleable stays; each later one with the same name is
        // removed. A duplicate found in another styleable is kept there, because seen is per
        // styleable.
        if (!seen.add(at.getAttribute("name"))) { ds.removeChild(at); changed = true; continue; }
        // <attr name="android:x" format=".."/> re-declares a framework attr: aapt v1 says "already been defined"
        if (at.getAttribute("name").startsWith("android:") && (at.hasAttribute("format") || at.hasChildNodes())) {
          // Its child nodes (enum or flag values) are removed too, leaving a bare reference <attr
          // name="android:x"/>.
          at.removeAttribute("format");
          while (at.getFirstChild() != null) at.removeChild(at.getFirstChild());
          changed = true;
        }
      }
    }
    // The original string is returned untouched when nothing changed, so the caller's equality
    // check finds no change.
    if (!changed) return xml;
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(doc), new StreamResult(w));
    return w.toString();
  }

  static boolean hasFiles(Path dir) throws IOException {
    // True when any regular file exists at any depth; a folder holding only empty subfolders
    // counts as empty.
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  // ---------------------------------------------------------------- framework overlay
  static Path buildFrameworkExtra(Path work, Path frameworkRes, Path androidAll) throws Exception {
    Path dir = work.resolve("fw-extra");
    Path apk = work.resolve("fw-extra.apk");
    // Reused while fw-extra.apk is at least as new as the android-all jar; only that jar's time is
    // compared.
    if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(androidAll)) >= 0) return apk;
    // public names of framework-res.apk
    Path dump = work.resolve("framework-res-dump.txt");
    // The dump lists every resource of framework-res.apk with its spec flags, and is parsed line
    // by line below.
    run(List.of(arg("aapt", "aapt"), "dump", "resources", frameworkRes.toString()), dump);
    Set<String> have = new HashSet<>();
    // Captures the type, the name and the flags hex from lines of the form "spec resource 0x...
    // android:type/name: flags=0x...".
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = Files.newBufferedReader(dump)) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = spec.matcher(line);
        // Only names whose flags carry the 0x40000000 bit go into have: the names this step counts
        // as already public in framework-res. Every other android.R attr or color is a candidate
        // for the overlay.
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) have.add(m.group(1) + "/" + m.group(2));
      }
    }
    // lStar gets format float; every other added attr is declared without a format.
    Map<String, String> attrFormat = Map.of("lStar", "float");
    StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int count = 0;
    // A null parent makes the loader read android.R only from the android-all jar, not from the
    // running JDK's classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
      for (String type : List.of("attr", "color")) {
        Class<?> c = cl.loadClass("android.R$" + type);
        List<java.lang.reflect.Field> fields = new ArrayList<>(Arrays.asList(c.getFields()));
        fields.sort(Comparator.comparing(java.lang.reflect.Field::getName));
        for (java.lang.reflect.Field f : fields) {
          // Only int fields are considered, and names already public in framework-res are skipped,
          // so the overlay holds just what framework-res lacks.
          if (f.getType() != int.class || have.contains(type + "/" + f.getName())) continue;
          // The top byte is the package and the next byte the type. For example, 0x01010000 gives
          // package 0x01 and type 0x01, so it passes as an attr; a color must show type 0x06.
          int id = f.getInt(null);
          // skip "staged" ids (type byte 0xb7 and the like): only the ordinary attr (0x01) and color (0x06) types
          if ((id >>> 24) != 0x01 || ((id >>> 16) & 0xff) != (type.equals("attr") ? 0x01 : 0x06)) continue;
          if (type.equals("attr")) {
            String fmt = attrFormat.get(f.getName());
            values.append("  <attr name=\"").append(f.getName()).append('"').append(fmt == null ? "" : " format=\"" + fmt + "\"").append("/>\n");
          } else {
            values.append("  <color name=\"").append(f.getName()).append("\">#ff000000</color>\n");
          }
          // public.xml pins each added name to its id from android.R; %08x zero-pads that id to
          // eight hex digits.
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, f.getName(), id));
          count++;
        }
      }
    }
    values.append("</resources>\n");
    pub.append("</resources>\n");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), values);
    Files.writeString(dir.resolve("res/values/public.xml"), pub);
    // The package name android makes the names of this apk android:... when it is given to aapt
    // with -I.
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<manifest package=\"android\"/>\n");
    // -x makes aapt give the apk package id 0x01, the framework's, so that the pinned ids in
    // public.xml fit.
    run(List.of(arg("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), work.resolve("fw-extra-output.txt"));
    log("fw-extra.apk: " + count + " public attrs/colors newer than framework-res.apk");
    return apk;
  }

  // ---------------------------------------------------------------- R
  static void compile(List<Path> files, Path out) throws IOException {
    // No javac run at all when there are no R files.
    if (files.isEmpty()) return;
    JavaCompiler c = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = c.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      // -proc:none keeps annotation processors on the classpath from running on the R sources.
      // --release defaults to 8 through rRelease, and -Xlint:-options silences the warning javac
      // gives for an old release.
      List<String> opts = List.of("-d", out.toString(), "-nowarn", "-proc:none", "--release", arg("rRelease", "8"), "-Xlint:-options");
      // No diagnostic listener is given, so javac's errors go to System.err; a false result stops
      // the build.
      boolean ok = c.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromPaths(files)).call();
      if (!ok) throw new IllegalStateException("javac failed on generated R.java");
    }
    log("compiled " + files.size() + " R.java into " + out);
  }

  // "int type name value" / "int[] styleable name { .. }"  ->  key "type name", value text
  static Map<String, String> readRTxt(Path rTxt) throws IOException {
    Map<String, String> m = new HashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      // Split into at most four parts so the value stays whole in p[3], e.g. "int[] styleable View
      // { a, b }" keeps "{ a, b }" as one value. Lines with fewer parts are ignored, and a later
      // duplicate key overwrites an earlier one.
      String[] p = line.split(" ", 4);
      if (p.length == 4) m.put(p[0] + " " + p[1] + " " + p[2], p[3].trim());
    }
    return m;
  }

  static int writeLibraryR(String pkg, Path libRTxt, Map<String, String> table, Path out) throws IOException {
    // The TreeMap sorts the inner classes by type name (anim, attr, color, ...) so the output is
    // stable.
    Map<String, StringBuilder> types = new TreeMap<>();
    int missing = 0;
    Set<String> done = new HashSet<>();
    for (String line : Files.readAllLines(libRTxt)) {
      String[] p = line.split(" ", 4);
      if (p.length < 4) continue;
      String key = p[0] + " " + p[1] + " " + p[2];
      // A symbol listed twice in the library R.txt is written once; two fields with one name would
      // not compile.
      if (!done.add(key)) continue;
      String v = table.get(key);
      // Symbols absent from the app's table are counted and get no field.
      if (v == null) { missing++; continue; }
      StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
      // An int[] value keeps aapt's brace form, which is a valid Java array initializer.
      if (p[0].equals("int[]")) sb.append("    public static final int[] ").append(p[2]).append(" = ").append(v).append(";\n");
      else sb.append("    public static final int ").append(p[2]).append(" = ").append(v).append(";\n");
    }
    // The scalar fields are static final ints with literal values, so they are compile-time
    // constants and javac inlines them into code compiled against this R.
    StringBuilder src = new StringBuilder("/* generated from R.txt by AndroidResPrep */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet())
      src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
    src.append("}\n");
    Files.createDirectories(out.getParent());
    Files.writeString(out, src.toString());
    return missing;
  }

  static void checkHandR(Path handR, Path rTxt) throws IOException {
    Map<String, String> table = new HashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      String[] p = line.split(" ", 4);   // int type name 0x7f...
      // Only scalar int entries are taken, keyed "type.name". styleable arrays are not checked.
      if (p.length == 4 && p[0].equals("int")) table.put(p[1] + "." + p[2], p[3].trim());
    }
    String src = Files.readString(handR);
    // Works line by line. A class line other than R sets the current type, and every int field on
    // a later line is checked against type.name.
    Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    Pattern fld = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    List<String> bad = new ArrayList<>();
    int checked = 0;
    String type = null;
    for (String line : src.split("\n")) {
      Matcher mc = cls.matcher(line);
      // Example: after "public static final class id {", the line "public static final int title =
      // 42;" is checked as id.title.
      if (mc.find() && !mc.group(1).equals("R")) type = mc.group(1);
      Matcher mf = fld.matcher(line);
      // Fields seen before the first inner class (type still null) are skipped.
      if (mf.find() && type != null) {
        String key = type + "." + mf.group(1);
        String want = table.get(key);
        if (want == null) continue;   // a name that no resource defines: nothing uses it
        checked++;
        // Long.decode reads both 0x hex and decimal, so the hex and decimal forms of one number
        // compare equal.
        if (Long.decode(want).longValue() != Long.decode(mf.group(2)).longValue()) bad.add(key + " = " + mf.group(2) + " but aapt assigned " + want);
      }
    }
    // All mismatches are gathered first, so a single failure lists every wrong constant.
    if (!bad.isEmpty()) throw new IllegalStateException("hand-written " + handR + " disagrees with aapt:\n  " + String.join("\n  ", bad));
    log("hand-written R.java: " + checked + " ids match the compiled resource table");
  }

  // ---------------------------------------------------------------- public ids
  // "type.name" -> value, from the int fields of hand-written R classes (decimal or hex)
  static Map<String, Long> readHandR(List<Path> files) throws IOException {
    // type.name keys, in the order the files and lines give them; a later file's value for the
    // same key overwrites an earlier one.
    Map<String, Long> m = new LinkedHashMap<>();
    Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    Pattern fld = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    for (Path f : files) {
      String type = null;
      for (String line : Files.readAllLines(f)) {
        Matcher mc = cls.matcher(line);
        if (mc.find() && !mc.group(1).equals("R")) type = mc.group(1);
        Matcher mf = fld.matcher(line);
        // The styleable class is skipped: its int fields are positions within attribute arrays,
        // not resource ids to pin.
        if (mf.find() && type != null && !type.equals("styleable")) m.put(type + "." + mf.group(1), Long.decode(mf.group(2)));
      }
    }
    return m;
  }

  static final Pattern VALUE_NAME = Pattern.compile("<(string|color|dimen|style|array|string-array|integer-array|bool|integer|plurals|attr|item)\\b([^>]*)>");
  static final Pattern NAME_ATTR = Pattern.compile("\\bname\\s*=\\s*\"([^\"]+)\"");
  static final Pattern TYPE_ATTR = Pattern.compile("\\btype\\s*=\\s*\"([^\"]+)\"");

  // every resource that the res folders define, pinned (public.xml) to the hand-written R's number
  static void writePublic(Map<String, Long> hand, List<Path> resDirs, Path out) throws IOException {
    // Keys use the R field form, with dots turned into underscores; the value is the name as
    // written. For example, style "Theme.App" gives the key style.Theme_App and keeps the value
    // Theme.App. The TreeMap sorts the entries, so public.xml is stable.
    Map<String, String> found = new TreeMap<>();   // "type.normalised" -> real name
    for (Path res : resDirs) {
      if (!Files.isDirectory(res)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        String dir = f.getParent().getFileName().toString();
        // The type is the folder name up to its first '-', e.g. drawable-hdpi gives drawable and
        // values-night gives values.
        String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
        String file = f.getFileName().toString();
        if (!type.equals("values")) {
          // A file resource's name ends at the first dot, so icon.9.png gives icon.
          String name = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
          found.put(type + "." + name.replace('.', '_'), name);
        }
        if (!file.endsWith(".xml")) continue;
        String s = Files.readString(f, StandardCharsets.UTF_8);
        // @+id declarations in any XML, layouts and values alike, become id entries.
        Matcher ids = PLUS_ID.matcher(s);
        while (ids.find()) found.put("id." + ids.group(1).replace('.', '_'), ids.group(1));
        if (!type.equals("values")) continue;
        Matcher m = VALUE_NAME.matcher(s);
        while (m.find()) {
          Matcher n = NAME_ATTR.matcher(m.group(2));
          // Elements without a name, and android: names (framework attrs referenced or re-declared
          // here), are not the app's resources and are skipped.
          if (!n.find() || n.group(1).startsWith("android:")) continue;
          String t = m.group(1);
          // string-array and integer-array both map to the array type, as they do in R.
          if (t.endsWith("-array")) t = "array";
          // An <item> takes its type from its type attribute and is skipped when it has none.
          if (t.equals("item")) { Matcher ty = TYPE_ATTR.matcher(m.group(2)); if (!ty.find()) continue; t = ty.group(1); }
          if (t.equals("attr") && !m.group(2).contains("format") && m.group(0).endsWith("/>")) continue;   // a reference only
          found.put(t + "." + n.group(1).replace('.', '_'), n.group(1));
        }
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int n = 0;
    for (Map.Entry<String, String> e : found.entrySet()) {
      Long v = hand.get(e.getKey());
      // Only resources that exist in these folders and have a hand-written number are pinned. The
      // rest keep whatever ids aapt assigns.
      if (v == null) continue;
      String type = e.getKey().substring(0, e.getKey().indexOf('.'));
      // %08x zero-pads the number to eight hex digits.
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, e.getValue(), v));
      n++;
    }
    sb.append("</resources>\n");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
    log("public.xml: " + n + " resources pinned to their R.java numbers");
  }

  // ---------------------------------------------------------------- util
  static void run(List<String> cmd, Path output) throws Exception {
    // stdout and stderr go together into the output file, so it holds the tool's full log.
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(output.toFile());
    int rc = pb.start().waitFor();
    if (rc != 0) {
      List<String> lines = Files.readAllLines(output);
      // On failure, up to 40 lines containing "rror" (Error or error) are quoted in the exception;
      // the whole log stays in the file.
      String tail = lines.stream().filter(l -> l.contains("rror")).limit(40).collect(Collectors.joining("\n"));
      throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed (" + rc + "), see " + output + ":\n" + tail);
    }
  }

  static void deleteTree(Path p) throws IOException {
    // A missing path is a no-op, so callers can clear folders that may not exist yet.
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order of the sorted paths puts every entry before its parent folder, so each
      // folder is already empty when it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
