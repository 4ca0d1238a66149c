"""Writes the plainest working resources that the sources name and src/main/res lacks (run by hand, output committed).
1 layouts: for each *Binding.java, its layout with the root type and each bound id with its view type (included
  bindings become <include>); a layout is written once, from the fullest binding of that name;
2 values and files for every other R.<type>.<name> the sources use (also through the module resource holders):
  strings (the name in words), colours (grey shades), dimens, styles, ids, and placeholder drawables, anims, fonts,
  raw sounds (silence), menus; values go to res/values/<type>s_<part>.xml, part = first folder under the app package.
An existing file or value is never changed.  usage: python3 tools/gen_res.py [ROOT]"""
import os, re, sys, glob, shutil, wave

ROOT = sys.argv[1] if len(sys.argv) > 1 else os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC, RES = os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'src/main/res')
APP = 'com/dortarix/english15000wordwithpicture/'
HOLDER = r'(?:R|\w*ResourceIds|\w*Resources)'
NS = ('xmlns:android="http://schemas.android.com/apk/res/android" '
      'xmlns:app="http://schemas.android.com/apk/res-auto"')
PLAIN = ('android.widget.', 'android.view.', 'android.webkit.')
NO_CHILDREN = ('RecyclerView', 'ViewPager2', 'ViewPager', 'ListView', 'GridView', 'Spinner')
SCROLL = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView')


def sources():
    for r, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                yield os.path.join(r, f)


def part_of(path):
    rel = os.path.relpath(path, SRC).replace(os.sep, '/')
    return rel[len(APP):].split('/')[0] if rel.startswith(APP) and rel.count('/') > len(APP.split('/')) - 1 else 'app'


def parse_binding(path):
    t = open(path, encoding='utf-8').read()
    lay = re.search(HOLDER + r'\.layout\.(\w+)', t)
    root = re.search(r'private final ([\w.]+) rootView;', t)
    if not lay or not root or 'implements ViewBinding' not in t:
        return None
    imports = dict((m.group(1).split('.')[-1], m.group(1)) for m in re.finditer(r'^import ([\w.]+);', t, re.M))
    body = t[t.find(' bind('):]
    views, incl = [], {}
    for m in re.finditer(r'\b' + HOLDER + r'\.id\.(\w+);\s*(?://[^\n]*\n\s*)*([\w.<>]+) (\w+) =', body):
        views.append((m.group(1), m.group(2), m.group(3)))
    for m in re.finditer(r'(\w+Binding) \w+ = \1\.bind\((\w+)\)', body):
        incl[m.group(2)] = m.group(1)
    return dict(layout=lay.group(1), root=root.group(1), imports=imports, views=views, incl=incl,
                cls=os.path.basename(path)[:-5], part=part_of(path))


def tag(simple, imports):
    fqn = imports.get(simple, simple)
    if '.' not in fqn or fqn.startswith(PLAIN):
        return fqn.split('.')[-1]
    return fqn


def snake(cls):
    s = re.sub(r'Binding$', '', cls)
    s = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', s)
    s = re.sub(r'(?<=[a-zA-Z])([0-9])', r'_\1', s)
    return s.lower()


