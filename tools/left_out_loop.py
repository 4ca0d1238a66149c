"""Compiles (mvn -o compile), and adds each source file with a compile error to left-out.txt with its first error,
until the build compiles. usage: python3 tools/left_out_loop.py ROOT [ROUNDS]"""
import os, re, subprocess, sys
root = sys.argv[1]
rounds = int(sys.argv[2]) if len(sys.argv) > 2 else 30
pat = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[,:](\d+)\]?:? (?:error: )?(.*)$')
for rnd in range(rounds):
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=root, capture_output=True, text=True,
                       env=dict(os.environ, MAVEN_OPTS='-Xmx4g'))
    bad = {}
    for line in r.stdout.splitlines():
        m = pat.match(line)
        if m:
            p = os.path.realpath(m.group(1))
            rel = os.path.relpath(p, root)
            if rel.startswith('target/'):
                continue
            bad.setdefault(rel, m.group(4).strip())
    if r.returncode == 0:
        print('round %d: compiles' % rnd); break
    if not bad:
        print('round %d: failed without file errors' % rnd); print(r.stdout[-3000:]); break
    with open(os.path.join(root, 'left-out.txt'), 'a') as f:
        for rel, msg in sorted(bad.items()):
            f.write('%s  # %s\n' % (rel, msg[:160]))
    print('round %d: %d files left out' % (rnd, len(bad)), flush=True)
