#!/usr/bin/env python3
"""Build steps that Maven can't do by itself.

  aars      resolve the AndroidX/Play services AAR graph the way Gradle does (highest version
            wins, "[x]" read as x), fetch it with mvn, install each classes.jar as a plain jar
            under the AAR's coordinates and write two pom-only bundles (compile, test).
  generate  filter the first commit's sources by left-out.txt, make public.xml from the first
            commit's me/didit/sdk/R.java, and compile the resources with aapt (R classes and
            the resource apk that Robolectric reads).
"""
import hashlib, os, re, shutil, subprocess, sys, tempfile, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
LOCAL = os.path.join(M2, "local", "aar")
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP_GROUPS = ("org.jetbrains.kotlin", "org.jetbrains.kotlinx")


def path_of(g, a, v, ext):
    return os.path.join(M2, *g.split("."), a, v, "%s-%s.%s" % (a, v, ext))


def vkey(v):
    main, _, qual = v.partition("-")
    nums = [int(x) if x.isdigit() else 0 for x in main.split(".")]
    return (nums + [0] * (4 - len(nums)), 1 if not qual else 0,
            [int(x) if x.isdigit() else x for x in re.findall(r"\d+|[a-z]+", qual)])


def clean_version(v):
    v = v.strip()
    if v[:1] in "[(":
        v = re.split(r"[,\])]", v[1:])[0]
    return v


def mvn_fetch(coords, kind):
    """Fetch artifacts (g, a, v) of one type with a single mvn call."""
    missing = [c for c in coords if not os.path.exists(path_of(*c, kind))]
    if not missing:
        return
    deps = "".join(
        "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
        "<type>%s</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        "</exclusion></exclusions></dependency>" % (g, a, v, kind) for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0'
                    '</modelVersion><groupId>local</groupId><artifactId>fetch</artifactId>'
                    '<version>1</version><packaging>pom</packaging><dependencies>%s'
                    '</dependencies></project>' % deps)
        subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"),
                        "dependency:resolve"], check=True)


def read_pom(g, a, v):
    root = ET.parse(path_of(g, a, v, "pom")).getroot()
    packaging = root.findtext(NS + "packaging") or "jar"
    deps = []
    for d in root.findall("%sdependencies/%sdependency" % (NS, NS)):
        scope = d.findtext(NS + "scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "") == "true":
            continue
        dv = d.findtext(NS + "version")
        if not dv:
            continue
        dv = dv.replace("${project.version}", v).replace("${version}", v)
        deps.append((d.findtext(NS + "groupId"), d.findtext(NS + "artifactId"), clean_version(dv)))
    return packaging, deps


def resolve(roots):
    chosen = {}
    for g, a, v in roots:
        if vkey(v) > vkey(chosen.get((g, a), "0")):
            chosen[(g, a)] = v
    while True:
        mvn_fetch([(g, a, v) for (g, a), v in chosen.items()], "pom")
        changed = False
        for (g, a), v in list(chosen.items()):
            for dg, da, dv in read_pom(g, a, v)[1]:
                if dg.startswith(SKIP_GROUPS):
                    continue
                if vkey(dv) > vkey(chosen.get((dg, da), "0")):
                    chosen[(dg, da)] = dv
                    changed = True
        if not changed:
            return chosen


def reachable(roots, chosen):
    seen, todo = set(), [(g, a) for g, a, _ in roots]
    while todo:
        ga = todo.pop()
        if ga in seen or ga not in chosen:
            continue
        seen.add(ga)
        todo += [(dg, da) for dg, da, _ in read_pom(*ga, chosen[ga])[1]]
    return seen


def fix_res(text):
    """aapt v1 rejects the <id name=x/> shorthand and framework attributes newer than API 29."""
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"\s*<item name=\"android:lStar\">[^<]*</item>", "", text)
    text = re.sub(r"\s*android:lStar=\"[^\"]*\"", "", text)
    text = re.sub(r"\s*<attr[^>]*name=\"android:lStar\"[^>]*/>", "", text)
    return text


