#!/usr/bin/env python3
"""Finds which files of src/main/java compile, and writes the rest into pom.xml's excluded list.

Run after `mvn -B generate-sources` (AAR classes and R in target/classes). It runs javac over every
source (and stubs/java), drops each file that has an error, and repeats until the rest compiles;
the files dropped are written between the EXCLUDED markers of pom.xml, a whole folder as one line.
"""
import os
import re
import subprocess
import sys

BASE = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
SRC = os.path.join(BASE, 'src/main/java')
ROOTS = [SRC, os.path.join(BASE, 'stubs/java')]
ALWAYS = {'com/quavovik/electronic/R.java', 'androidx/recyclerview/R.java'}


def sources(root):
    return sorted(os.path.relpath(os.path.join(r, f), root)
                  for r, _, fs in os.walk(root) for f in fs if f.endswith('.java'))


def classpath():
    out = os.path.join(BASE, 'target', 'compile-classpath.txt')
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=' + out], cwd=BASE, check=True)
    jars = [j for j in open(out).read().strip().split(':') if j.endswith('.jar')]
    return ':'.join([os.path.join(BASE, 'target', 'classes')] + jars)


def compiling_set():
    cp = classpath()
    files = [os.path.join(root, f) for root in ROOTS if os.path.isdir(root) for f in sources(root)
             if root != SRC or f not in ALWAYS]
    out = os.path.join(BASE, 'target', 'compile-set')
    while True:
        subprocess.run(['rm', '-rf', out])
        listing = os.path.join(BASE, 'target', 'compile-set.txt')
        open(listing, 'w').write('\n'.join(files) + '\n')
        p = subprocess.run(['javac', '-nowarn', '-proc:none', '--release', '17', '-Xmaxerrs', '100000',
                            '-encoding', 'UTF-8', '-cp', cp, '-d', out, '@' + listing], capture_output=True, text=True)
        bad = set(re.findall(r'^(/\S+\.java):\d+: error', p.stderr, re.M))
        print(f'{len(files)} files, {len(bad)} with errors', file=sys.stderr)
        if p.returncode == 0:
            return {os.path.relpath(f, SRC) for f in files if f.startswith(SRC + '/')}
        if not bad:
            sys.exit(p.stderr)
        files = [f for f in files if f not in bad]


def patterns(rel, excluded, everything):
    """Exclude patterns for folder rel: the folder itself if all of it is excluded."""
    inside = [f for f in everything if f.startswith(rel + '/')] if rel else everything
    if rel and all(f in excluded for f in inside):
        return [rel + '/**']
    direct = [f for f in inside if os.path.dirname(f) == rel]
    out = []
    if direct and all(f in excluded for f in direct) and len(direct) > 1:
        out.append((rel + '/' if rel else '') + '*.java')
    else:
        out += [f for f in direct if f in excluded]
    subdirs = sorted({f[len(rel) + 1 if rel else 0:].split('/')[0] for f in inside if os.path.dirname(f) != rel})
    for d in subdirs:
        out += patterns((rel + '/' if rel else '') + d, excluded, everything)
    return out


def main():
    everything = [f for f in sources(SRC) if f not in ALWAYS]
    compiled = compiling_set()
    excluded = {f for f in everything if f not in compiled}
    lines = patterns('', excluded, everything)
    pom = os.path.join(BASE, 'pom.xml')
    text = open(pom).read()
    block = ''.join(f'            <exclude>{p}</exclude>\n' for p in lines)
    text = re.sub(r'(<!-- EXCLUDED-BEGIN -->\n).*?(\s*<!-- EXCLUDED-END -->)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2),
                  text, flags=re.S)
    open(pom, 'w').write(text)
    print(f'{len(compiled)} of {len(everything)} files compile; {len(lines)} exclude lines', file=sys.stderr)


if __name__ == '__main__':
    main()
