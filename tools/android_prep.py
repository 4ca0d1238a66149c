"""Android prep step for a Maven build (no Gradle, no Android SDK). Needs python3 and Debian's aapt.
1 unzip every AAR listed by dependency:build-classpath (Maven order, transitive);
2 classes.jar + libs/*.jar of each AAR -> target/classes (test-only AARs -> target/test-classes);
3 rewrite res that aapt v1 rejects (aapt2-only syntax): <macro>/@macro, <id name>, <dimen>N%</dimen>,
  format= on android: attrs in styleables, forward @id/ refs, inline <aapt:attr> blocks;
  fit res + a manifest copy to an older framework (Debian's framework-res.apk, API 29): drop -vN folders with
  N > its API, android: attrs / style items / styleable attrs it lacks (android:lStar), values naming its missing res;
4 aapt: app res + all AAR res -> app R.java, resources.ap_, R.txt; R.java per library package (its R.txt symbols;
  styleables that lost a framework attr are re-made from the library R.txt so library code still links);
5 com/android/tools/test_config.properties for Robolectric; target/android-data (the tests' ANDROID_DATA) emptied,
  so each run starts as a fresh install, with no file cached from older content;
6 resource holders that the sources name under other names than the app's R (module R classes, AppResourceIds,
  *ResourceIds, *Resources) and that no source defines: written with the app's ids for the symbols they are used with;
7 the source set: src/main/java + stubs/java less the paths (files or folders/) listed in left-out.txt, linked into
  target/src-build, which kotlinc and javac compile.
usage: android_prep.py BASEDIR BUILD_DIR FRAMEWORK_APK"""
import os, re, shutil, subprocess, sys, zipfile
from xml.dom import minidom

base, build, fw = sys.argv[1:4]
X, GEN = os.path.join(build, 'aar-x'), os.path.join(build, 'generated-sources', 'r')
MANIFEST = os.path.join(base, 'src/main/AndroidManifest.xml')
pkg_of = lambda mf: re.search(r'package="([^"]+)"', open(mf, encoding='utf-8').read()).group(1)
app_pkg = pkg_of(MANIFEST)

def aar_list(name):
    p = os.path.join(build, name)
    return [a for a in open(p).read().strip().split(os.pathsep) if a] if os.path.exists(p) else []

def extract_classes(d, dest):
    libs = os.path.join(d, 'libs')
    jars = [os.path.join(d, 'classes.jar')] + ([os.path.join(libs, j) for j in sorted(os.listdir(libs))
                                               if j.endswith('.jar')] if os.path.isdir(libs) else [])
    for j in filter(os.path.exists, jars):
        with zipfile.ZipFile(j) as z:
            for e in z.namelist():
                if not e.endswith('/') and e not in ('META-INF/MANIFEST.MF', 'module-info.class'):
                    z.extract(e, dest)

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
DIMEN_PCT = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>')
FMT1 = re.compile(r'(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"')
FMT2 = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")')
INLINE_TYPE = {'objectAnimator': 'animator', 'animator': 'animator', 'set': 'animator',
               'pathInterpolator': 'interpolator'}  # anything else (vector, shape, ...) -> drawable

def xml_files(res):
    return [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]

def extract_inline(path, res):
    """<aapt:attr name="android:x"><child/></aapt:attr> -> own resource file + x="@type/name"."""
    doc = minidom.parse(path)
    folder = os.path.basename(os.path.dirname(path))
    quals = folder[folder.index('-'):] if '-' in folder else ''
    stem, n = os.path.splitext(os.path.basename(path))[0], 0
    while doc.getElementsByTagName('aapt:attr'):
        node = doc.getElementsByTagName('aapt:attr')[-1]
        child = next(c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE)
        rtype, name = INLINE_TYPE.get(child.tagName, 'drawable'), '%s__inline%d' % (stem, n)
        n += 1
        out = minidom.Document(); c2 = child.cloneNode(True)
        for k, v in doc.documentElement.attributes.items():
            if k.startswith('xmlns') and not c2.hasAttribute(k):
                c2.setAttribute(k, v)
        out.appendChild(c2)
        os.makedirs(os.path.join(res, rtype + quals), exist_ok=True)
        with open(os.path.join(res, rtype + quals, name + '.xml'), 'w', encoding='utf-8') as f:
            f.write(out.toxml())
        node.parentNode.setAttribute(node.getAttribute('name'), '@%s/%s' % (rtype, name))
        node.parentNode.removeChild(node)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(doc.toxml())