def aars():
    listing = os.path.join(ROOT, "tools", "aars.txt")
    stamp = hashlib.sha256(open(listing, "rb").read() + open(__file__, "rb").read()).hexdigest()
    stamp_file = os.path.join(LOCAL, "stamp")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp:
        return
    roots = {"compile": [], "test": []}
    for line in open(listing):
        line = line.split("#")[0].split()
        if line:
            roots[line[0]].append(tuple(line[1].split(":")))
    chosen = resolve(roots["compile"] + roots["test"])
    compile_set = reachable(roots["compile"], chosen)
    test_set = reachable(roots["compile"] + roots["test"], chosen) - compile_set
    by_kind = {}
    for (g, a), v in chosen.items():
        by_kind.setdefault(read_pom(g, a, v)[0], []).append((g, a, v))
    mvn_fetch(by_kind.get("aar", []), "aar")
    mvn_fetch(by_kind.get("jar", []) + by_kind.get("bundle", []), "jar")
    shutil.rmtree(os.path.join(LOCAL, "res"), ignore_errors=True)
    resources, extra = [], {}
    for g, a, v in by_kind.get("aar", []):
        with zipfile.ZipFile(path_of(g, a, v, "aar")) as z:
            names = z.namelist()
            write_if_changed(path_of(g, a, v, "jar"),
                             z.read("classes.jar") if "classes.jar" in names else empty_jar())
            for n in names:
                if n.startswith("libs/") and n.endswith(".jar"):
                    lib = "%s-%s" % (a, os.path.basename(n)[:-4])
                    extra.setdefault((g, a), []).append(lib)
                    write_artifact("local.aarlibs", lib, v, z.read(n))
            pkg = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res:
                d = os.path.join(LOCAL, "res", "%s.%s-%s" % (g, a, v))
                for n in res:
                    p = os.path.join(d, n)
                    os.makedirs(os.path.dirname(p), exist_ok=True)
                    data = z.read(n)
                    if n.endswith(".xml"):
                        data = fix_res(data.decode("utf-8")).encode("utf-8")
                    with open(p, "wb") as f:
                        f.write(data)
                resources.append("%s\t%s" % (pkg, os.path.join(d, "res")))
            elif (g, a) in compile_set | test_set:
                resources.append("%s\t" % pkg)
    for name, members in (("compile-bundle", compile_set), ("test-bundle", test_set)):
        deps = []
        for g, a in sorted(members):
            v = chosen[(g, a)]
            deps.append((g, a, v))
            deps += [("local.aarlibs", lib, v) for lib in extra.get((g, a), [])]
        write_bundle(name, deps)
    with open(os.path.join(LOCAL, "resources.txt"), "w") as f:
        f.write("\n".join(sorted(resources)) + "\n")
    with open(stamp_file, "w") as f:
        f.write(stamp)


def write_if_changed(path, data):
    """Leaves a file that already holds data alone (other builds may be reading it)."""
    if os.path.exists(path) and os.path.getsize(path) == len(data) and open(path, "rb").read() == data:
        return
    with open(path, "wb") as out:
        out.write(data)


def empty_jar():
    import io
    buf = io.BytesIO()
    zipfile.ZipFile(buf, "w").close()
    return buf.getvalue()


def write_artifact(g, a, v, jar):
    os.makedirs(os.path.dirname(path_of(g, a, v, "jar")), exist_ok=True)
    with open(path_of(g, a, v, "jar"), "wb") as f:
        f.write(jar)
    with open(path_of(g, a, v, "pom"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></project>'
                % (g, a, v))


def write_bundle(name, deps):
    body = "".join(
        "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>"
        "</exclusions></dependency>" % d for d in deps)
    p = path_of("local.aar", name, "1", "pom")
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>local.aar</groupId><artifactId>%s</artifactId><version>1</version>'
                '<packaging>pom</packaging><dependencies>%s</dependencies></project>' % (name, body))


def left_out():
    """left-out.txt: one path (file or folder, under src/main/java) a line, then its reason."""
    paths = []
    for line in open(os.path.join(ROOT, "left-out.txt")):
        line = line.strip()
        if line and not line.startswith("#"):
            paths.append(line.split()[0].rstrip("/") or "/")
    return paths


def copy_tree(src, out, out_paths):
    """Copies the .java/.kt files under src to out, less those under out_paths (relative)."""
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out, exist_ok=True)
    count = total = 0
    for d, _, files in os.walk(src):
        for name in files:
            if not name.endswith((".java", ".kt")):
                continue
            rel = os.path.relpath(os.path.join(d, name), src)
            total += 1
            if any(rel == p or rel.startswith(p + "/") for p in out_paths):
                continue
            count += 1
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(os.path.join(d, name), dst)
    return count, total


