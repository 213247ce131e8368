#!/usr/bin/env python3
"""Finds which candidate sources compile, for one part.

  python3 build/tools/trial.py PART [candidates.txt]

Builds with build/sources/*.txt plus build/trial/PART.txt (initialised from candidates.txt if given) in a
private folder (/tmp/build-PART), drops each file that a compiler reports an error in, and repeats until the
build passes. Prints the errors of each round to /tmp/build-PART/trial-errors.txt. The files left in
build/trial/PART.txt then compile: move them into build/sources/PART.txt.
"""
import os, re, shutil, subprocess, sys

part = sys.argv[1]
top = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
os.chdir(top)
trial = f"build/trial/{part}.txt"
os.makedirs("build/trial", exist_ok=True)
if len(sys.argv) > 2:
    open(trial, "w").write(open(sys.argv[2]).read())
bdir = f"/tmp/build-{part}"
err_pat = re.compile(r"(?:selected-src|src/main/java)/([^\s:]+\.(?:java|kt))")
log = open(os.path.join("/tmp", f"trial-{part}-errors.txt"), "w")
while True:
    shutil.rmtree(os.path.join(bdir, "classes"), ignore_errors=True)  # no class left from an earlier round
    files = [l.strip() for l in open(trial) if l.strip() and not l.startswith("#")]
    r = subprocess.run(["mvn", "-B", "-q", "-o", "compile", f"-DbuildDir={bdir}", f"-DextraSources={trial}"],
                       capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        print(f"OK: {len(files)} trial files compile")
        break
    bad = set(m.group(1) for l in out.splitlines() if "ERROR" in l or "error:" in l for m in [err_pat.search(l)] if m)
    log.write(out + "\n" + "=" * 80 + "\n"); log.flush()
    drop = [f for f in files if f in bad]
    if not drop:
        print("build fails outside the trial list (see /tmp/trial-%s-errors.txt)" % part)
        print("\n".join(l for l in out.splitlines() if "ERROR" in l or "error" in l)[:4000])
        sys.exit(1)
    print(f"dropping {len(drop)} of {len(files)}: " + " ".join(drop[:20]) + (" ..." if len(drop) > 20 else ""))
    open(trial, "w").write("".join(f + "\n" for f in files if f not in bad))
