#!/usr/bin/env bash
# sources.sh SRC_DIR OUT_DIR LIST...: copies the files of SRC_DIR named by the lists (paths or globs relative to
# SRC_DIR, ** allowed, # comments, !pattern drops files listed before) into OUT_DIR, the tree the app module compiles. Edit SRC_DIR, never OUT_DIR.
set -euo pipefail
shopt -s globstar nullglob
src=$1; out=$2; shift 2
rm -rf "$out"; mkdir -p "$out"
cd "$src"
for list in "$@"; do
  while read -r pattern; do
    pattern=${pattern%%#*}; read -r pattern <<< "$pattern" || true
    [ -z "$pattern" ] && continue
    if [ "${pattern:0:1}" = '!' ]; then (cd "$out" && rm -f ${pattern:1}); continue; fi
    matched=0
    for f in $pattern; do
      [ -f "$f" ] && { cp --parents "$f" "$out"; matched=1; }
      [ -d "$f" ] && for g in "$f"/**/*; do [ -f "$g" ] && { cp --parents "$g" "$out"; matched=1; }; done
    done
    [ $matched = 1 ] || { echo "sources.sh: nothing matches $pattern in $list" >&2; exit 1; }
  done < "$list"
done
