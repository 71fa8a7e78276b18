#!/usr/bin/env python3
"""Usage: python3 /work/tools/loop.py [WORKTREE]
Compiles (mvn -B -o compile); every file of src/main/java with a compile error is put on
build-tools/left-out.txt with a reason; repeats until the build compiles.
Use it after you removed entries from the list: it puts back only what still fails.
--reset: first retries every entry whose reason starts with "needs"/"does not compile"."""
import re, subprocess, sys, collections, os
args=[a for a in sys.argv[1:] if not a.startswith('--')]
ROOT=os.path.abspath(args[0] if args else '.')
LO=ROOT+'/build-tools/left-out.txt'
def load():
    d={}
    for l in open(LO):
        l=l.rstrip('\n')
        if not l.strip() or l.startswith('#'): continue
        p=l.split(None,1); d[p[0]]=p[1] if len(p)>1 else ''
    return d
def save(d):
    with open(LO,'w') as f:
        f.write("# Files of src/main/java left out of the build, each with the reason (see README).\n")
        for k in sorted(d): f.write(f"{k}  {d[k]}\n")
def reason(msgs):
    c=collections.Counter()
    for m in msgs:
        for x in re.findall(r"Unresolved reference '([^']+)'", m): c[x]+=1
        for x in re.findall(r"symbol:\s*(?:class|variable|method)\s+(\w+)", m): c[x]+=1
        for x in re.findall(r"package (\S+) does not exist", m): c[x]+=1
    if c: return "needs " + ", ".join(k for k,_ in c.most_common(4))
    return "does not compile: " + (msgs[0].split('] ',2)[-1][:100] if msgs else "?")
if '--reset' in sys.argv:
    # keep hand-written reasons (duplicates, cannot-compile notes); retry everything else
    d=load(); save({k:v for k,v in d.items() if not (v.startswith('needs ') or v.startswith('does not compile'))})
for it in range(60):
    r=subprocess.run(f"cd {ROOT} && mvn -B -o compile 2>&1",shell=True,capture_output=True,text=True).stdout
    open(ROOT+'/target/loop-last.log','w').write(r)
    errs=collections.defaultdict(list)
    lines=r.splitlines()
    for i,l in enumerate(lines):
        m=re.match(r'\[ERROR\] (?:e: file://)?'+re.escape(ROOT)+r'/target/src-built/(\S+?\.(?:kt|java))[:\[]', l)
        if m:
            errs['src/main/java/'+m.group(1)].append(l+" "+" ".join(lines[i+1:i+3]))
    if not errs:
        ok="BUILD SUCCESS" in r
        print("iteration",it,"no file errors;", "BUILD SUCCESS" if ok else "BUILD FAILURE (see target/loop-last.log)"); break
    d=load()
    for f,ms in errs.items(): d[f]=reason(ms)
    save(d)
    print("iteration",it,"left out",len(errs),"more; list has",len(d),flush=True)
