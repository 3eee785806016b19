#!/bin/bash
# Tries the listed sources again: drops from build/excluded-sources.txt every line whose path starts with one of
# the given prefixes (all lines when none is given) except those kept out, then compiles, and lists again each file that fails, with its
# first error, until the build is green.   Usage: build/fixpoint.sh [src/main/java/com/sydatia/shared ...]
cd "$(dirname "$0")/.." || exit 1
list=build/excluded-sources.txt
# A line whose reason starts with "Kept out:" stays: its file can't or mustn't be built (e.g. a second copy).
if [ $# -eq 0 ]; then set -- src/; fi
for p in "$@"; do awk -F'\t' -v p="$p" 'index($1, p) != 1 || $2 ~ /^Kept out:/' $list > $list.tmp; mv $list.tmp $list; done
for i in $(seq 1 40); do
  mvn -q -o compile > target/fixpoint.log 2>&1 && {
    sort -o $list $list; echo "green after $i rounds; $(grep -c . $list) listed"; exit 0; }
  python3 - <<'PY' || { tail -60 target/fixpoint.log; exit 1; }
import os
import re
log = re.sub(r'\x1b\[[0-9;]*m', '', open('target/fixpoint.log').read())
first = {}
for m in re.finditer(r'\[ERROR\] (?:file://)?\S*?/target/src/(\S+?\.(?:kt|java)):\[?(\d+)[,:]\d+\]?\s*(.*)', log):
    first.setdefault(m.group(1), m.group(3).strip()[:150])
listed = {l.split()[0] for l in open('build/excluded-sources.txt') if l.strip()}
new = sorted(f for f in first if 'src/main/java/' + f not in listed)
stubs = [f for f in new if not os.path.exists('src/main/java/' + f)]
if stubs:
    print('errors in stubs/, mend them first:', stubs)
    raise SystemExit(1)
print('round: %d more left out' % len(new))
if not new:
    raise SystemExit(1)
with open('build/excluded-sources.txt', 'a') as o:
    for f in new:
        o.write('src/main/java/%s\t%s\n' % (f, first[f]))
PY
done
