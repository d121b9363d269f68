#!/usr/bin/env python3
"""Brings kept-out sources back into the build: python3 tools/include.py [--all | PATTERN ...], run in the checkout's root.
Removes the matching paths (fnmatch globs or path prefixes, relative to src/main/java; --all: every path but the
repeats, i.e. those under a Repeats/Redeclaration/Conflicting overloads reason) from excluded-sources.txt,
compiles (mvn -o clean compile; failing logs stay in $TMPDIR/include-<checkout>-<n>.log), puts back under their first error every candidate that still fails, and repeats
until the build passes. A built file failing beside failing candidates stays in (only the candidates go back); one that fails alone puts
back a candidate of its file name, or else is reported as REGRESSION (and excluded too)."""
import fnmatch, os, re, subprocess, sys, collections, tempfile, time
HDR = ["# Sources kept out of the build (paths relative to src/main/java), each under a line that gives the",
       "# reason: the first compile error it still has (a missing class, member or resource, or a file it needs",
       "# that is itself kept out). The build (pom.xml, filter-sources) compiles every other source."]
def read(path):
    groups = collections.OrderedDict(); cur = None
    for l in open(path):
        l = l.rstrip("\n")
        if not l.strip(): continue
        if l.startswith("#"):
            if l in HDR: continue
            cur = l[1:].strip(); groups.setdefault(cur, []); continue
        groups.setdefault(cur or "does not compile", []).append(l.strip())
    return groups
def write(path, groups):
    with open(path, "w") as f:
        f.write("\n".join(HDR) + "\n")
        for r, ps in sorted(groups.items(), key=lambda kv: kv[0] or ""):
            ps = sorted(set(ps))
            if not ps: continue
            f.write("# " + r + "\n")
            for p in ps: f.write(p + "\n")
kt = re.compile(r'^\[ERROR\] file://(\S+?):(\d+):(\d+) (.*)$')
jv = re.compile(r'^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)$')
def errors(log):
    res = collections.OrderedDict(); other = []
    for l in open(log, errors="replace"):
        l = l.rstrip("\n"); m = kt.match(l) or jv.match(l)
        if not m: continue
        p = m.group(1); b = "target/generated-sources/included/"; i = p.find(b)
        if i < 0: other.append(l); continue
        res.setdefault(p[i + len(b):], m.group(4).strip())
    return res, other
def reason(msg):
    msg = re.sub(r"\s+", " ", msg)
    return msg[:160]
def main():
    args = sys.argv[1:]
    path = "excluded-sources.txt"
    groups = read(path)
    allp = [p for ps in groups.values() for p in ps]
    # --all leaves out the files kept out as repeats of a built copy (their reason names the clash)
    repeats = set(p for r, ps in groups.items() if re.match(r"(Repeats|Redeclaration|Conflicting overloads)", r or "") for p in ps)
    if args == ["--all"]: cand = set(allp) - repeats
    else:
        cand = set(p for p in allp for a in args if fnmatch.fnmatch(p, a) or p.startswith(a.rstrip("*")))
    print(f"trying {len(cand)} files", flush=True)
    for r in groups: groups[r] = [p for p in groups[r] if p not in cand]
    back = 0
    for it in range(1, 30):
        write(path, groups)
        t = time.time()
        env = dict(os.environ, MAVEN_OPTS=os.environ.get("INCLUDE_MAVEN_OPTS", "-Xmx4g"))
        log = os.path.join(tempfile.gettempdir(), f"include-{os.path.basename(os.getcwd())}-{it}.log")
        rc = subprocess.run(f"mvn -B -o -q clean compile > {log} 2>&1", shell=True, env=env).returncode
        errs, other = errors(log)
        print(f"iteration {it}: rc={rc} failing files={len(errs)} ({time.time()-t:.0f}s)", flush=True)
        if rc == 0:
            os.remove(log); break
        if not errs:
            print("build failed without file errors: see", log); sys.exit(1)
        # a built file that fails beside failing candidates fails because of them: put back only the candidates
        own = {p: m for p, m in errs.items() if p in cand}
        if not own:  # only built files fail: a candidate of the same file name repeats them
            own = {c: "Repeats the built " + p for p in errs for c in cand
                   if os.path.basename(c) == os.path.basename(p) and c not in sum(groups.values(), [])}
        for p, m in (own or errs).items():
            if p not in cand: print("REGRESSION:", p, m)
            groups.setdefault(reason(m), []).append(p); back += 1
    write(path, groups)
    left = sum(len(v) for v in groups.values())
    print(f"brought in {len(cand) - back} files; {left} stay out")
main()
