"""Builds a small extra "android" resource package with the framework names (and their real ids from
android-all) that the resources use but that aapt v1's framework-res.apk lacks.
Usage: extra_android.py ANDROID_ALL_JAR WORKDIR FRAMEWORK_APK OUT_APK -S res ..."""
import os
import re
import subprocess
import sys

jar, work, framework, out = sys.argv[1:5]
resdirs = [a for a in sys.argv[5:] if a != "-S"]
os.makedirs(os.path.join(work, "res", "values"), exist_ok=True)
manifest = os.path.join(work, "AndroidManifest.xml")
open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')

known = set(re.findall(r'android:(\w+)/(\w+):', subprocess.run(
    ["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout))

used = set()
for res in resdirs:
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
                used.update(re.findall(r'@android:(\w+)/(\w+)', text))
                used.update(("attr", n) for n in re.findall(r'\?android:(?:attr/)?(\w+)', text))
                used.update(("attr", n) for n in re.findall(r'(?:name="|\s)android:(\w+)', text))

ids = {}


def constants(kind):
    if kind not in ids:
        ids[kind] = {}
        text = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$" + kind],
                              capture_output=True, text=True).stdout
        for name, value in re.findall(r'int (\w+) = (-?\d+);', text):
            ids[kind][name] = int(value) & 0xFFFFFFFF
    return ids[kind]


public, defs = [], []
for kind, name in sorted(used - known):
    rid = constants(kind).get(name)
    if rid is None:
        continue
    public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
    if kind == "attr":
        defs.append('<attr name="%s" format="reference|color|float|dimension|boolean|integer|string|fraction"/>' % name)
    elif kind == "color":
        defs.append('<color name="%s">#FF808080</color>' % name)
    elif kind == "dimen":
        defs.append('<dimen name="%s">0dp</dimen>' % name)
    elif kind == "style":
        defs.append('<style name="%s"/>' % name)
    else:
        defs.append('<item type="%s" name="%s">@null</item>' % (kind, name))
open(os.path.join(work, "res", "values", "values.xml"), "w").write(
    "<resources>\n" + "\n".join(public + defs) + "\n</resources>\n")
subprocess.run(["aapt", "package", "-f", "-x", "-M", manifest, "-S", os.path.join(work, "res"),
                "-I", framework, "-F", out], check=True)
print("extra android names:", len(public), file=sys.stderr)
