#!/usr/bin/env python3
"""Lists the Activity/Service/Receiver/Provider classes of the first commit that the build compiled
but src/main/AndroidManifest.xml does not register.

Usage (after a build, from the repo root): python3 tools/check-manifest.py [FIRST_COMMIT]
The first commit defaults to the repository's root commit. A class counts as compiled when
app/target/classes holds it; its kind comes from its superclass chain, read from the class files of
app/target/classes and the jars of app/target/test-classpath.txt (android-all included).
Base classes (extended by another compiled class, e.g. BaseStateActivity) are not listed.
Prints one line per missing class: KIND CLASS. Exit status 1 when any is missing.
"""
import os
import re
import struct
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
CLASSES = os.path.join(ROOT, "app/target/classes")
CLASSPATH = os.path.join(ROOT, "app/target/test-classpath.txt")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
KINDS = {
    "android/app/Activity": "activity",
    "android/app/Service": "service",
    "android/content/BroadcastReceiver": "receiver",
    "android/content/ContentProvider": "provider",
}


def super_name(data):
    """The superclass's internal name of a class file (None for java/lang/Object), and whether it is abstract."""
    count = struct.unpack(">H", data[8:10])[0]
    pos, pool, i = 10, {}, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            pool[i] = data[pos + 3:pos + 3 + n].decode("utf-8", "replace")
            pos += 3 + n
        elif tag in (7, 8, 16, 19, 20):
            pool[i] = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            pos += 3
        elif tag == 15:
            pos += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            pos += 5
        elif tag in (5, 6):
            pos += 9
            i += 1
        else:
            raise ValueError("constant pool tag %d" % tag)
        i += 1
    flags, sup = struct.unpack(">HxxH", data[pos:pos + 6])
    return (pool[pool[sup]] if sup else None), bool(flags & 0x0400)


class Hierarchy:
    def __init__(self):
        self.jars = []
        if os.path.exists(CLASSPATH):
            for p in open(CLASSPATH).read().strip().split(":"):
                if p.endswith(".jar") and os.path.exists(p):
                    self.jars.append(zipfile.ZipFile(p))
        self.cache = {}
        self.bases = set()  # classes that a compiled class extends: base classes, not screens of their own

    def read(self, name):
        f = os.path.join(CLASSES, name + ".class")
        if os.path.exists(f):
            return open(f, "rb").read()
        for jar in self.jars:
            try:
                return jar.read(name + ".class")
            except KeyError:
                pass
        return None

    def kind(self, name):
        seen = name
        while name and name not in KINDS:
            if name not in self.cache:
                data = self.read(name)
                self.cache[name] = super_name(data) if data else (None, False)
            if name == seen and self.cache[name][1]:
                return None  # abstract: a base class, not a component
            name = self.cache[name][0]
            if name:
                self.bases.add(name)
        return KINDS.get(name) if name != seen else None


def first_commit_classes(commit):
    out = subprocess.check_output(["git", "-C", ROOT, "ls-tree", "-r", "--name-only", commit, "src/main/java"], text=True)
    for path in out.split():
        if path.endswith((".java", ".kt")):
            stem = path[len("src/main/java/"):].rsplit(".", 1)[0]
            yield stem
            text = subprocess.check_output(["git", "-C", ROOT, "show", "%s:%s" % (commit, path)], text=True)
            for other in set(re.findall(r"^(?:[a-z]+ )*class (\w+)", text, re.M)):  # more classes in one file
                if other != stem.rsplit("/", 1)[-1]:
                    yield stem.rsplit("/", 1)[0] + "/" + other


def main():
    commit = sys.argv[1] if len(sys.argv) > 1 else subprocess.check_output(
        ["git", "-C", ROOT, "rev-list", "--max-parents=0", "HEAD"], text=True).split()[0]
    registered = set(re.findall(r'<(?:activity|service|receiver|provider)\b[^>]*?android:name="([^"]+)"',
                                open(MANIFEST).read(), re.S))
    h, missing = Hierarchy(), []
    for name in first_commit_classes(commit):
        if not os.path.exists(os.path.join(CLASSES, name + ".class")):
            continue
        kind = h.kind(name)
        if kind and name.replace("/", ".") not in registered:
            missing.append((kind, name))
    missing = ["%s %s" % (kind, name.replace("/", ".")) for kind, name in missing if name not in h.bases]
    for line in sorted(missing):
        print(line)
    return 1 if missing else 0


if __name__ == "__main__":
    sys.exit(main())
