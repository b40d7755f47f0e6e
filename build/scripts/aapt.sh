#!/usr/bin/env bash
# aapt.sh MANIFEST APP_RES AAR_DIR R_OUT APK_OUT EXTRA_PACKAGES
# Debian's aapt writes R.java for the app, for every library package with resources and for EXTRA_PACKAGES,
# plus the resources .ap_ that Robolectric loads. Libraries are added after the app, in sorted order.
set -euo pipefail
manifest=$1; res=$2; aars=$3; rout=$4; apk=$5; extra=${6:-}
args=(); pkgs=()
for dir in $(ls -d "$aars"/*/ 2>/dev/null | sort); do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
[ -n "$extra" ] && pkgs+=("$extra")
# The app's assets (beside its res) go into the .ap_, where Robolectric reads them.
[ -d "$res/../assets" ] && args+=(-A "$res/../assets")
mkdir -p "$rout" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$res" "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$rout" -F "$apk"
