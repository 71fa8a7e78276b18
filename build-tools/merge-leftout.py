#!/usr/bin/env python3
"""Usage (in a repo during a merge with a conflict on build-tools/left-out.txt):
python3 /work/tools/merge-leftout.py  -> writes the 3-way merged list and stages it."""
import subprocess
P='build-tools/left-out.txt'
def parse(t):
    d={}
    for l in t.splitlines():
        if not l.strip() or l.startswith('#'): continue
        p=l.split(None,1); d[p[0]]=p[1] if len(p)>1 else ''
    return d
def show(stage):
    r=subprocess.run(['git','show',f':{stage}:{P}'],capture_output=True,text=True)
    return parse(r.stdout)
b,o,t=show(1),show(2),show(3)
res={}
for k in set(b)|set(o)|set(t):
    if k in b: keep = k in o and k in t
    else: keep = k in o or k in t
    if not keep: continue
    if k in t and t.get(k)!=b.get(k): res[k]=t[k]
    else: res[k]=o.get(k, t.get(k))
with open(P,'w') as f:
    f.write("# Files of src/main/java left out of the build, each with the reason (see README).\n")
    for k in sorted(res): f.write(f"{k}  {res[k]}\n")
subprocess.run(['git','add',P])
print("merged left-out list:",len(res),"entries")