def framework_info(fw):
    """API level and public resource names (type -> set) of the -I framework."""
    if not os.path.exists(fw):
        sys.exit('android-prep: %s missing (apt-get install -y android-framework-res)' % fw)
    api = int(re.search(r"sdkVersion:'(\d+)'", subprocess.run(['aapt', 'dump', 'badging', fw],
                        capture_output=True, text=True).stdout).group(1))
    names = {}
    for m in re.finditer(r'spec resource 0x01\w+ android:(\w+)/(\S+): flags=0x4',
                         subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout):
        names.setdefault(m.group(1), set()).add(m.group(2))
    return api, names

API_DIR = re.compile(r'-v(\d+)$')
ANDROID_ATTR = re.compile(r'\s+android:([\w]+)="([^"]*)"')
STYLE_ITEM = re.compile(r'\s*<item\s+name="(android:)?([\w.]+)"[^>]*?(?:/>|>(.*?)</item>)', re.S)
STYLEABLE_ATTR = re.compile(r'\s*<attr\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</attr>)', re.S)
FW_REF = re.compile(r'[@?]android:(?:(\w+)/)?([\w.]+)')

def fit_framework(res_dirs, files, api, names):
    """Make res (and the manifest copy in files) link against an older framework: drop folders for newer APIs
    (-vN, N > api); drop android: attributes, style items and styleable attrs that the framework does not define,
    and attributes / style items whose value refers to a framework resource it lacks (@android:color/system_*)."""
    dropped = {'dirs': 0, 'attrs': set(), 'refs': set()}
    def known_ref(v):
        for m in FW_REF.finditer(v or ''):
            t = m.group(1) or 'attr'
            if m.group(2) not in names.get(t, ()):
                dropped['refs'].add('%s/%s' % (t, m.group(2)))
                return False
        return True
    def known_attr(n):
        if n in names['attr']:
            return True
        dropped['attrs'].add(n)
        return False
    for res in res_dirs:
        for d in os.listdir(res):
            m = API_DIR.search(d)
            if m and int(m.group(1)) > api:
                shutil.rmtree(os.path.join(res, d)); dropped['dirs'] += 1
    for p in files + [p for r in res_dirs for p in xml_files(r)]:
        t = o = open(p, encoding='utf-8').read()
        t = ANDROID_ATTR.sub(lambda m: m.group(0) if known_attr(m.group(1)) and known_ref(m.group(2)) else '', t)
        t = STYLE_ITEM.sub(lambda m: m.group(0) if (not m.group(1) or known_attr(m.group(2)))
                           and known_ref(m.group(3)) else '', t)
        t = STYLEABLE_ATTR.sub(lambda m: m.group(0) if known_attr(m.group(1)) else '', t)
        if t != o:
            open(p, 'w', encoding='utf-8').write(t)
    return dropped

def fix_res(res_dirs):
    macros = {}
    for p in (p for r in res_dirs for p in xml_files(r)):
        t = open(p, encoding='utf-8').read()
        macros.update((m.group(1), m.group(2).strip()) for m in MACRO.finditer(t))
    def resolve(v, depth=0):
        return v if depth > 20 else re.sub(r'@macro/([\w.]+)', lambda m: resolve(macros[m.group(1)], depth + 1), v)
    for res in res_dirs:
        for p in xml_files(res):
            t = o = open(p, encoding='utf-8').read()
            t = resolve(MACRO.sub('', t))
            if not os.path.basename(os.path.dirname(p)).startswith('values'):
                t = t.replace('"@id/', '"@+id/')  # aapt2 accepts forward @id refs, aapt v1 wants @+id
            else:
                t = DIMEN_PCT.sub(r'<item type="dimen" name="\1" format="fraction">\2</item>',
                                  ID_TAG.sub(r'<item type="id" name="\1"/>', t))
                if 'declare-styleable' in t:
                    t = FMT2.sub(r'\1\2', FMT1.sub(r'\1', t))
            if t != o:
                open(p, 'w', encoding='utf-8').write(t)
            if 'aapt:attr' in t:
                extract_inline(p, res)

def read_rtxt(path):
    out = {}
    for line in open(path, encoding='utf-8'):
        f = line.strip().split(' ', 3)
        if len(f) == 4:
            out[(f[1], f[2])] = (f[0], f[3])
    return out

