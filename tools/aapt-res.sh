#!/bin/bash
# Usage: aapt-res.sh <basedir> main|test
#  main: unpack target/aar-files/*.aar into target/aar/<name>/, their classes.jar (+libs/*.jar) into target/classes,
#        then aapt: the app's res + every AAR's res -> R.java (app package + every AAR package) and target/aapt/resources.ap_
#  test: unpack the classes of target/aar-test-files/*.aar into target/test-classes
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd); MODE=${2:-main}
T="$BASE/target"
x() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
explode() { # $1 = dir of .aar files, $2 = unpack root, $3 = classes dir
  mkdir -p "$3"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; rm -rf "$d"; x "$f" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then x "$j" "$3"; fi; done
  done
}
if [ "$MODE" = test ]; then explode "$T/aar-test-files" "$T/aar-test" "$T/test-classes"; exit 0; fi
explode "$T/aar-files" "$T/aar" "$T/classes"

OUT="$T/aapt"; GEN="$T/generated-sources/r"
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT" "$GEN"
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aar/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  has_res=0; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && has_res=1
  if [ $has_res = 1 ]; then S_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || [ $has_res = 1 ]; then PKGS+=("$pkg"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
# aapt v1 compiles <aapt:attr> inline resources (aapt2 only) into broken files: drop them so the fallbacks are used
for f in $(grep -rl 'schemas.android.com/aapt' "$T"/aar/*/res 2>/dev/null); do rm -f "$f"; done
rm -f "$T"/aar/com.android.support.design/res/drawable-v21/design_password_eye.xml
A=(-A "$BASE/src/main/assets"); [ -d "$BASE/src/main/assets" ] || A=()
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" -I "$FW" "${S_ARGS[@]}" "${A[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$OUT/resources.ap_"
