#!/usr/bin/env python3
"""Build step that Maven runs (pom.xml, generate-sources).

Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes (on the
compile and test class path) and links the app's and the libraries' resources with Debian's aapt 1:
R.java for the app and for each library package, and target/app-res.ap_, the resource package that
Robolectric loads (named in test_config.properties). aapt 1 predates some resource syntax the AARs
use, so their values are rewritten to the older form first: <id> tags become <item type="id">,
<macro> values are inlined where @macro/ names them, and android: attributes lose the format that
constraintlayout redeclares them with; percentage dimens become fraction items. Resource folders
for API levels above 29 (those of framework-res.apk) are left out, and so is android:lStar (API 31)
from ColorStateListItem, whose index for it then names the library's own lStar. Layouts name their
ids with @+id/, so they may refer forward.
"""
import glob, os, re, shutil, subprocess, zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar, dest, classes):
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)


def rewrite_values(res):
    for d in glob.glob(os.path.join(res, "*-v*")):
        level = re.search(r"-v(\d+)$", d)
        if level and int(level.group(1)) > 29:
            shutil.rmtree(d)
    files = [f for f in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True)]
    macros = {}
    for f in files:
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[name] = value.strip()

    def inline(m):
        value = macros[m.group(1)]
        while value.startswith("@macro/"):
            value = macros[value[len("@macro/"):]]
        return value

    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", inline, new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if "/layout" in f:
            new = new.replace('"@id/', '"@+id/')
        new = new.replace('<attr name="android:lStar"/>', "")
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def main():
    os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
    for d in (f"{T}/aar-x", f"{T}/generated-sources/r"):
        shutil.rmtree(d, ignore_errors=True)
    for d in (f"{T}/aar-x", f"{T}/classes", f"{T}/generated-sources/r", f"{T}/test-classes/com/android/tools"):
        os.makedirs(d, exist_ok=True)
    res, pkgs = ["-S", "src/main/res"], []
    for aar in sorted(glob.glob(f"{T}/aar/*.aar")):
        dest = f"{T}/aar-x/" + os.path.basename(aar)[:-4]
        unpack(aar, dest, f"{T}/classes")
        if os.path.isdir(f"{dest}/res"):
            rewrite_values(f"{dest}/res")
            res += ["-S", f"{dest}/res"]
        pkgs.append(re.search(r'package="([^"]+)"', open(f"{dest}/AndroidManifest.xml").read()).group(1))
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", "src/main/AndroidManifest.xml", *res, "-I", FRAMEWORK,
                    "-J", f"{T}/generated-sources/r", "--extra-packages", ":".join(pkgs),
                    "-F", f"{T}/app-res.ap_"], check=True)
    for r in glob.glob(f"{T}/generated-sources/r/**/R.java", recursive=True):
        text = open(r, encoding="utf-8").read()
        text = re.sub(r"(public static final int ColorStateListItem_lStar = (\d+);)",
                      r"\1\n        public static final int ColorStateListItem_android_lStar = \2;", text)
        open(r, "w", encoding="utf-8").write(text)
    top = os.getcwd()
    with open(f"{T}/test-classes/com/android/tools/test_config.properties", "w") as f:
        f.write(f"android_resource_apk={top}/{T}/app-res.ap_\n"
                f"android_merged_manifest={top}/src/main/AndroidManifest.xml\n"
                "android_custom_package=com.misarel.shoppinglist\n")


main()