def write_layout(b, layout_of):
    root = tag(b['root'], b['imports'])
    rs = root.split('.')[-1]
    kids, prev = [], None
    wrap = rs in SCROLL or (rs in ('FrameLayout', 'CardView', 'MaterialCardView', 'SwipeRefreshLayout')
                            and len(b['views']) > 1)
    for idn, typ, var in b['views']:
        if var in b['incl']:
            inc = layout_of.get(b['incl'][var]) or snake(b['incl'][var])
            e = '<include layout="@layout/%s" android:id="@+id/%s"' % (inc, idn)
        else:
            e = '<%s android:id="@+id/%s"' % (tag(typ, b['imports']), idn)
        attrs = ' android:layout_width="match_parent" android:layout_height="wrap_content"'
        if rs == 'ConstraintLayout' and not wrap:
            attrs = (' android:layout_width="0dp" android:layout_height="wrap_content"'
                     ' app:layout_constraintStart_toStartOf="parent" app:layout_constraintEnd_toEndOf="parent"'
                     + (' app:layout_constraintTop_toBottomOf="@id/%s"' % prev if prev else
                        ' app:layout_constraintTop_toTopOf="parent"'))
        elif rs == 'RelativeLayout' and prev and not wrap:
            attrs += ' android:layout_below="@id/%s"' % prev
        kids.append(e + attrs + ' />')
        prev = idn
    if rs in NO_CHILDREN:
        kids = []
    if wrap and kids:
        kids = ['<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content"'
                ' android:orientation="vertical">'] + ['    ' + k for k in kids] + ['</LinearLayout>']
    orient = ' android:orientation="vertical"' if rs == 'LinearLayout' else ''
    out = ['<?xml version="1.0" encoding="utf-8"?>',
           '<%s %s' % (root, NS),
           '    android:layout_width="match_parent" android:layout_height="match_parent"%s>' % orient]
    out += ['    ' + k for k in kids] + ['</%s>' % root, '']
    if not kids:
        out[-3] = out[-3] + ''
        out = out[:2] + ['    android:layout_width="match_parent" android:layout_height="match_parent"%s />' % orient, '']
    return '\n'.join(out)


def layouts():
    bs = [b for b in map(parse_binding, glob.glob(SRC + '/**/*Binding.java', recursive=True)) if b]
    layout_of = {b['cls']: b['layout'] for b in bs}
    best = {}
    for b in bs:
        if b['layout'] not in best or len(b['views']) > len(best[b['layout']]['views']):
            best[b['layout']] = b
    os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
    n = 0
    for name, b in sorted(best.items()):
        p = os.path.join(RES, 'layout', name + '.xml')
        if not os.path.exists(p):
            open(p, 'w', encoding='utf-8').write(write_layout(b, layout_of))
            n += 1
    for b in bs:  # included layouts whose binding the tree lacks: an empty frame until their part writes them
        for cls in b['incl'].values():
            p = os.path.join(RES, 'layout', (layout_of.get(cls) or snake(cls)) + '.xml')
            if not os.path.exists(p):
                open(p, 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout %s\n'
                    '    android:layout_width="match_parent" android:layout_height="wrap_content" />\n' % NS)
                n += 1
    return n


