#!/usr/bin/env bash
# Android resource step for a Maven build without the Android SDK (run by maven-antrun-plugin in
# generate-sources, after maven-dependency-plugin:copy-dependencies put every AAR in target/aar-files).
#
#  1. unzips each AAR to target/aar/<groupId>.<artifactId>/ and its classes.jar + libs/*.jar into
#     target/classes (javac and surefire both see target/classes)
#  2. rewrites the aapt2-only constructs in the AARs' and the app's XML resources that aapt (v1) rejects
#  3. links the app's res/ and every AAR's res/ with Debian's aapt against Debian's framework-res.apk
#     (API 29): R.java for the app package and for every library package whose R.txt is non-empty,
#     and the binary resource APK (resources.arsc + compiled XML + assets)
#  4. writes com/android/tools/test_config.properties, which Robolectric's binary resource mode reads
#
# usage: android-resources.sh <project.basedir> <app.package> [versionCode] [versionName] [build dir] [module packages a:b:c]
# needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail

BASE=$(cd "$1" && pwd)
APP_PKG=$2
VERSION_CODE=${3:-1}
VERSION_NAME=${4:-1.0}
T=${5:-$BASE/target}
MODULE_PKGS=${6:-}
CLASSES=$T/classes
AAR_FILES=$T/aar-files
AAR_DIR=$T/aar
GEN=$T/generated-sources/r
OUT=$T/android
CFG=$T/generated-test-resources/robolectric/com/android/tools
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$OUT" "$AAR_DIR"
mkdir -p "$GEN" "$OUT/assets" "$CFG" "$AAR_DIR" "$CLASSES"

x() { # x <zip> <dir>: unzip quietly, overwriting
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# 1. AARs: unzip; classes into target/classes
for f in "$AAR_FILES"/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar)
  x "$f" "$AAR_DIR/$n"
  for j in "$AAR_DIR/$n/classes.jar" "$AAR_DIR/$n"/libs/*.jar; do
    [ -f "$j" ] && x "$j" "$CLASSES"
  done
done
rm -rf "$CLASSES/META-INF"

# 2. the app's res is copied (never edited in place); then aapt2-only constructs are rewritten:
#  - <id name="x"/>                       -> <item type="id" name="x"/>
#  - <attr format="..." name="android:x"/> -> <attr name="android:x"/> (a framework attr can't be redefined)
#  - "@id/x" in layouts etc. -> "@+id/x"  (aapt2 accepts a reference to an id declared further down)
if [ -d "$BASE/src/main/res" ]; then cp -r "$BASE/src/main/res" "$OUT/app-res"; else mkdir -p "$OUT/app-res"; fi
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
    -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g'
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
fix_res "$OUT/app-res"
for d in "$AAR_DIR"/*/res; do [ -d "$d" ] && fix_res "$d"; done

# manifest: what Gradle would inject if the source lacks it (package, version, ${applicationId})
M=$OUT/AndroidManifest.xml
sed -e "s/\${applicationId}/$APP_PKG/g" "$BASE/src/main/AndroidManifest.xml" > "$M"
grep -q 'package="' "$M" || sed -i "0,/<manifest /s//<manifest package=\"$APP_PKG\" /" "$M"
grep -q 'android:versionCode=' "$M" || sed -i "0,/<manifest /s//<manifest android:versionCode=\"$VERSION_CODE\" /" "$M"
grep -q 'android:versionName=' "$M" || sed -i "0,/<manifest /s//<manifest android:versionName=\"$VERSION_NAME\" /" "$M"

# 3. link. With several -S the first match wins: the app first, so it overrides its libraries.
RES_ARGS=(-S "$OUT/app-res")
EXTRA=()
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # a library's R.txt lists its own and its dependencies' resources: if it has any, the library's
  # classes use <its package>.R, which (as in Gradle) the app build generates
  if [ -s "$d/R.txt" ]; then
    pkg=$(manifest_package "$d/AndroidManifest.xml")
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && EXTRA+=("$pkg")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
done
# the app's own module packages (one R each, as their Gradle modules would have)
[ -n "$MODULE_PKGS" ] && IFS=: read -r -a MODS <<< "$MODULE_PKGS" && EXTRA+=("${MODS[@]}")
EXTRA_ARGS=()
[ ${#EXTRA[@]} -gt 0 ] && EXTRA_ARGS=(--extra-packages "$(IFS=:; echo "${EXTRA[*]}")")

aapt package -f -m \
  --auto-add-overlay --no-version-vectors \
  -M "$M" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  -A "$OUT/assets" \
  "${EXTRA_ARGS[@]}" \
  --custom-package "$APP_PKG" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# 4. Robolectric (binary resources mode) finds this on the test class path
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$M
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$APP_PKG
PROPS
echo "aapt: linked $(( ${#RES_ARGS[@]} / 2 )) res dirs; R.java for $APP_PKG and ${#EXTRA[@]} library packages"
