#!/usr/bin/env bash
# Unpacks the AARs and apklibs that Maven copied, puts their classes on the class path and runs
# Debian's aapt: R.java for the app and every library package, and the resource package that
# Robolectric loads. Called by exec-maven-plugin: android-res.sh BASEDIR BUILDDIR FRAMEWORK_RES
set -euo pipefail
BASE=$1; OUT=$2; FW=$3
STAMP=$OUT/android/.stamp
GEN=$OUT/generated-sources/r

if [ -f "$STAMP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$OUT/aar" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "[android-res] up to date"; exit 0
fi
command -v aapt >/dev/null || { echo "[android-res] aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$OUT/classes" "$OUT/aar-test-classes" "$OUT/android" "$OUT/aar/x"
for scope in main test; do
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/aar-test-classes
  for f in "$OUT"/aar/"$scope"/*.aar "$OUT"/aar/"$scope"/*.apklib; do
    [ -f "$f" ] || continue
    n=$(basename "$f"); n=${n%.*}; x=$OUT/aar/x/$scope/$n
    rm -rf "$x"; mkdir -p "$x"; (cd "$x" && jar xf "$f")
    for j in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && jar xf "$j")
    done
  done
done
rm -rf "$OUT/classes/META-INF"

# apklib sources -> generated-sources/apklib, minus $APKLIB_SRC_EXCLUDES (base names)
APKLIB_GEN=$OUT/generated-sources/apklib
rm -rf "$APKLIB_GEN"; mkdir -p "$APKLIB_GEN"
read -r -a SRC_EXCLUDES <<< "${APKLIB_SRC_EXCLUDES:-}"
for d in "$OUT"/aar/x/main/*/; do
  [ -d "$d/src" ] || continue
  (cd "$d/src" && find . -name '*.java') | while read -r j; do
    skip=; for e in "${SRC_EXCLUDES[@]}"; do [ "$(basename "$j")" = "$e" ] && skip=1; done
    [ -n "$skip" ] && continue
    mkdir -p "$APKLIB_GEN/$(dirname "$j")"; cp "$d/src/$j" "$APKLIB_GEN/$j"
  done
done

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$OUT"/aar/x/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$OUT/android/resources.ap_"
touch "$STAMP"
echo "[android-res] R for $(find "$GEN" -name R.java | wc -l) packages"
