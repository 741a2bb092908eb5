#!/usr/bin/env python3
"""Compile census: javac over every Java file of the tree (src/main/java + stubs) against the full
library classpath and the current R, into a private output dir; prints errors per package and file.

  python3 scripts/census.py [--grep REGEX] [--out DIR] [--rebuild-r] [--fixpoint]

Needs one `mvn -B -q generate-sources` first (AARs unpacked, library R written to target/).
--rebuild-r  regenerate the app R from src/main/res (aapt) into the private dir first
--grep       print the errors of files whose path matches REGEX
--fixpoint   drop files with errors until the rest compiles; write that exclude list into pom.xml
"""
import argparse, collections, glob, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')


def classpath():
    cp_file = os.path.join(T, 'cp.txt')
    if not os.path.exists(cp_file):
        subprocess.run(['mvn', '-B', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file],
                       cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    jars = [p for p in open(cp_file).read().strip().split(':') if p.endswith('.jar')]
    jars += sorted(glob.glob(os.path.join(T, 'android', 'aar', '*', 'classes.jar')))
    jars += sorted(glob.glob(os.path.join(T, 'android', 'aar', '*', 'libs', '*.jar')))
    return ':'.join(jars)


def app_r(out):
    """Writes the app R into out/r (aapt, app package only); returns its path."""
    cmd = open(os.path.join(T, 'android', 'aapt-command.txt')).read().split()
    rdir = os.path.join(out, 'r')
    os.makedirs(rdir, exist_ok=True)
    args, skip = [], False
    for i, a in enumerate(cmd):
        if skip:
            skip = False
            continue
        if a == '--extra-packages':
            skip = True
            continue
        args.append(a)
    args[args.index('-J') + 1] = rdir
    args[args.index('-F') + 1] = os.path.join(out, 'res.ap_')
    p = subprocess.run(args, capture_output=True, text=True)
    if p.returncode:
        sys.exit('aapt failed:\n' + p.stderr[-4000:])
    return os.path.join(rdir, 'com', 'alvobex', 'handset', 'R.java')


def sources(excluded=()):
    files = []
    for base in ('src/main/java', 'stubs'):
        for d, _, fs in os.walk(os.path.join(ROOT, base)):
            for f in fs:
                rel = os.path.relpath(os.path.join(d, f), ROOT)
                if f.endswith('.java') and not re.match(r'R\$\w+\.java$', f) and rel not in excluded:
                    files.append(rel)
    return sorted(files)


def compile_(files, out, rfile, cp):
    gen = [p for p in glob.glob(os.path.join(T, 'generated-sources', 'r', '**', 'R.java'), recursive=True)
           if not p.endswith('com/alvobex/handset/R.java')]
    gen.append(rfile)
    classes = os.path.join(out, 'classes')
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes)
    argfile = os.path.join(out, 'sources.txt')
    open(argfile, 'w').write('\n'.join([os.path.join(ROOT, f) for f in files] + gen) + '\n')
    p = subprocess.run(['javac', '-J-Xmx2g', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                        '-XDshould-stop.ifError=FLOW', '-d', classes, '-cp', cp, '@' + argfile],
                       capture_output=True, text=True)
    open(os.path.join(out, 'javac.log'), 'w').write(p.stdout + p.stderr)
    errs = collections.defaultdict(list)
    for m in re.finditer(r'^(/\S+?\.java):(\d+): error: (.*)$', p.stdout + p.stderr, re.M):
        errs[os.path.relpath(m.group(1), ROOT)].append((int(m.group(2)), m.group(3)))
    return errs


def write_excludes(excluded):
    pom = os.path.join(ROOT, 'pom.xml')
    text = open(pom).read()
    block = ''.join('            <exclude>%s</exclude>\n' % re.sub(r'^(src/main/java|stubs)/', '', f) for f in sorted(excluded))
    text = re.sub(r'(<!-- BEGIN census excludes -->\n)(.*?)(\s*<!-- END census excludes -->)',
                  lambda m: m.group(1) + block.rstrip('\n') + m.group(3), text, flags=re.S)
    open(pom, 'w').write(text)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--grep')
    ap.add_argument('--out', default='/tmp/census-%d' % os.getpid())
    ap.add_argument('--rebuild-r', action='store_true')
    ap.add_argument('--fixpoint', action='store_true')
    a = ap.parse_args()
    os.makedirs(a.out, exist_ok=True)
    rfile = app_r(a.out) if a.rebuild_r else os.path.join(T, 'generated-sources', 'r', 'com', 'alvobex', 'handset', 'R.java')
    cp = classpath()
    files = sources()
    errs = compile_(files, a.out, rfile, cp)
    total = sum(len(v) for v in errs.values())
    per_pkg = collections.Counter()
    per_pkg_files = collections.Counter()
    for f, v in errs.items():
        per_pkg[os.path.dirname(f)] += len(v)
        per_pkg_files[os.path.dirname(f)] += 1
    print('%d files, %d with errors, %d errors' % (len(files), len(errs), total))
    for pkg, n in sorted(per_pkg.items()):
        print('  %5d errors %4d files  %s' % (n, per_pkg_files[pkg], pkg))
    if a.grep:
        for f in sorted(errs):
            if re.search(a.grep, f):
                for line, msg in errs[f]:
                    print('%s:%d: %s' % (f, line, msg))
    if a.fixpoint:
        excluded = set(errs)
        while errs:
            errs = compile_(sources(excluded), a.out, rfile, cp)
            excluded |= set(errs)
            print('fixpoint: %d excluded, %d still failing' % (len(excluded), len(errs)))
        write_excludes(excluded)
        print('pom.xml: %d files excluded, %d compile' % (len(excluded), len(files) - len(excluded)))
    print('log: %s/javac.log' % a.out)


if __name__ == '__main__':
    main()
