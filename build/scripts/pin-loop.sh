#!/usr/bin/env bash
# pin-loop.sh: re-run after any dependency change; pins the highest requested versions until stable.
set -euo pipefail
cd "$(dirname "$0")/../.."
for i in 1 2 3 4 5 6 7 8; do
  mvn -B -q -f build/android-libs/pom.xml dependency:tree -Dverbose -DoutputFile=/tmp/next-tree.txt >/dev/null
  n=$(python3 build/scripts/pin-highest.py pom.xml /tmp/next-tree.txt)
  echo "round $i: $n changed"
  [ "$n" = 0 ] && break
done