def copy_sources(out):
    """src/main/java, start/ and src/test/java less left-out.txt: a path under src/main/java, or
    one that begins with / for a path from the repository's root (start/, src/test/java)."""
    paths = left_out()
    for tree, name in (("start", "start"), ("src/test/java", "test")):
        prefix = "/" + tree + "/"
        copy_tree(os.path.join(ROOT, tree), os.path.join(out, name),
                  [p[len(prefix):] for p in paths if p.startswith(prefix)])
    return copy_tree(os.path.join(ROOT, "src", "main", "java"), os.path.join(out, "sources"),
                     [p for p in paths if not p.startswith("/")])


def defined_resources(res_dirs):
    """(type, name) of every resource that the given res folders define."""
    found = set()
    for res in res_dirs:
        for d in os.listdir(res):
            kind = d.split("-")[0]
            for name in os.listdir(os.path.join(res, d)):
                if kind != "values":
                    found.add((kind, name.split(".")[0]))
                    continue
                for m in re.finditer(r'<(\w[\w-]*)\s+(?:type="(\w+)"\s+)?name="([^"]+)"',
                                     open(os.path.join(res, d, name), encoding="utf-8").read()):
                    tag, typ, n = m.groups()
                    kind2 = typ or {"string-array": "array", "integer-array": "array",
                                    "declare-styleable": "styleable"}.get(tag, tag)
                    found.add((kind2, n.replace(".", "_")))
    return found


def public_xml(out, res_dirs):
    """Pins the ids of the first commit's me/didit/sdk/R.java for the resources that exist."""
    text = open(os.path.join(ROOT, "src/main/java/me/didit/sdk/R.java")).read()
    have = defined_resources(res_dirs)
    lines = []
    for block in re.finditer(r"static final class (\w+) \{(.*?)\n\s*\}", text, re.S):
        kind = block.group(1)
        for name, value in re.findall(r"int (\w+) = (\d+);", block.group(2)):
            if (kind, name) in have:
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(value)))
    d = os.path.join(out, "values")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(lines))


def generate():
    out = sys.argv[2]
    os.makedirs(out, exist_ok=True)
    # Both compilers rebuild everything; classes of files now left out must not linger.
    for stale in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(os.path.dirname(out), stale), ignore_errors=True)
    count, total = copy_sources(out)
    with open(os.path.join(out, "compiled.txt"), "w") as f:
        f.write("%d %d\n" % (count, total))
    libs = [l.rstrip("\n").split("\t") for l in open(os.path.join(LOCAL, "resources.txt")) if l.strip()]
    own = [os.path.join(ROOT, "src", "main", "res")]
    pub = os.path.join(out, "public-res")
    shutil.rmtree(pub, ignore_errors=True)
    public_xml(pub, own)
    manifest = open(os.path.join(ROOT, "src", "main", "AndroidManifest.xml")).read()
    # Compose tests start androidx.activity.ComponentActivity; the resource apk declares it too.
    manifest = manifest.replace("</application>", '    <activity android:name='
                                '"androidx.activity.ComponentActivity" android:exported="true"/>\n'
                                '    </application>')
    os.makedirs(os.path.join(out, "test-config", "com", "android", "tools"), exist_ok=True)
    with open(os.path.join(out, "AndroidManifest.xml"), "w") as f:
        f.write(manifest)
    r = os.path.join(out, "r")
    shutil.rmtree(r, ignore_errors=True)
    os.makedirs(r)
    packages = sorted({p for p, d in libs if d} | {"me.didit.sdk", "com.google.android.gms.tapandpay"})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(out, "AndroidManifest.xml"),
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "--custom-package", "com.eltaro.cloudmining.apk",
           "--extra-packages", ":".join(packages),
           "-J", r, "-F", os.path.join(out, "resources.ap_")]
    for res in [pub] + own:
        cmd += ["-S", res]
    for _, d in libs:
        if d:
            cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    with open(os.path.join(out, "test-config", "com", "android", "tools",
                           "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=com.eltaro.cloudmining\n"
                % (os.path.join(out, "AndroidManifest.xml"), os.path.join(out, "resources.ap_")))


if __name__ == "__main__":
    {"aars": aars, "generate": generate}[sys.argv[1]]()