def remake_styleables(lib, final):
    """Styleables of a library R.txt that lost a framework attr (dropped by fit_framework, e.g. android:lStar):
    re-made so library code still links (core reads ColorStateListItem_android_lStar on SDK >= 31).
    Framework attrs keep their public id from the library R.txt, the others take the final id;
    sorted by id as aapt does, indices recomputed."""
    arrays = sorted((n for (t, n), (jt, _) in lib.items() if t == 'styleable' and jt == 'int[]'), key=len, reverse=True)
    owner = lambda kid: next((a for a in arrays if kid.startswith(a + '_')), None)
    out = {}
    for a in {owner(n) for (t, n) in lib if t == 'styleable' and (t, n) not in final} - {None}:
        if ('styleable', a) not in final:
            continue  # whole styleable stale
        old, ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', lib[('styleable', a)][1])], {}
        for (t, n), (jt, v) in lib.items():
            if t == 'styleable' and jt == 'int' and owner(n) == a:
                i = old[int(v)]
                i = i if i >> 24 == 0x01 else int(final.get(('attr', n[len(a) + 1:]), ('', '0'))[1], 16)
                if i:
                    ids[n] = i
        order = sorted(ids, key=ids.get)
        out[('styleable', a)] = ('int[]', '{ %s }' % ', '.join('0x%08x' % ids[n] for n in order))
        out.update((('styleable', n), ('int', str(k))) for k, n in enumerate(order))
    return out

def source_set():
    """Links every source file of src/main/java and stubs/java that left-out.txt does not name into target/src-build."""
    out = os.path.join(build, 'src-build')
    shutil.rmtree(out, ignore_errors=True)
    left = []
    lo = os.path.join(base, 'left-out.txt')
    for line in (open(lo, encoding='utf-8') if os.path.exists(lo) else []):
        line = line.strip()
        if line and not line.startswith('#'):
            left.append(line.split()[0])
    files, n_left = {}, 0
    for root in ('src/main/java', 'stubs/java'):
        top = os.path.join(base, root)
        for r, _, fs in os.walk(top):
            for f in fs:
                if not f.endswith(('.kt', '.java')):
                    continue
                path = os.path.relpath(os.path.join(r, f), base)
                if any(path == l or (l.endswith('/') and path.startswith(l)) for l in left):
                    n_left += 1
                    continue
                rel = os.path.relpath(os.path.join(r, f), top)
                if rel in files:
                    sys.exit('android-prep: %s stands in both %s and %s' % (rel, files[rel], path))
                files[rel] = path
    for rel, path in files.items():
        os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
        os.symlink(os.path.join(base, path), os.path.join(out, rel))
    print('android-prep: %d source files in the build, %d left out (left-out.txt)' % (len(files), n_left))

source_set()
main_aars = aar_list('aar-main.txt')
test_only = [a for a in aar_list('aar-test.txt') if a not in set(main_aars)]
shutil.rmtree(X, ignore_errors=True)
dirs = []
for aars, sub, dest in ((main_aars, 'main', 'classes'), (test_only, 'test', 'test-classes')):
    for a in aars:
        d = os.path.join(X, sub, os.path.basename(a)[:-4])
        with zipfile.ZipFile(a) as z:
            z.extractall(d)
        extract_classes(d, os.path.join(build, dest))
        if sub == 'main':
            dirs.append(d)
app_res = os.path.join(X, 'app-res')
if os.path.isdir(os.path.join(base, 'src/main/res')):
    shutil.copytree(os.path.join(base, 'src/main/res'), app_res)
res_dirs = [r for r in [app_res] + [os.path.join(d, 'res') for d in dirs] if os.path.isdir(r)]
fix_res(res_dirs)
manifest = os.path.join(X, 'AndroidManifest.xml')
shutil.copy(MANIFEST, manifest)
fw_api, fw_names = framework_info(fw)
dropped = fit_framework(res_dirs, [manifest], fw_api, fw_names)
print('android-prep: framework API %d: dropped %d res folders (-vN, N > %d), android: attrs %s, refs to missing %s'
      % (fw_api, dropped['dirs'], fw_api, sorted(dropped['attrs']), sorted(dropped['refs'])))

shutil.rmtree(GEN, ignore_errors=True); os.makedirs(GEN)
rtxt_dir = os.path.join(build, 'aapt-rtxt'); os.makedirs(rtxt_dir, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest]
for r in res_dirs:  # first -S wins: app, then AARs in Maven dependency order
    cmd += ['-S', r]
if os.path.isdir(os.path.join(base, 'src/main/assets')):
    cmd += ['-A', os.path.join(base, 'src/main/assets')]
