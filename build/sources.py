"""Copies the sources that the build compiles into the folder given, and prints the count."""
import os, shutil, subprocess, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = sys.argv[1]
left = set()
for line in open(os.path.join(root, "build", "sources-left-out.txt")):
    line = line.strip()
    if line and not line.startswith("#"):
        left.add(line)
try:
    first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", "5ab4803", "--", "src/main/java"], cwd=root,
                               capture_output=True, text=True, check=True).stdout.split())
    first_count = len(first)
    # a first-commit file that was renamed or moved counts under its new path
    for line in subprocess.run(["git", "diff", "-M", "--diff-filter=R", "--name-status", "5ab4803", "--", "src/main/java"],
                               cwd=root, capture_output=True, text=True, check=True).stdout.splitlines():
        first.add(line.split("\t")[2])
except (OSError, subprocess.CalledProcessError):
    first = None
total = compiled = 0
for base, counted in (("src/main/java", True), ("stubs/java", False)):
    if not os.path.isdir(os.path.join(root, base)):
        continue
    top = os.path.join(root, base)
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            path = os.path.relpath(os.path.join(d, f), root)
            if path in left:
                continue
            if counted and (first is None or path in first):
                compiled += 1
            dest = os.path.join(out, os.path.relpath(path, base))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(os.path.join(root, path), dest)
total = first_count if first is not None else compiled + len(left)
print(f"[sources] first-commit source files compiled: {compiled} of {total}; left out: {total - compiled} (build/sources-left-out.txt)")
