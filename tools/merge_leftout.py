"""git merge driver for left-out.txt: keeps every side's removals and additions (set up with
  git config merge.leftout.driver "python3 tools/merge_leftout.py %O %A %B"; .gitattributes names it)."""
import sys
def load(p):
    d = {}
    for line in open(p, encoding='utf-8'):
        s = line.rstrip('\n')
        if s.strip():
            d.setdefault(s.split()[0], s)
    return d
O, A, B = (load(p) for p in sys.argv[1:4])
res = {}
for k in set(A) | set(B):
    inA, inB, inO = k in A, k in B, k in O
    if (inA and inB) or (inA and not inO) or (inB and not inO):
        # a line both sides hold keeps the side that changed it (its reason)
        res[k] = B[k] if inA and inB and A[k] == O.get(k) else A.get(k) or B[k]
with open(sys.argv[2], 'w', encoding='utf-8') as f:
    for k in sorted(res):
        f.write(res[k] + '\n')