cmd += ['-I', fw, '-J', GEN, '--output-text-symbols', rtxt_dir, '-F', os.path.join(build, 'resources.ap_')]
open(os.path.join(build, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
subprocess.run(cmd, check=True)

# R of each library package = symbols of its own R.txt, ids from the final R.txt (AGP does the same)
final, lib_syms, missing = read_rtxt(os.path.join(rtxt_dir, 'R.txt')), {}, set()
for d in dirs:
    rt = os.path.join(d, 'R.txt')
    if os.path.exists(rt) and os.path.getsize(rt) > 0 and pkg_of(os.path.join(d, 'AndroidManifest.xml')) != app_pkg:
        lib_syms.setdefault(pkg_of(os.path.join(d, 'AndroidManifest.xml')), {}).update(read_rtxt(rt))
for pkg, syms in sorted(lib_syms.items()):
    src, by_type, remade = ['package %s;' % pkg, 'public final class R {'], {}, remake_styleables(syms, final)
    for key in sorted(syms):
        if key in remade or key in final:
            by_type.setdefault(key[0], []).append((key[1],) + remade.get(key, final.get(key)))
        else:
            missing.add(key)  # stale transitive symbols (library compiled against older deps), or only in dropped -vN res
    for t, fields in sorted(by_type.items()):
        src.append('  public static final class %s {' % t)
        src += ['    public static final %s %s = %s;' % (jt, n, v.replace('{', 'new int[] {') if jt == 'int[]' else v)
                for n, jt, v in fields]
        src.append('  }')
    os.makedirs(os.path.join(GEN, *pkg.split('.')), exist_ok=True)
    open(os.path.join(GEN, *pkg.split('.'), 'R.java'), 'w', encoding='utf-8').write('\n'.join(src + ['}', '']))

HOLDER = re.compile(r'(?<![\w.])(R|\w*ResourceIds|\w*Resources)\.(\w+)\.(\w+)')
def resource_holders():
    """App ids under the other names that the sources give them (see 6 in the doc string)."""
    src, uses = os.path.join(build, 'src-build'), {}
    defined = set()
    for r, _, fs in os.walk(src):
        for f in fs:
            defined.add(os.path.relpath(os.path.join(r, os.path.splitext(f)[0]), src).replace(os.sep, '.'))
    for r, _, fs in os.walk(src):
        for f in fs:
            text = open(os.path.join(r, f), encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package ([\w.]+)', text, re.M)
            pkg = m.group(1) if m else ''
            imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);?\s*$', text, re.M))
            for h, typ, name in HOLDER.findall(text):
                fqn = imports.get(h, pkg + '.' + h)
                if fqn.startswith('com.dortarix.') and fqn not in defined and fqn != app_pkg + '.R':
                    uses.setdefault(fqn, set()).add((typ, name))
    for fqn, syms in sorted(uses.items()):
        pkg, cls = fqn.rsplit('.', 1)
        by_type = {}
        for key in sorted(syms):
            if key in final:
                by_type.setdefault(key[0], []).append((key[1],) + final[key])
            elif key[0] == 'styleable':
                by_type.setdefault('styleable', []).extend((n, jt, v) for (t2, n), (jt, v) in sorted(final.items())
                                                          if t2 == 'styleable' and (n == key[1] or n.startswith(key[1] + '_')))
        src_lines = ['package %s;' % pkg, '/** The app\'s resource ids under the name this package gives them. */',
                     'public final class %s {' % cls]
        for typ, fields in sorted(by_type.items()):
            src_lines.append('  public static final class %s {' % typ)
            src_lines += ['    public static final %s %s = %s;' % (jt, n, v.replace('{', 'new int[] {') if jt == 'int[]' else v)
                          for n, jt, v in fields]
            src_lines.append('  }')
        os.makedirs(os.path.join(GEN, *pkg.split('.')), exist_ok=True)
        open(os.path.join(GEN, *pkg.split('.'), cls + '.java'), 'w', encoding='utf-8').write('\n'.join(src_lines + ['}', '']))
    print('android-prep: %d resource holders under other names' % len(uses))

resource_holders()
cfg = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (manifest, os.path.join(build, 'resources.ap_'), app_pkg))
shutil.rmtree(os.path.join(build, 'android-data'), ignore_errors=True)
print('android-prep: %d AARs (+%d test-only), %d res dirs, R for %s + %d library packages (%d stale/dropped symbols skipped)'
      % (len(main_aars), len(test_only), len(res_dirs), app_pkg, len(lib_syms), len(missing)))