#!/usr/bin/env python3
"""jetify.py CLASSES_DIR
Some served AARs (SmartRefreshLayout 2.x, ARouter, Tinker, RoundedImageView, RxBus) were built against the
old Android support library and relied on Gradle's jetifier. This does the same for their class files:
every support-library class name of MAP in a class file's constant pool is rewritten to its AndroidX name.
Names not in MAP stay (androidx itself keeps android/support/v4 AIDL descriptors)."""
import os, re, struct, sys

MAP = {
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/animation/FastOutSlowInInterpolator': 'androidx/interpolator/view/animation/FastOutSlowInInterpolator',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'android/support/v4/app/FragmentManager': 'androidx/fragment/app/FragmentManager',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
}
NAME = re.compile(rb'android/support/(?:annotation/[A-Za-z]+|[a-z0-9/]+/[A-Z][A-Za-z0-9]*)')


def rename(m):
    name = m.group(0).decode()
    if name.startswith('android/support/annotation/'):
        return ('androidx/annotation/' + name[len('android/support/annotation/'):]).encode()
    return MAP.get(name, name).encode()


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n, changed = [data[:10]], 10, 1, False
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            new = NAME.sub(rename, text)
            changed |= new != text
            out.append(bytes([1]) + struct.pack('>H', len(new)) + new)
            i += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 9: 4, 10: 4, 11: 4, 12: 4, 17: 4, 18: 4, 15: 3}[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(data[i:])
    return b''.join(out) if changed else None


done = 0
for d, _, files in os.walk(sys.argv[1]):
    if d.replace(os.sep, '/').rstrip('/').endswith(('android/support/v4', 'androidx')) or '/androidx/' in d + '/':
        continue
    for f in files:
        if f.endswith('.class'):
            p = os.path.join(d, f)
            data = open(p, 'rb').read()
            if b'android/support/' in data:
                new = jetify(data)
                if new is not None:
                    open(p, 'wb').write(new)
                    os.utime(p, (946684800, 946684800))  # aar-classes.sh's fixed time: the jar changes only with the AARs
                    done += 1
print(f'[android-build] jetified {done} class files', file=sys.stderr)