def existing():
    have = set()
    for p in glob.glob(RES + '/*/*'):
        d = os.path.basename(os.path.dirname(p)).split('-')[0]
        if d == 'values':
            t = open(p, encoding='utf-8').read()
            for m in re.finditer(r'<([\w-]+)[^>]*\bname="([\w.]+)"', t):
                typ = {'item': re.search(r'type="(\w+)"', m.group(0))}.get(m.group(1))
                typ = typ.group(1) if typ else m.group(1)
                typ = {'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'declare-styleable': 'styleable'}.get(typ, typ)
                have.add((typ, m.group(2).replace('.', '_')))
        else:
            have.add((d, os.path.splitext(os.path.splitext(os.path.basename(p))[0])[0]))
        if d == 'layout' or d == 'menu':
            have.update(('id', i) for i in re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8').read()))
    return have


def words(name):
    return re.sub(r'\s+', ' ', re.sub(r'([a-z])([A-Z])', r'\1 \2', name).replace('_', ' ')).strip().capitalize()


def silence(path):
    with wave.open(path, 'wb') as w:
        w.setnchannels(1); w.setsampwidth(2); w.setframerate(8000); w.writeframes(b'\0\0' * 800)


SHADES = ['#FF3F51B5', '#FF009688', '#FFFF9800', '#FF9C27B0', '#FF4CAF50', '#FFE91E63', '#FF607D8B', '#FF795548']


def values():
    refs = {}
    pat = re.compile(r'(?<![\w.])(?:[\w.]+\.)?' + HOLDER + r'\.(\w+)\.(\w+)')
    for p in sorted(sources()):
        t = open(p, encoding='utf-8', errors='replace').read()
        for m in pat.finditer(t):
            if m.group(0).startswith('android.R.') or m.group(1) in ('styleable', 'attr') or m.group(2) == 'class':
                continue
            refs.setdefault((m.group(1), m.group(2)), part_of(p))
    have, out, files = existing(), {}, 0
    font = next(iter(glob.glob('/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf')), None)
    for (typ, name), part in sorted(refs.items()):
        if (typ, name) in have:
            continue
        if typ in ('string', 'color', 'dimen', 'id', 'style', 'integer', 'bool', 'array'):
            out.setdefault((typ, part), []).append(name)
            continue
        d = os.path.join(RES, typ)
        os.makedirs(d, exist_ok=True)
        files += 1
        if typ in ('drawable', 'mipmap'):
            c = SHADES[sum(map(ord, name)) % len(SHADES)]
            open(os.path.join(d, name + '.xml'), 'w').write(
                '<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="http://schemas.android.com/apk/res/'
                'android" android:shape="rectangle">\n    <solid android:color="%s" />\n    <size android:width="48dp"'
                ' android:height="48dp" />\n</shape>\n' % c)
        elif typ in ('anim', 'animator'):
            open(os.path.join(d, name + '.xml'), 'w').write(
                '<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/'
                'android" android:duration="300" android:fromAlpha="1.0" android:toAlpha="1.0" />\n'
                if typ == 'anim' else
                '<?xml version="1.0" encoding="utf-8"?>\n<objectAnimator xmlns:android="http://schemas.android.com/'
                'apk/res/android" android:duration="300" android:propertyName="alpha" android:valueFrom="1"'
                ' android:valueTo="1" />\n')
        elif typ == 'font' and font:
            # one copy of a font the machine has; each named font is a family that points at it
            if not os.path.exists(os.path.join(d, 'base_font.ttf')):
                shutil.copy(font, os.path.join(d, 'base_font.ttf'))
            open(os.path.join(d, name + '.xml'), 'w').write(
                '<?xml version="1.0" encoding="utf-8"?>\n<font-family xmlns:android="http://schemas.android.com/'
                'apk/res/android">\n    <font android:font="@font/base_font" android:fontStyle="normal"'
                ' android:fontWeight="400" />\n</font-family>\n')
        elif typ == 'raw':
            silence(os.path.join(d, name + '.wav'))
        elif typ == 'menu':
            open(os.path.join(d, name + '.xml'), 'w').write(
                '<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/'
                'android" />\n')
        elif typ == 'xml':
            open(os.path.join(d, name + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<data />\n')
        else:
            files -= 1
    for (typ, part), names in sorted(out.items()):
        p = os.path.join(RES, 'values', '%ss_%s.xml' % (typ, part))
        old = open(p, encoding='utf-8').read().replace('</resources>\n', '') if os.path.exists(p) else \
            '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
        lines = []
        for n in names:
            if typ == 'string':
                lines.append('    <string name="%s">%s</string>' % (n, words(n)))
            elif typ == 'color':
                lines.append('    <color name="%s">%s</color>' % (n, SHADES[sum(map(ord, n)) % len(SHADES)]))
            elif typ == 'dimen':
                lines.append('    <dimen name="%s">16dp</dimen>' % n)
            elif typ == 'id':
                lines.append('    <item type="id" name="%s" />' % n)
            elif typ == 'style':
                lines.append('    <style name="%s" />' % n)
            elif typ == 'integer':
                lines.append('    <integer name="%s">0</integer>' % n)
            elif typ == 'bool':
                lines.append('    <bool name="%s">false</bool>' % n)
            elif typ == 'array':
                lines.append('    <string-array name="%s" />' % n)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, 'w', encoding='utf-8').write(old + '\n'.join(lines) + '\n</resources>\n')
    return files, sum(map(len, out.values()))


if __name__ == '__main__':
    print('layouts written: %d' % layouts())
    print('files, values written: %d, %d' % values())
