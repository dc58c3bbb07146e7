#!/bin/bash
# usage: android-prep.sh <app module dir> [<folder of the plug-in jars>]
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied
# the AAR files to target/aar/{main,test}/*.aar.  Does what Maven cannot:
#  1. unzip each AAR; put classes.jar (+ libs/*.jar) contents on the class path
#     (main AARs -> target/classes, test-scope AARs -> target/test-classes);
#  2. aapt (v1, Debian) compiles app res + every AAR's res/ into target/resources.ap_ and
#     writes R.java for every library package EXCEPT the app package and androidx.fragment,
#     whose R.java files are committed under src/main/java with pinned ids (res/values/public.xml);
#  3. tools/ArscTypeRemap.java swaps resource type ids 0x01 <-> 0x03 (attr/anim) in the apk.
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=$B/target; TOOLS=$(cd "$(dirname "$0")" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
COMMITTED_R_PKGS=" $APP_PKG androidx.fragment "

JETIFY_JARS=()
unpack() { # $1 = dir with *.aar, $2 = class output dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # aapt v1 fixes in library values: <id name=".."/> shorthand -> <item type="id" ../>;
    # <attr format=".." name="android:x"/> inside declare-styleable counts as a re-definition.
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    fi
    # aapt v1 allows no forward "@id/x" reference in a layout: declare it there ("@+id/x")
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if [[ "$2" == */classes && "$p" != androidx.* ]]; then JETIFY_JARS+=("$j"); else unzip -qqo "$j" -d "$2"; fi
    done
  done
}
mkdir -p "$T/classes" "$T/test-classes"
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"
# non-androidx AARs may still name support-library classes (SmartRefreshLayout 2.0.5 does): jetify them
java "$TOOLS/ClassRewrite.java" jetify "$T/classes" "${JETIFY_JARS[@]}"

RES=(-S "$B/src/main/res"); PKGS=()
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library needs an R class only if it has resources (R.txt non-empty)
  if [ -s "$d/R.txt" ] && [[ "$COMMITTED_R_PKGS" != *" $p "* ]]; then PKGS+=("$p"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# assets = src/main/assets + the plug-in jars that the plug-in modules built into $2 (never committed)
rm -rf "$T/assets"; mkdir -p "$T/assets"
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$T/assets/"
[ -n "${2:-}" ] && [ -d "$2" ] && cp "$2"/*.jar "$T/assets/" 2>/dev/null || true
ASSETS=(-A "$T/assets")
OUT=$T/aapt-r; rm -rf "$OUT" "$T/generated-sources/aapt"; mkdir -p "$OUT" "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$OUT" --output-text-symbols "$T" \
  -F "$T/resources-aapt.ap_"
# aapt's own R for the app package stays in target/aapt-r for comparison only
(cd "$OUT" && find . -name R.java ! -path "./${APP_PKG//.//}/R.java" -exec cp --parents {} "$T/generated-sources/aapt/" \;)
# aapt v1 needs attr = type 0x01; the committed R (aapt2 numbering) has anim=0x01, attr=0x03:
# swap the two type ids in the compiled apk and in the generated library R.java files.
java "$TOOLS/ArscTypeRemap.java" "$T/resources-aapt.ap_" "$T/resources.ap_" 1=3 3=1
find "$T/generated-sources/aapt" -name R.java -exec sed -i -e 's/0x7f01\([0-9a-f]\{4\}\)/0x7fXX\1/g' \
  -e 's/0x7f03\([0-9a-f]\{4\}\)/0x7f01\1/g' -e 's/0x7fXX\([0-9a-f]\{4\}\)/0x7f03\1/g' {} +
# 4. kotlin-parcelize-compiler for the (non-embeddable) compiler that kotlin-maven-plugin runs
java "$TOOLS/ClassRewrite.java" unshade "$T/kotlin-plugins/kotlin-parcelize-compiler-unshaded.jar" "$T/kotlin-plugins/kotlin-parcelize-compiler.jar"
echo "android-prep: $(ls "$T"/aar/main/*.aar | wc -l) main AARs, R for ${#PKGS[@]} library packages, $(du -k "$T/resources.ap_" | cut -f1) KiB resources.ap_"
