#!/usr/bin/env python3
"""included-sources.py LIST OUT ROOT...
Links every .java/.kt file of each ROOT (src/main/java, stubs) into OUT, less the files of
src/main/java that LIST keeps out of the build. LIST: one entry a line, a path relative to
src/main/java (a folder ends with '/'), then its reason; '#' starts a comment line.
Kotlin and javac then compile OUT. Up to date when no file or folder is newer than OUT's stamp."""
import os, sys

lst, out, roots = sys.argv[1], sys.argv[2], sys.argv[3:]
kept_out = set()
for line in open(lst, encoding='utf-8'):
    line = line.strip()
    if line and not line.startswith('#'):
        kept_out.add(line.split()[0])


def is_kept_out(rel):
    if rel in kept_out:
        return True
    parts = rel.split('/')
    return any('/'.join(parts[:i]) + '/' in kept_out for i in range(1, len(parts)))


wanted = {}
for n, root in enumerate(roots):
    if not os.path.isdir(root):
        continue
    for d, _, files in os.walk(root):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            path = os.path.join(d, f)
            rel = os.path.relpath(path, root)
            if n == 0 and is_kept_out(rel):
                continue
            if rel in wanted:
                sys.exit(f'[android-build] {rel} is in two source roots')
            wanted[rel] = os.path.abspath(path)

have = {}
if os.path.isdir(out):
    for d, _, files in os.walk(out):
        for f in files:
            p = os.path.join(d, f)
            have[os.path.relpath(p, out)] = os.readlink(p) if os.path.islink(p) else None
for rel, target in have.items():
    if wanted.get(rel) != target:
        os.remove(os.path.join(out, rel))
for rel, target in wanted.items():
    if have.get(rel) != target:
        p = os.path.join(out, rel)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        os.symlink(target, p)
print(f'[android-build] {len(wanted)} source files linked into {out} ({len(kept_out)} entries kept out)', file=sys.stderr)
