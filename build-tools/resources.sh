#!/usr/bin/env bash
# Builds the Android side that Gradle would: unpacks the AAR dependencies onto the class path, links
# the app's and the libraries' resources with Debian's aapt (v1), compiles the R classes, and tells
# Robolectric where the resource package is. Run by Maven in generate-sources.
set -euo pipefail
ANDROID_ALL_VERSION="$1"
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AP="$T/resources.ap_"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# Nothing to do when the resource package is newer than every input and the libraries are the same.
ls "$T"/aars/*/ > "$T/aars.now"
if [ -f "$AP" ] && [ -f "$T/classes/com/minenex/cattidiary/R.class" ] && cmp -s "$T/aars.now" "$T/aars.done" \
   && [ -z "$(find src/main/res src/main/AndroidManifest.xml build-tools -newer "$AP" 2>/dev/null | head -1)" ]; then
  exit 0
fi

mkdir -p "$T/classes" "$T/test-classes" "$T/unpacked" "$T/gen" "$T/rtxt"
resdirs=(); packages=()
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); out="$T/unpacked/$name"
    if [ ! -d "$out" ]; then
      mkdir -p "$out"; unzip -q -o "$aar" -d "$out"
      [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true
      for jar in "$out"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
      [ -d "$out/res" ] && python3 build-tools/fix_res.py "$out/res"
    fi
    if [ "$scope" = main ] && [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then resdirs+=(-S "$out/res"); fi
    if [ "$scope" = main ] && { [ -d "$out/res" ] || [ -s "$out/R.txt" ]; }; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done

# Framework names newer than the framework-res.apk that aapt can read: an extra "android" package
# with their real ids from android-all.
EXTRA="$T/android-extra.apk"
if [ ! -f "$EXTRA" ]; then
  ALL=$(find ~/.m2/repository/org/robolectric/android-all/"$ANDROID_ALL_VERSION" -name '*.jar' | head -1)
  python3 build-tools/extra_android.py "$ALL" "$T/android-extra" "$FRAMEWORK" "$EXTRA" "${resdirs[@]}" -S src/main/res
fi

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$T/gen" "$AP"; mkdir -p "$T/gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I "$FRAMEWORK" -I "$EXTRA" -J "$T/gen" --extra-packages "$extra" \
  --output-text-symbols "$T/rtxt" -F "$AP" 2>&1 | grep -v -e 'ResTable_typeSpec entry count inconsistent' -e '^$' >&2 || true
[ -f "$AP" ] && [ -f "$T/gen/com/minenex/cattidiary/R.java" ] || { echo "aapt failed" >&2; exit 1; }
find "$T/gen" -name R.java > "$T/gen/sources.txt"
javac --release 17 -nowarn -d "$T/classes" @"$T/gen/sources.txt"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$AP
android_custom_package=com.minenex.cattidiary
PROPS
touch "$AP"
cp "$T/aars.now" "$T/aars.done"
