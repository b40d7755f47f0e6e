#!/usr/bin/env bash
# unpack-aars.sh AAR_DIR OUT_DIR CLASSES_DIR
# Unzips each .aar into OUT_DIR/<name>/ (res, manifest, R.txt, assets kept) and its classes.jar and libs/*.jar
# into CLASSES_DIR, keeping META-INF/*.kotlin_module (Kotlin top-level functions need them).
set -euo pipefail
aars=$1; out=$2; classes=$3
mkdir -p "$out" "$classes"
shopt -s nullglob
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
  done
done
exit 0
