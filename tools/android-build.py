#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; pom.xml runs it in generate-sources.

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar
   into target/classes, res/ and the package name kept for step 2.
2. Links the AARs' resources and src/main/res with Debian's aapt2 against framework-res.apk,
   the first commit's R ids pinned (--stable-ids from src/main/java/**/R.java), and writes an R
   for the app and for each library package, compiled into target/classes.
   SmartRefreshLayout 2.1.0 is built on the support library: its classes get the AndroidX names
   (as Gradle's jetifier would give them).
3. Writes Robolectric's test_config.properties, pointing at the manifest and the linked package.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
TARGET = os.path.join(BASE, 'target')
AARS = os.path.join(TARGET, 'aars')
WORK = os.path.join(TARGET, 'android')
CLASSES = os.path.join(TARGET, 'classes')
APP_PACKAGE = 'com.quavovik.electronic'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
FIRST_R = ['src/main/java/com/quavovik/electronic/R.java', 'src/main/java/androidx/recyclerview/R.java']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
AAPT2 = shutil.which('aapt2') or '/usr/lib/android-sdk/build-tools/debian/aapt2'
# Framework resources newer than framework-res.apk (API 29) that core 1.12 and material 1.9 name,
# with their public ids in android.R of API 35: lStar, and the 5 x 13 system palette colours.
SHADES = (0, 10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000)
NEWER_FRAMEWORK = {'attr': {'lStar': 0x01010647}, 'color': {
    f'system_{palette}_{shade}': 0x0106001d + 13 * p + s
    for p, palette in enumerate(('neutral1', 'neutral2', 'accent1', 'accent2', 'accent3'))
    for s, shade in enumerate(SHADES)}}


def run(*cmd):
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout + proc.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return proc.stdout


def unpack_aars():
    """Returns (package, res dir) of each AAR, its classes unpacked into target/classes."""
    libs = []
    os.makedirs(CLASSES, exist_ok=True)
    for name in sorted(os.listdir(AARS)):
        if not name.endswith('.aar'):
            continue
        out = os.path.join(WORK, 'aar', name[:-4])
        if not os.path.exists(os.path.join(out, '.done')):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(AARS, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libdir = os.path.join(out, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(CLASSES, [m for m in z.namelist() if not m.startswith('META-INF')])
            open(os.path.join(out, '.done'), 'w').close()
        if name.startswith(JETIFY_AARS):
            jetify(out)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res')
        libs.append((name[:-4], package, res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


# The support classes SmartRefreshLayout's kernel names, by their AndroidX names (jetifier's map).
JETIFY_AARS = ('refresh-layout-kernel',)
JETIFY = [(a.encode(), b.encode()) for a, b in (
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/NestedScrolling', 'androidx/core/view/NestedScrolling'),
    ('android/support/v4/view/ScrollingView', 'androidx/core/view/ScrollingView'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'))]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify_class(data):
    """The class file with the support names in its constant pool's strings renamed."""
    count = int.from_bytes(data[8:10], 'big')
    out = bytearray(data[:10])
    i, k = 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + n
        else:
            out += data[i:i + 1 + CP_SIZES[tag]]
            i += 1 + CP_SIZES[tag]
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def jetify(aar_dir):
    with zipfile.ZipFile(os.path.join(aar_dir, 'classes.jar')) as z:
        names = [m for m in z.namelist() if m.endswith('.class')]
    for name in names:
        path = os.path.join(CLASSES, name)
        data = open(path, 'rb').read()
        if b'android/support/' in data:
            open(path, 'wb').write(jetify_class(data))


def inline_macros(res):
    """aapt2 2.19 predates <macro>: put each macro's value where @macro/name is used."""
    macros = {}
    xml = [os.path.join(root, f) for root, _, files in os.walk(res) for f in files if f.endswith('.xml')]
    for path in xml:
        text = open(path, encoding='utf-8').read()
        found = re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text)
        if found:
            macros.update(found)
            open(path, 'w', encoding='utf-8').write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))
    if not macros:
        return
    for path in xml:
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def compile_res(name, res):
    out = os.path.join(WORK, 'compiled', name + '.zip')
    if not os.path.exists(out) or name == 'app':
        os.makedirs(os.path.dirname(out), exist_ok=True)
        inline_macros(res)
        run(AAPT2, 'compile', '--dir', res, '-o', out)
    return out


def framework_stub():
    """A second -I package named android holding only the NEWER_FRAMEWORK names at their ids."""
    out = os.path.join(WORK, 'android-newer.apk')
    stub = os.path.join(WORK, 'android-newer')
    values = os.path.join(stub, 'res', 'values')
    os.makedirs(values, exist_ok=True)
    items = []
    for kind, names in NEWER_FRAMEWORK.items():
        for n, v in names.items():
            items.append(f'  <attr name="{n}" format="float"/>' if kind == 'attr' else f'  <color name="{n}">#000000</color>')
            items.append(f'  <public type="{kind}" name="{n}" id="0x{v:08x}"/>')
    open(os.path.join(values, 'values.xml'), 'w').write('<resources>\n' + '\n'.join(items) + '\n</resources>\n')
    open(os.path.join(stub, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(AAPT2, 'compile', '--dir', os.path.join(stub, 'res'), '-o', os.path.join(stub, 'res.zip'))
    run(AAPT2, 'link', '-o', out, '--manifest', os.path.join(stub, 'AndroidManifest.xml'),
        '-x', os.path.join(stub, 'res.zip'))
    return out


def declared_styles():
    """{R field name: style name} of the styles in src/main/res (R writes a style's dots as _)."""
    names = {}
    for root, _, files in os.walk(RES):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(root, f), encoding='utf-8').read()):
                    names[n.replace('.', '_')] = n
    return names


def first_commit_ids():
    """{(type, name): id} from the first commit's R files (styleable attrs found by index)."""
    ids = {}
    styles = declared_styles()
    for rel in FIRST_R:
        text = re.sub(r'//[^\n]*', '', open(os.path.join(BASE, rel), encoding='utf-8').read())
        kind = None
        arrays, indexes = {}, {}
        for line in text.splitlines():
            m = re.search(r'static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r'static final int\[\] (\w+)\s*=\s*\{([^}]*)\}', line)
            if m:
                arrays[m.group(1)] = [v.strip() for v in m.group(2).split(',')]
                continue
            m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if not m:
                continue
            name, value = m.group(1), int(m.group(2), 0)
            if kind == 'styleable' or value < 0x7f000000:
                indexes[name] = value
                continue
            if kind == 'style':
                name = styles.get(name, name.replace('_', '.'))
            ids[(kind, name)] = value
        for field, index in indexes.items():
            owners = [s for s in arrays if field.startswith(s + '_')]
            if not owners:
                continue
            owner = max(owners, key=len)
            attr = field[len(owner) + 1:]
            value = arrays[owner][index]
            if not attr.startswith('android_') and value.startswith('0x'):
                ids.setdefault(('attr', attr), int(value, 16))
    return ids


def link(libs, ids):
    os.makedirs(WORK, exist_ok=True)
    stable = os.path.join(WORK, 'stable-ids.txt')
    with open(stable, 'w') as f:
        for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
            f.write(f'{APP_PACKAGE}:{kind}/{name} = 0x{value:08x}\n')
    zips = [compile_res(name, res) for name, _, res in libs if res]
    if os.path.isdir(RES):
        zips.append(compile_res('app', RES))
    java = os.path.join(WORK, 'r')
    shutil.rmtree(java, ignore_errors=True)
    packages = sorted({p for _, p, _ in libs if p != APP_PACKAGE} | {APP_PACKAGE + '.http'})
    apk = os.path.join(WORK, 'resources.ap_')
    cmd = [AAPT2, 'link', '-o', apk, '--manifest', MANIFEST, '-I', FRAMEWORK, '-I', framework_stub(),
           '--auto-add-overlay', '--java', java, '--extra-packages', ':'.join(packages),
           '--output-text-symbols', os.path.join(WORK, 'R.txt'), '--stable-ids', stable,
           '--no-version-vectors']
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    for z in zips:
        cmd += ['-R', z]
    run(*cmd)
    return apk, java


def check_ids(ids):
    made = {}
    for line in open(os.path.join(WORK, 'R.txt')):
        parts = line.split()
        if len(parts) == 4 and parts[0] == 'int':
            made[(parts[1], parts[2])] = int(parts[3], 16)
    wrong = [f'{k}/{n}: {made[(k, n.replace(".", "_"))]:#x}, not {v:#x}' for (k, n), v in ids.items()
             if (k, n.replace('.', '_')) in made and made[(k, n.replace('.', '_'))] != v]
    missing = sorted(f'{k}/{n}' for (k, n) in ids if (k, n.replace('.', '_')) not in made)
    if wrong:
        sys.exit('ids moved from the first commit: ' + '; '.join(wrong))
    listing = os.path.join(WORK, 'missing-ids.txt')
    if os.path.exists(listing):
        os.remove(listing)
    if missing:
        print(f'android-build: {len(missing)} first-commit resources not defined yet', file=sys.stderr)
        with open(listing, 'w') as f:
            f.write('\n'.join(missing) + '\n')


def compile_r(java):
    sources = [os.path.join(root, f) for root, _, files in os.walk(java) for f in files if f.endswith('.java')]
    run('javac', '-nowarn', '--release', '17', '-d', CLASSES, *sources)


def robolectric_config(apk):
    out = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def main():
    libs = unpack_aars()
    ids = first_commit_ids()
    apk, java = link(libs, ids)
    check_ids(ids)
    compile_r(java)
    robolectric_config(apk)


if __name__ == '__main__':
    main()
